// Stand-in for the AppLovin SDK: no ad service here, so no ad is ever ready.
package com.applovin.sdk;

public interface AppLovinAdDisplayListener {

    void adDisplayed(AppLovinAd ad);

    void adHidden(AppLovinAd ad);
}
