/*
 * After a Facebook interstitial on the rate screen is dismissed, clears
 * AppOpenManager.isLoadingAd, destroys the activity's fbInterstitial, then continues with
 * handleClickButton.
 */
package app.listeners;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.jalvomex.storymaker.activity.RateActivity;
import com.jalvomex.storymaker.utils.AppOpenManager;

public class RateAdListener extends AbstractAdListener {
    public final RateActivity activity;

    @Override // com.facebook.ads.AbstractAdListener
    public void onInterstitialDismissed(Ad ad) {
        // The super call keeps the base class's own dismissal handling.
        super.onInterstitialDismissed(ad);
        AppOpenManager.isLoadingAd = false;
        this.activity.fbInterstitial.destroy();
        this.activity.handleClickButton();
    }

    public RateAdListener(RateActivity rateActivity) {
        this.activity = rateActivity;
    }
}
