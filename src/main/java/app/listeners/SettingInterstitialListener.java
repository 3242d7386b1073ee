/*
 * Facebook ads interstitial listener for the settings screen. Once the superclass has handled the
 * dismissal, it clears the shared AppOpenManager.isLoadingAd flag and continues with the
 * activity's handlePendingAction.
 */
package app.listeners;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.jalvomex.storymaker.activity.SettingActivity;
import com.jalvomex.storymaker.utils.AppOpenManager;

public class SettingInterstitialListener extends AbstractAdListener {
    public final SettingActivity activity;

    @Override
    public void onInterstitialDismissed(Ad ad) {
        super.onInterstitialDismissed(ad);
        AppOpenManager.isLoadingAd = false;
        int defaultValue = SettingActivity.defaultValue;
        activity.handlePendingAction();
    }

    public SettingInterstitialListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }
}
