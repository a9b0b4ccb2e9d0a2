// Stand-in for Google Mobile Ads, which no registry here serves: no ads are fetched or shown.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * A full-screen ad that, with no ad server, never loads: isLoaded() stays false and show() does
 * nothing.
 */
public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    /**
     * Ignored here; the real class keeps the id for loadAd.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
    }

    public void loadAd(AdRequest adRequest) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
