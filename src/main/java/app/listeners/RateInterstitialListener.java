/*
 * When the base callback k() fires, drops the rate screen's googleInterstitial, clears
 * AppOpenManager.isLoadingAd, then continues with handleClickButton.
 */
package app.listeners;

import com.jalvomex.storymaker.activity.RateActivity;
import com.jalvomex.storymaker.utils.AppOpenManager;

public class RateInterstitialListener extends d.k.b.e.a.c_2 {
    public final RateActivity activity;

    @Override // d.k.b.e.a.c_2
    public void k() {
        activity.googleInterstitial = null;
        AppOpenManager.isLoadingAd = false;
        activity.handleClickButton();
    }

    public RateInterstitialListener(RateActivity rateActivity) {
        this.activity = rateActivity;
    }
}
