/*
 * Calls openHomeActivity on the splash activity when run, without checking adShown or setting
 * shouldOpenHome as SplashNavigator does.
 */
package app.listeners;

import com.jalvomex.storymaker.activity.SplashActivity;

public final class SplashDelayRunnable implements Runnable {
    public final SplashActivity splashActivity;

    @Override
    public final void run() {
        int stateCode = SplashActivity.ZERO;
        splashActivity.openHomeActivity();
    }

    public SplashDelayRunnable(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }
}
