// Stand-in for the Chartboost SDK: no ad service here, so no ad is ever cached or shown.
package com.chartboost.sdk;

public abstract class ChartboostDelegate {

    public void didDismissInterstitial(String location) {
    }
}
