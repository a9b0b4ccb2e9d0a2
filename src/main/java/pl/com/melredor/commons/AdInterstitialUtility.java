/*
 * Loads a full-screen interstitial ad for the unit id stored in string resources and shows it as
 * soon as loading finishes. prepareInterstitialAd must run before displayInterstitial, because the
 * ad object is created there.
 */
package pl.com.melredor.commons;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import pl.galravik.quiz.R;

public class AdInterstitialUtility {
	
	/**
	 * This holds the resource id of the unit string, not the string itself.
	 */
	public static final int AD_UNIT_ID = R.string.admobInterstitialId;
	private InterstitialAd interstitial;

	public AdInterstitialUtility() {
		super();
	}

	public void prepareInterstitialAd(Context context) {

		interstitial = new InterstitialAd(context);
		interstitial
				.setAdUnitId(context.getString(R.string.admobInterstitialId));

		// Create Ad request
		AdRequest adRequest = new AdRequest.Builder().build();

		// Begin loading your interstitial ad
		interstitial.loadAd(adRequest);
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				displayInterstitial();

			}
		});
	}

	public void displayInterstitial() {
		// Nothing is shown while the ad is still loading or after it has failed to load.
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}

}
