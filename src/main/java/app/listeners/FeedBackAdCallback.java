/*
 * When k fires, clears AppOpenManager.isLoadingAd and continues the activity's pending action
 * through proceedAfterAd. It then resets pendingAdAction to empty and drops fallbackInterstitial.
 */
package app.listeners;

import com.jalvomex.storymaker.activity.FeedBackActivity;
import com.jalvomex.storymaker.utils.AppOpenManager;

import d.k.b.e.a.c_2;

public class FeedBackAdCallback extends c_2 {
    public final FeedBackActivity feedBackActivity;

    @Override
    public void k() {
        AppOpenManager.isLoadingAd = false;
        feedBackActivity.proceedAfterAd(feedBackActivity.pendingAdAction);
        // Cleared after proceedAfterAd has received the value, so a later k call passes an empty
        // action instead of repeating this one.
        feedBackActivity.pendingAdAction = "";
        feedBackActivity.fallbackInterstitial = null;
    }

    public FeedBackAdCallback(FeedBackActivity feedBackActivity) {
        this.feedBackActivity = feedBackActivity;
    }
}
