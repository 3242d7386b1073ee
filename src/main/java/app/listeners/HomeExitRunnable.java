/*
 * Ends the app from the home screen. It acts only when the activity reached through owner.outer
 * has a non-null activity field and is not finishing; it then finishes every activity in the task
 * affinity and exits the process. Any exception is swallowed.
 */
package app.listeners;

import com.jalvomex.storymaker.activity.HomeActivity;

public class HomeExitRunnable implements Runnable {
    public final HomeFacebookInterstitialListener.SplashAnimationListener owner;

    public HomeExitRunnable(HomeFacebookInterstitialListener.SplashAnimationListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            HomeActivity activity = owner.outer.activity;
            if (activity.activity != null && !activity.isFinishing()) {
                owner.outer.activity.finishAffinity();
                System.exit(0);
            }
        } catch (Exception e) {
            // Ignore exceptions
        }
    }
}
