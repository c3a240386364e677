// Stand-in for the ads SDK's interstitial ad: no network and no real ads. Asking for a load marks the
// ad loaded, and showing only logs and counts the showing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

    private String adUnitId;

    private boolean loaded;

    /** How many times an interstitial was shown. */
    public int shown;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads an ad for the request. */
    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Shows the loaded ad. */
    public void show() {
        // This counts even when no ad is loaded; the SDK shows only a loaded ad.
        shown++;
        Log.i("Ads", "interstitial shown for " + adUnitId);
    }
}
