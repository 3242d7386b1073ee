package app.listeners;

import com.jalvomex.storymaker.activity.SettingActivity;

/**
 * Runs the interstitial setup call on googleInterstitial, then attaches
 * SettingGoogleInterstitialListener so that its k() resolves the pending action.
 */
public final class SettingLoadRunnable implements Runnable {
    public final SettingActivity activity;

    public SettingLoadRunnable(SettingActivity activity) {
        this.activity = activity;
    }

    @Override  // java.lang.Runnable
    public final void run() {
        d.b.b.a.a_2.L(new d.k.b.e.a.f_2.a_2(), activity.googleInterstitial);
        activity.googleInterstitial.c(new SettingGoogleInterstitialListener(activity));
    }
}
