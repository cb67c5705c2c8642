/*
 * Launch screen that starts Chartboost and AppLovin, then tries to show one full-screen ad before
 * opening MainActivity. A Facebook interstitial is requested first, and its load triggers the ad.
 * On error, the screen falls back to a cached Chartboost ad, then a ready AppLovin ad, and
 * otherwise opens the main screen at once. Dismissing an ad from any of the three networks also
 * calls startMainActivity.
 */
package com.zaldarel.fartsounds;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinSdk;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class SplashActivity extends Activity {

    private InterstitialAd FBInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);

        // Chartboost is started with its app ID and signature here. MainActivity only forwards
        // lifecycle events and requests ads.
        Chartboost.startWithAppId(this, getString(R.string.appID), getString(R.string.appSignature));
        Chartboost.onCreate(this);

        AppLovinSdk sdk = AppLovinSdk.getInstance(this);
        AppLovinSdk.initializeSdk(this);

        // Closing any Chartboost interstitial while this delegate is set continues to the main
        // screen.
        Chartboost.setDelegate(new ChartboostDelegate() {

            @Override
            public void didDismissInterstitial(String location) {

                super.didDismissInterstitial(location);

                startMainActivity();
            }

        });

        AppLovinInterstitialAdDialog adDialog = AppLovinInterstitialAd.create(sdk, this);

        adDialog.setAdDisplayListener(new AppLovinAdDisplayListener() {

            @Override
            public void adHidden(AppLovinAd appLovinAd) {
                startMainActivity();
            }

            @Override
            public void adDisplayed(AppLovinAd appLovinAd) {
            }
        });


        FBInterstitialAd = new InterstitialAd(this, getString(R.string.fbFullScreen));

        FBInterstitialAd.setAdListener(new InterstitialAdListener() {

            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                startMainActivity();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("FB ERROR:", adError.getErrorMessage() + "->" + adError.getErrorCode());
                loadOtherFullScreenAd();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Shows the Facebook ad as soon as it finishes loading, so the user sees it on
                // launch.
                if (FBInterstitialAd != null)
                    FBInterstitialAd.show();
                else
                    loadOtherFullScreenAd();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        // Starts the chain. Every further step happens in the listener callbacks above.
        FBInterstitialAd.loadAd();
    }

    private void startMainActivity() {
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(intent);
        // Finishing the splash keeps it out of the back stack.
        finish();
    }

    /**
     * Falls back from Chartboost to AppLovin. It goes straight to MainActivity when neither has an
     * ad.
     */
    private void loadOtherFullScreenAd() {
        if (Chartboost.hasInterstitial("Default")) {
            Chartboost.showInterstitial("Default");
        } else {
            if (AppLovinInterstitialAd.isAdReadyToDisplay(this)) {
                AppLovinInterstitialAd.show(this);
            } else {
                startMainActivity();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Chartboost.onStart(this);
        Chartboost.cacheInterstitial("Default");
    }

    @Override
    public void onResume() {
        super.onResume();
        Chartboost.onResume(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        Chartboost.onStop(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (FBInterstitialAd != null)
            FBInterstitialAd.destroy();

        Chartboost.onDestroy(this);

    }

    @Override
    public void onBackPressed() {
        // When Chartboost does not consume the back press, it closes the splash without opening
        // the main screen.
        if (!Chartboost.onBackPressed()) {
            finish();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        Chartboost.onPause(this);
    }

}
