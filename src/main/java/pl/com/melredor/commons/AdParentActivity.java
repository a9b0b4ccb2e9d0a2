/*
 * A base activity for screens that show a banner ad and, optionally, a clickable promotional image
 * in its place. Subclasses set their layout, choose isSelfAd and then call constructAd. The ad
 * listener then hides or shows the promo image according to whether a banner arrived. inviteToRate
 * keeps a visit counter in shared preferences and asks the user to rate the app on selected
 * visits, until the user accepts once.
 */
package pl.com.melredor.commons;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import pl.galravik.quiz.R;

@SuppressLint("Registered")
public class AdParentActivity extends Activity {

	public AdView adView;
	public ImageView imagePromo;
	/**
	 * When this is false the promo image is never looked up, so subclasses must set it before
	 * calling constructAd.
	 */
	public boolean isSelfAd = true;

	public void constructAd() {

		// The layout holding adView must already be set, so constructAd has to be called after
		// setContentView.
		adView = (AdView) findViewById(R.id.adView);
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {

				Log.e("AD:", "received");
				// The fallback image is hidden when a banner arrives and shown again when loading
				// fails.
				if (isSelfAd) {
					imagePromo.setVisibility(View.GONE);
				}
			}

			@Override
			public void onAdFailedToLoad(int errorcode) {

				Log.e("AD:", "failed to receive ad (" + errorcode + ")");

				if (isSelfAd) {
					imagePromo.setVisibility(View.VISIBLE);
				}
			}
		});

		// Initiate a generic request to load it with an ad
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		if (isSelfAd) {
			imagePromo = (ImageView) findViewById(R.id.imagepromo);
			imagePromo.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri
							.parse("http://slideme.org/application/cars-quiz"));
					v.getContext().startActivity(i);

				}
			});
		}

	}

	public void inviteToRate(final Context context) {
		PreferencesUtils.numericPreferenceNumberUp(context, "visits");
		// The counter is raised before it is read, and the raise treats an unset counter as 1, so
		// the first call stores 2. As a result the dialog shows on the 2nd, 4th and 6th calls.
		final int visits = PreferencesUtils.getNumericPreferenceNumber(context, "visits", 1);
		final int rated = PreferencesUtils.getNumericPreferenceNumber(context, "rated", 0);
		Log.w("Visits/rated: ", String.valueOf(visits) + " | " + String.valueOf(rated));
		// Pressing Ok raises "rated" from its unset default of 1 to 2, after which this check
		// never passes again.
		if ((visits == 3 || visits == 5 || visits == 7) && rated < 1){
			new AlertDialog.Builder(AdParentActivity.this)
			.setIcon(R.drawable.ic_launcher)
			.setTitle(R.string.app_name)
			.setMessage(R.string.promoteQuestion)
			.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					PreferencesUtils.numericPreferenceNumberUp(context,
							"rated");
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri
							.parse("http://slideme.org/application/sport-quiz-0"));							
					startActivity(i);

				}
			})
			.setNegativeButton("Later", null)					
			.show();
		}
		
	}
	


}
