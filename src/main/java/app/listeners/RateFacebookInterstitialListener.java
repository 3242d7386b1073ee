/*
 * Reacts only when the rate screen's interstitial is dismissed; other ad events fall back to
 * AbstractAdListener.
 */
package app.listeners;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.jalvomex.storymaker.activity.RateActivity;
import com.jalvomex.storymaker.utils.AppOpenManager;
import app.util.AdUtils;

public class RateFacebookInterstitialListener extends AbstractAdListener {

    public final RateActivity activity;


    public RateFacebookInterstitialListener(RateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        super.onInterstitialDismissed(ad);
        // Cleared before the ad is destroyed, so the flag resets even if the later calls throw.
        AppOpenManager.isLoadingAd = false;
        // The next interstitial is released once dismissed, and the dismissal time is saved.
        activity.fbInterstitialNext.destroy();
        // Stored in milliseconds since the epoch, as returned by System.currentTimeMillis.
        AdUtils.saveLastAdDate(activity.activity, System.currentTimeMillis());
    }
}
