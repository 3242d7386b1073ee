/*
 * Subclass of c_2 for the settings screen that overrides only k; the other inherited callbacks
 * keep c_2's behavior.
 */
package app.listeners;

import com.jalvomex.storymaker.activity.SettingActivity;
import com.jalvomex.storymaker.utils.AppOpenManager;

import d.k.b.e.a.c_2;

/**
 * After k() fires on the settings interstitial, clears the app-open loading flag and runs the
 * screen's pending action.
 */
public class SettingGoogleInterstitialListener extends c_2 {

    public final SettingActivity activity;

    public SettingGoogleInterstitialListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void k() {
        // Cleared before handlePendingAction, so the action runs with the shared flag already
        // reset.
        AppOpenManager.isLoadingAd = false;
        activity.handlePendingAction();
    }
}
