/*
 * Runnable that loads the settings screen's fbInterstitial with a config that carries a
 * SettingInterstitialListener. Dismissing that ad later leads to handlePendingAction.
 */
package app.listeners;

import com.facebook.ads.InterstitialAd;
import com.jalvomex.storymaker.activity.SettingActivity;

public final class SettingInterstitialLoader implements Runnable {
    public final SettingActivity activity;

    @Override
    public final void run() {
        InterstitialAd.InterstitialAdLoadConfigBuilder buildLoadAdConfig = activity.fbInterstitial.buildLoadAdConfig();
        // The listener must be set on the builder before build, because the built config is what
        // loadAd receives.
        buildLoadAdConfig.withAdListener(new SettingInterstitialListener(activity));
        activity.fbInterstitial.loadAd(buildLoadAdConfig.build());
    }

    public SettingInterstitialLoader(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }
}
