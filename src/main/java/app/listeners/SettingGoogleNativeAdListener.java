/*
 * Implements k.a_2 by storing the k passed to h in SettingActivity.adController. It then hands
 * that object, with fresh AppConstants styles, to binding.nativeTemplate.
 */
package app.listeners;

import com.jalvomex.storymaker.activity.SettingActivity;

import app.util.AppConstants;

/**
 * Renders the native ad on the settings screen.
 */
public final class SettingGoogleNativeAdListener implements d.k.b.e.a.x.k.a_2 {
    public final SettingActivity activity;

    @Override
    public final void h(d.k.b.e.a.x.k nativeAd) {

        // Kept in adController so the activity holds the ad after this callback returns.
        activity.adController = nativeAd;
        // Styles are set before the ad, the same order the music list listener uses.
        AppConstants styles = new AppConstants();
        activity.binding.nativeTemplate.setStyles(styles);
        activity.binding.nativeTemplate.setNativeAd(activity.adController);
    }

    public SettingGoogleNativeAdListener(SettingActivity activity) {
        this.activity = activity;
    }
}
