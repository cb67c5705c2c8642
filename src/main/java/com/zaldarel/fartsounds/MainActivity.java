/*
 * Plays the sounds from HelpUtil.getFartSounds() and shows ads around them. The arrows move the
 * saved position. A tap on the image plays either that entry or, in random mode, a random index.
 * Each completed playback advances a counter, so the AdMob interstitial loads on the second
 * completion and an interstitial is shown on the third. Banner and interstitial requests fall back
 * from AdMob to Facebook, then to AppLovin or Chartboost, and the activity forwards its lifecycle
 * events to Chartboost.
 */
package com.zaldarel.fartsounds;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.chartboost.sdk.Chartboost;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.zaldarel.fartsounds.util.HelpUtil;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

/**
 * Single screen that steps through the list from HelpUtil.getFartSounds() and plays the selected
 * entry. The position ("LAST_POS") and random mode ("RAND") persist in default SharedPreferences
 * across launches. Banner and full-screen ads are shown around this.
 */
public class MainActivity extends Activity implements View.OnClickListener {

    /**
     * AdMob interstitial. It is created in initializeElements but loaded only by
     * loadintermediateInterstitial, so it is not ready before the second completed playback.
     */
    private com.google.android.gms.ads.InterstitialAd interstitial;
    private AdRequest adRequest;
    private SharedPreferences prefs = null;
    private Button randomBtn = null;
    private Button moreAppsBtn = null;
    private Button loopBtn;
    private Button moreGamesBtn;
    private MediaPlayer _mediaPlayer;
    private ImageView leftArrow;
    private ImageView rightArrow;
    private TextView soundText;
    private ImageView animalImage;
    /**
     * Set by handleLoop and cleared whenever the position changes or the activity resumes. Only
     * the loop button label and handleLoop's branch depend on it.
     */
    private boolean isLoop = false;
    private AppLovinSdk sdk;
    /**
     * Counts completed playbacks, cycling through 1, 2 and 3 before resetting to 0. It is not
     * saved, so it restarts at 0 when the activity is recreated.
     */
    int counter = 0;
    private AlertDialog backDialog;
    /**
     * Facebook interstitial. In this class its loadAd() is called only from the AdMob
     * interstitial's failure callback, so it is shown only after an AdMob load has failed.
     */
    private InterstitialAd FBInterstitialAd;
    private AdView FBAdView;
    private RelativeLayout addbannerRelative;

    /**
     * Called when the activity is first created.
     */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        initializeElements();
    }

    @SuppressWarnings("ResourceType")
    private void initializeElements() {
        // Keeps the display on for as long as this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        FBInterstitialAd = new InterstitialAd(this, getString(R.string.fbFullScreen));
        FBInterstitialAd.setAdListener(new InterstitialAdListener() {

            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // A failed Facebook interstitial falls back to caching a Chartboost interstitial
                // for the "Default" location.
                Chartboost.cacheInterstitial("Default");
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        interstitial = new com.google.android.gms.ads.InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.interetialID));

        moreGamesBtn = findViewById(R.id.moreGamesBtn);
        moreGamesBtn.setOnClickListener(this);

        moreAppsBtn = findViewById(R.id.moreAppsBtn);
        moreAppsBtn.setOnClickListener(this);

        loopBtn = findViewById(R.id.loopBtn);
        loopBtn.setOnClickListener(this);
        // The loop button starts hidden, and nothing in this class makes it visible again.
        loopBtn.setVisibility(View.GONE);

        // Makes the hardware volume keys control the media stream that MediaPlayer plays on.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        randomBtn = findViewById(R.id.randomBtn);
        randomBtn.setOnClickListener(this);

        // The label names the action the next tap will take, so it is the opposite of the stored
        // RAND value.
        if (prefs.getBoolean("RAND", false))
            randomBtn.setText("Turn Random Off");
        else
            randomBtn.setText("Turn Random On");

        addbannerRelative = findViewById(R.id.addbanner);
        showAdmobAdvertisement();

        leftArrow = findViewById(R.id.leftArrow);
        rightArrow = findViewById(R.id.rightArrow);
        leftArrow.setOnClickListener(this);
        rightArrow.setOnClickListener(this);

        soundText = findViewById(R.id.soundText);
        animalImage = findViewById(R.id.animalImg);
        animalImage.setOnClickListener(this);
        // Shows the saved entry at launch. LAST_POS must still be a valid index into the sound
        // list.
        soundText.setText(HelpUtil.getFartSounds().get(prefs.getInt("LAST_POS", 0)).getSoundName());

        sdk = AppLovinSdk.getInstance(this);
        AppLovinSdk.initializeSdk(this);

        // Built once here and shown from onBackPressed. "Yes" finishes the activity.
        backDialog = new AlertDialog.Builder(this)
                .setMessage("Are you sure you want to exit the app?")
                .setTitle(getString(R.string.app_name))
                .setIcon(R.mipmap.ic_launcher)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Choosing "No" shows one full-screen ad before the dialog closes:
                        // Facebook if loaded, else AppLovin if ready, else Chartboost.
                        if (FBInterstitialAd.isAdLoaded()) {
                            FBInterstitialAd.show();
                        } else {
                            if (AppLovinInterstitialAd.isAdReadyToDisplay(MainActivity.this))
                                AppLovinInterstitialAd.show(MainActivity.this);
                            else
                                Chartboost.showInterstitial("Default");
                        }

                        dialog.dismiss();
                    }
                })
                .create();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases any playing sound when the activity leaves the foreground.
        stopPlay();
        Chartboost.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resuming always clears loop mode and its label.
        loopBtn.setText("Play Loop");
        isLoop = false;
        Chartboost.onResume(this);
    }

    /**
     * Stops playback, moves LAST_POS by incr with wrap-around, saves it and returns the new
     * entry's text. With 5 sounds: position 0 with -1 gives 4, position 4 with +1 gives 0, and
     * position 2 with +1 gives 3.
     */
    private String getNextSoundName(int incr) {
        stopPlay();

        isLoop = false;
        loopBtn.setText("Play Loop");

        String soundName = "";

        int lastPos = prefs.getInt("LAST_POS", 0);

        // Wrapping backward only checks position 0, so incr is expected to be +1 or -1.
        if (lastPos == 0 && incr == -1) {
            prefs.edit().putInt("LAST_POS", HelpUtil.getFartSounds().size() - 1).commit();
            soundName = HelpUtil.getFartSounds().get(HelpUtil.getFartSounds().size() - 1).toString();
        } else if (lastPos + incr > HelpUtil.getFartSounds().size() - 1) {
            prefs.edit().putInt("LAST_POS", 0).commit();
            soundName = HelpUtil.getFartSounds().get(0).toString();
        } else {
            prefs.edit().putInt("LAST_POS", lastPos + incr).commit();
            soundName = HelpUtil.getFartSounds().get(lastPos + incr).toString();
        }

        return soundName;
    }

    /**
     * Entry point for the banner. The AdMob banner is tried first.
     */
    private void showAdmobAdvertisement() {
        /** Creating the AdRequest for admob Banner Ad */
        loadAd();
    }

    @SuppressWarnings("ResourceType")
    private void loadAd() {
        adRequest = new AdRequest.Builder()
                .build();

        com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(getString(R.string.admobpublisherID));

        // Clears the container so it holds only one banner, either the AdMob one or the Facebook
        // replacement.
        addbannerRelative.removeAllViews();
        addbannerRelative.addView(adView);
        adView.loadAd(adRequest);

        // If the AdMob banner fails to load, the container is swapped for a Facebook 320x50
        // banner.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                showFBBanner();
            }
        });
    }

    private void showFBBanner() {
        // Instantiate an AdView view
        FBAdView = new AdView(MainActivity.this, getString(R.string.fbBanner), com.facebook.ads.AdSize.BANNER_320_50);

        FBAdView.loadAd();
        // Replaces the failed AdMob view with the Facebook banner.
        addbannerRelative.removeAllViews();
        addbannerRelative.addView(FBAdView);
    }

    private void startPlay() {
        stopPlay();
        // The "pushed" image marks playback in progress, and stopPlay restores "pulled".
        animalImage.setImageResource(R.drawable.pushed);

        int lastVal = prefs.getInt("LAST_POS", 0);
        // Random mode picks a random index for this play only. It leaves LAST_POS and the shown
        // name unchanged.
        if (prefs.getBoolean("RAND", false))
            lastVal = HelpUtil.getRandomIndex();

        // Each tap releases any earlier player above and creates a new one. Completion releases it
        // through stopPlay().
        _mediaPlayer = MediaPlayer.create(getApplicationContext(), HelpUtil.getFartSounds().get(lastVal).getSound());
        _mediaPlayer.setVolume(1.0f, 1.0f);
        _mediaPlayer.start();
        _mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {

                stopPlay();

                // For example, the first completion does nothing, the second starts loading the
                // AdMob interstitial, and the third resets the counter and tries to show an ad.
                counter++;
                if (counter == 2) {
                    loadintermediateInterstitial();
                } else if (counter == 3) {
                    counter = 0;
                    showintermediateInterstitial();
                }
            }
        });
    }

    private void showintermediateInterstitial() {

        // Tries ad networks in order: AdMob, then Facebook, then AppLovin. If none is ready, no ad
        // is shown.
        if ((interstitial != null) && interstitial.isLoaded()) {
            interstitial.show();
        } else {

            if ((FBInterstitialAd != null) && FBInterstitialAd.isAdLoaded()) {

                FBInterstitialAd.show();

            } else {

                if (AppLovinInterstitialAd.isAdReadyToDisplay(this))
                    showAppLovinInterAd();
            }

        }

    }

    private void loadintermediateInterstitial() {

        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
        // The listener is attached on each load. A failed AdMob load starts a Facebook
        // interstitial load instead.
        interstitial.setAdListener(new AdListener() {
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailedToLoad(int errorcode) {
                FBInterstitialAd.loadAd();
            }

        });
    }

    /**
     * Resets and releases the current player and clears the field, so repeated calls are harmless.
     * The image flips back only when a player existed.
     */
    private void stopPlay() {
        if (_mediaPlayer != null) {
            _mediaPlayer.reset();
            _mediaPlayer.release();
            _mediaPlayer = null;
            animalImage.setImageResource(R.drawable.pulled);
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches by comparing the clicked view with the stored references, so each listener
        // registered above must have a matching branch.
        if (view == leftArrow) {
            soundText.setText(getNextSoundName(-1));
        } else if (view == rightArrow) {
            soundText.setText(getNextSoundName(+1));
        } else if (view == animalImage) {
            startPlay();
        } else if (view == randomBtn) {
            // Flips random mode and saves it at once with commit(), keeping the label in step.
            if (prefs.getBoolean("RAND", false)) {
                randomBtn.setText("Turn Random On");
                prefs.edit().putBoolean("RAND", false).commit();
            } else {
                randomBtn.setText("Turn Random Off");
                prefs.edit().putBoolean("RAND", true).commit();

            }
        } else if (view == moreAppsBtn) {
            tryOtherApps();
        } else if (view == loopBtn) {
            handleLoop(isLoop);
        } else if (view == moreGamesBtn) {
            // Shows a cached Chartboost interstitial, or otherwise an AppLovin one if ready. If
            // neither is available, the tap does nothing.
            if (Chartboost.hasInterstitial("Default")) {
                Chartboost.showInterstitial("Default");
            } else {
                if (AppLovinInterstitialAd.isAdReadyToDisplay(this))
                    AppLovinInterstitialAd.show(this);
            }

        }
    }

    /**
     * Takes the current isLoop value. false turns loop mode on and restarts playback of the
     * current choice; true turns it off and stops playback.
     */
    private void handleLoop(boolean loop) {
        if (loop == false) {
            isLoop = true;
            loopBtn.setText("Stop Loop");
            stopPlay();
            startPlay();
        } else {
            isLoop = false;
            loopBtn.setText("Play Loop");
            stopPlay();
        }
    }

    private void tryOtherApps() {
        try {
            // Opens a store search. Any failure to start it, such as having no app to handle
            // market URIs, is silently ignored.
            Intent marketIntent = new Intent("android.intent.action.VIEW", Uri.parse("market://search?q=pub:\"Sample Studio\""));
            startActivity(marketIntent);
        } catch (Exception e) {
        }
    }


    private void showAppLovinInterAd() {
        AppLovinInterstitialAd.show(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        Chartboost.onStart(this);
        // Caches a Chartboost interstitial each time the activity starts, so the fallbacks above
        // have one ready.
        Chartboost.cacheInterstitial("Default");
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
        // Chartboost gets the back press first, and the exit dialog appears only when it does not
        // consume the press.
        if (!Chartboost.onBackPressed()) {

            backDialog.show();

        }
    }

}
