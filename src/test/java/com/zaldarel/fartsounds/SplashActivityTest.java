/*
 * Checks the two ways out of SplashActivity: waiting for the ad callbacks and then opening
 * MainActivity, and Back closing it with no next screen. The activity is only created, started and
 * resumed, and the test expects nothing to start until it idles the main looper.
 */
package com.zaldarel.fartsounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void launchWaitsForTheAdsThenOpensTheMainScreenWhenNoneIsReady() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).create().start().resume().get();
        // Nothing is started before the queued Facebook error runs, so the splash waits on ad
        // callbacks rather than opening the main screen straight away.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        // Facebook's failure comes on the main looper; Chartboost and AppLovin have nothing.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backClosesTheSplashWithoutOpeningTheMainScreen() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).create().start().resume().get();
        splash.onBackPressed();
        assertTrue(splash.isFinishing());
        // No recorded intent means Back closes the splash without launching the main screen.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
