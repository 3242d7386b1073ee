/*
 * Passes the close of the feedback screen's Facebook interstitial back to the activity's deferred
 * work.
 */
package app.listeners;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.jalvomex.storymaker.activity.FeedBackActivity;
import com.jalvomex.storymaker.utils.AppOpenManager;

public class FeedBackRenderInterstitialListener extends AbstractAdListener {
    public final FeedBackActivity activity;

    public FeedBackRenderInterstitialListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        super.onInterstitialDismissed(ad);

        // After the ad closes, clear the app-open loading flag, release the interstitial, run the
        // queued action, then reset it to empty.
        AppOpenManager.isLoadingAd = false;
        activity.interstitialAd.destroy();
        // pendingAdAction is read before it is reset, so proceedAfterAd receives the queued value.
        // After the reset, a later dismissal passes an empty string.
        activity.proceedAfterAd(activity.pendingAdAction);
        activity.pendingAdAction = "";
    }
}
