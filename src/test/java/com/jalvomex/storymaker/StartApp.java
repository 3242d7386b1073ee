/*
 * Drives one Robolectric launch across two screens and saves a screenshot of each. Neither
 * activity class is hard-coded: the splash comes from the launcher intent, and Home comes from
 * whatever intent the splash starts, which is found by advancing the main looper in steps. save
 * turns each laid-out view into a PNG.
 */
package com.jalvomex.storymaker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.jalvomex.storymaker.activity.HomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * Starts the app under Robolectric: the template server first, then the manifest's launcher
 * activity with its MAIN/LAUNCHER intent, the main looper run until the splash opens the next
 * screen (Home), and Home until its MV categories are in. Each screen is saved as a PNG under
 * target/screens/. Run: mvn -q -o test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartApp {
    /**
     * As a JUnit rule it wraps start(), so whatever it sets up is in place before the first
     * activity is built.
     */
    @Rule
    public LocalServer server = new LocalServer();

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = HomeTest.launcherIntent(app);
        // setup() takes the activity through create, start, resume and visible, so its window can
        // be drawn.
        Activity splash = Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
        save(splash.getWindow().getDecorView(), "1-splash.png");

        Intent next = null;
        // Up to 100 rounds of 100 ms idle, so the splash gets 10 s of main-looper time to start
        // the next screen.
        for (int i = 0; i < 100 && next == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            next = shadowOf(splash).getNextStartedActivity();
        }
        if (next == null) {
            throw new AssertionError("the splash opened no screen");
        }
        Activity home = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // Fails with a ClassCastException if the splash opened anything but HomeActivity.
        LocalServer.waitFor(() -> !((HomeActivity) home).mvListFragment.templates.isEmpty());
        // the thumbnails come from the server too
        long end = System.currentTimeMillis() + 3000;
        // Each pass advances the looper 100 ms and then sleeps 50 ms of real time, so the 3 s
        // window allows at most about 60 passes.
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        save(home.getWindow().getDecorView(), "2-home.png");
        Dialog policy = ((HomeActivity) home).dialog;
        if (policy != null && policy.isShowing()) {
            save(policy.getWindow().getDecorView(), "3-home-policy-dialog.png");
        }
        System.out.println("Started " + launcher.getComponent().getShortClassName() + ", then " + next.getComponent().getShortClassName()
                + "; screens in " + new File("target/screens").getAbsolutePath());
    }

    static void save(View view, String name) throws Exception {
        // The view must already have a size, because a width or height of 0 makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            // PNG is lossless, so the quality of 100 is ignored; a file of the same name is
            // overwritten.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
