// Stand-in for Google Mobile Ads, which no registry here serves: no ads are fetched or shown.
package com.google.android.gms.ads;

/**
 * Receives the outcome of an ad request. Both callbacks do nothing unless overridden.
 */
public abstract class AdListener {

    /**
     * Only two callbacks exist here; the real class also has ones for opening and closing an ad.
     */
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
