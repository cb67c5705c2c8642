/*
 * Exercises MainActivity under Robolectric, recording every MediaPlayer created during a test in
 * creation order so a test can inspect the newest one or keep an older one. Every sound gets a
 * fixed half-second length, so idling the main looper for one second lets a playback complete and
 * its completion handling run. Tests seed the default shared preferences before launch to choose a
 * starting state. They check results through those preferences, view texts and visibility, and the
 * resource the image drawable came from.
 */
package com.zaldarel.fartsounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Filled by the create listener. JUnit makes a new instance for each test method, so the list
     * starts empty for every test.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<ShadowMediaPlayer>();
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        // The device's part: every sound decodes to half a second of audio.
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            @Override
            public ShadowMediaPlayer.MediaInfo get(DataSource dataSource) {
                // A 500 ms duration and zero preparation delay, so a playback starts at once, and
                // the one-second idle in finishSound always runs past its end.
                return new ShadowMediaPlayer.MediaInfo(500, 0);
            }
        });
        ShadowMediaPlayer.setCreateListener(new ShadowMediaPlayer.CreateListener() {
            @Override
            public void onCreate(MediaPlayer player, ShadowMediaPlayer shadow) {
                players.add(shadow);
            }
        });
        // The tests expect the activity to keep LAST_POS and RAND in this preferences file.
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
    }

    private int image(MainActivity activity) {
        ImageView view = activity.findViewById(R.id.animalImg);
        // Compares the resource id the drawable was created from, which tells the pushed and
        // pulled images apart without comparing pixels.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private ShadowMediaPlayer lastPlayer() {
        // Throws IndexOutOfBoundsException if no player has been created yet, so call it only
        // after something has started playback.
        return players.get(players.size() - 1);
    }

    private void finishSound() {
        // One second is twice the 500 ms length set in setUp, so the player reaches completion and
        // the activity's completion callback runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void mainScreenShowsTheFirstSoundAndTheRandomLabelAndHidesTheLoop() {
        MainActivity activity = start();
        assertEquals("Fart 1", text(activity, R.id.soundText));
        assertEquals("Turn Random On", text(activity, R.id.randomBtn));
        assertEquals(View.GONE, activity.findViewById(R.id.loopBtn).getVisibility());
    }

    @Test
    public void arrowsWrapAroundSaveThePositionAndStopPlayback() {
        MainActivity activity = start();
        click(activity, R.id.leftArrow);
        // From the first of 40 sounds, left wraps to the last one. LAST_POS holds the zero-based
        // index, so Fart 40 is stored as 39.
        assertEquals("Fart 40", text(activity, R.id.soundText));
        assertEquals(39, prefs.getInt("LAST_POS", -1));

        click(activity, R.id.animalImg);
        click(activity, R.id.rightArrow);
        assertEquals("Fart 1", text(activity, R.id.soundText));
        // Moving while a sound plays is expected to release that player, END being the shadow
        // state after release, and to reset the image.
        assertEquals(State.END, lastPlayer().getState());
        assertEquals(R.drawable.pulled, image(activity));

        click(activity, R.id.rightArrow);
        assertEquals("Fart 2", text(activity, R.id.soundText));
        assertEquals(1, prefs.getInt("LAST_POS", -1));
        // A fresh activity reads LAST_POS back, so Fart 2 survives a relaunch.
        assertEquals("Fart 2", text(start(), R.id.soundText));
    }

    @Test
    public void playPlaysTheSelectedSoundShowingPushedUntilItEnds() {
        MainActivity activity = start();
        click(activity, R.id.rightArrow);
        click(activity, R.id.animalImg);
        assertEquals(R.raw.fart1, lastPlayer().getSourceResId());
        assertEquals(State.STARTED, lastPlayer().getState());
        assertEquals(R.drawable.pushed, image(activity));

        ShadowMediaPlayer first = lastPlayer();
        click(activity, R.id.animalImg);
        // A second tap releases the running player and starts a new one instead of restarting it,
        // so the older shadow is checked through first.
        assertEquals(State.END, first.getState());
        assertEquals(State.STARTED, lastPlayer().getState());
        assertEquals(R.drawable.pushed, image(activity));

        finishSound();
        assertEquals(State.END, lastPlayer().getState());
        assertEquals(R.drawable.pulled, image(activity));
    }

    @Test
    public void randomPlayPicksAmongAllSoundsAndLeavesNameAndPositionAlone() {
        // Random mode on, starting at index 3, which shows as Fart 4. commit writes synchronously,
        // so the values are in place before launch.
        prefs.edit().putBoolean("RAND", true).putInt("LAST_POS", 3).commit();
        MainActivity activity = start();
        Set<Integer> played = new HashSet<Integer>();
        // Each play is left to finish, so one playback never cuts off the next. With 40 sounds,
        // twenty plays all landing on one sound is very unlikely.
        for (int i = 0; i < 20; i++) {
            click(activity, R.id.animalImg);
            // Checks only that the id is a raw resource, not which one.
            assertEquals("raw", activity.getResources().getResourceTypeName(lastPlayer().getSourceResId()));
            played.add(lastPlayer().getSourceResId());
            finishSound();
        }
        assertTrue(played.size() > 1);
        assertEquals("Fart 4", text(activity, R.id.soundText));
        assertEquals(3, prefs.getInt("LAST_POS", -1));
    }

    @Test
    public void randomButtonFlipsTheModeAndItsLabelAcrossLaunches() {
        // The first activity is thrown away. A second launch reads the flag back, which shows the
        // label comes from the saved preference.
        click(start(), R.id.randomBtn);
        assertTrue(prefs.getBoolean("RAND", false));
        MainActivity activity = start();
        assertEquals("Turn Random Off", text(activity, R.id.randomBtn));

        click(activity, R.id.randomBtn);
        assertFalse(prefs.getBoolean("RAND", true));
        assertEquals("Turn Random On", text(activity, R.id.randomBtn));
    }

    @Test
    public void loopStartsAFreshPlaybackAndStopsItAndResumeResetsIt() {
        // The controller is kept so that the same activity can later be paused and resumed.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // The first test shows this button as GONE, but performClick still runs its listener on a
        // hidden view.
        click(activity, R.id.loopBtn);
        assertEquals("Stop Loop", text(activity, R.id.loopBtn));
        assertEquals(State.STARTED, lastPlayer().getState());

        click(activity, R.id.loopBtn);
        assertEquals("Play Loop", text(activity, R.id.loopBtn));
        assertEquals(State.END, lastPlayer().getState());

        click(activity, R.id.loopBtn);
        // Pausing and resuming while a loop runs is expected to reset the label to Play Loop, so
        // the next click starts the loop again.
        controller.pause().resume();
        assertEquals("Play Loop", text(activity, R.id.loopBtn));
        click(activity, R.id.loopBtn);
        assertEquals("Stop Loop", text(activity, R.id.loopBtn));
    }

    @Test
    public void moreAppsOpensTheStoreSearchOrDoesNothingWithoutAStore() {
        MainActivity activity = start();
        click(activity, R.id.moreAppsBtn);
        // getNextStartedActivity removes the recorded intent, so the later check sees only what
        // the second click started.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://search?q=pub:\"Sample Studio\"", store.getDataString());

        // With activity checking on, Robolectric throws ActivityNotFoundException when nothing
        // resolves the market intent. The test expects the activity to absorb it and not finish.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(activity, R.id.moreAppsBtn);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void moreGamesShowsNothingWhenNoAdIsReady() {
        MainActivity activity = start();
        // The interstitial classes on the test classpath never report a loaded ad, so no activity
        // is started.
        click(activity, R.id.moreGamesBtn);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backAsksBeforeExitingAndNoKeepsTheAppOpen() {
        MainActivity activity = start();
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to exit the app?", shadowOf(dialog).getMessage().toString());
        assertEquals("Fart Sounds", shadowOf(dialog).getTitle().toString());

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Dialog button clicks are handled through posted messages, so the looper must run before
        // the dismissal and any finish take effect.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void facebookBannerReplacesTheFailedAdMobOneAndEveryThirdPlaybackEndsTheAdCycle() {
        MainActivity activity = start();
        RelativeLayout banner = activity.findViewById(R.id.addbanner);
        // The test expects the Google banner's failed load to have left only the Facebook banner
        // as the single child.
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof com.facebook.ads.AdView);

        // counter is read after each finished play and is expected to go 1, 2, then back to 0, so
        // it repeats every three plays.
        int[] counts = {1, 2, 0};
        for (int count : counts) {
            click(activity, R.id.animalImg);
            finishSound();
            // counter is read directly as a field, so it must stay visible to this package.
            assertEquals(count, activity.counter);
        }
    }

    @Test
    public void leavingTheScreenStopsAndReleasesPlayback() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Starts playback so that pause has a live player to release.
        click(controller.get(), R.id.animalImg);
        controller.pause();
        // Pause alone, without destroy, is expected to release the player and reset the image.
        assertEquals(State.END, lastPlayer().getState());
        assertEquals(R.drawable.pulled, image(controller.get()));
    }
}
