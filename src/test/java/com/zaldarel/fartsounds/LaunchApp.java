/*
 * Drives the splash screen through setup, runs its queued main-looper work, then builds the main
 * screen from the intent the splash started, so that screen sees whatever the splash put in that
 * intent. Each listed label that is visible is printed under its resource entry name, and the
 * decor view is drawn into an ARGB bitmap that is saved as a PNG.
 */
package com.zaldarel.fartsounds;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start: launches the app as Android would, prints the texts of the screen it reaches and
 * writes a picture of it to target/screen.png. Run with mvn -q test -Dtest=LaunchApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Idling runs callbacks posted to the main looper; SplashActivityTest shows that no next
        // activity is recorded until this happens.
        shadowOf(Looper.getMainLooper()).idle();
        Activity main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("Screen: " + main.getClass().getSimpleName() + " - " + main.getTitle());
        int[] ids = {R.id.soundText, R.id.randomBtn, R.id.loopBtn, R.id.moreAppsBtn, R.id.moreGamesBtn};
        for (int id : ids) {
            TextView view = main.findViewById(id);
            // Views that are GONE or INVISIBLE, such as the loop button the tests expect to be
            // hidden, are skipped.
            if (view.getVisibility() == View.VISIBLE)
                System.out.println("  " + main.getResources().getResourceEntryName(id) + ": " + view.getText());
        }

        View decor = main.getWindow().getDecorView();
        // createBitmap throws on a zero width or height, so this needs the window to have been
        // laid out by setup and the idle above.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws
        // FileNotFoundException if the target folder does not exist.
        FileOutputStream out = new FileOutputStream("target/screen.png");
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("Picture: target/screen.png");
    }
}
