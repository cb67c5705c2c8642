// Stand-in for Google Mobile Ads (the old API): no ad service here, so no ad ever loads.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * Loads as the banner does, so every load fails and no ad is ever loaded or shown.
 */
public class InterstitialAd {

    private final AdView loader;

    public InterstitialAd(Context context) {
        loader = new AdView(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        loader.setAdListener(listener);
    }

    public void loadAd(AdRequest request) {
        loader.loadAd(request);
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
