/*
 * AbstractAdListener subclass for SlideShowActivity. When an interstitial is dismissed, it clears
 * the static AppOpenManager.isLoadingAd flag and continues with handlePendingAction, the same
 * follow-up as SlideShowAppOpenAdListener.
 */
package app.listeners;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.jalvomex.storymaker.activity.SlideShowActivity;
import com.jalvomex.storymaker.utils.AppOpenManager;

public class SlideShowInterstitialListener extends AbstractAdListener {
    public final SlideShowActivity activity;

    public SlideShowInterstitialListener(SlideShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        super.onInterstitialDismissed(ad);
        AppOpenManager.isLoadingAd = false;
        activity.handlePendingAction();
    }
}
