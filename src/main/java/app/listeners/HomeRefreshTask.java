/*
 * Runnable that calls f() on HomeActivity's adMobInterstitial when run; it holds no state besides
 * the activity.
 */
package app.listeners;

import com.jalvomex.storymaker.activity.HomeActivity;

public final class HomeRefreshTask implements Runnable {
    public final HomeActivity activity;

    public HomeRefreshTask(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.adMobInterstitial.f();
    }
}
