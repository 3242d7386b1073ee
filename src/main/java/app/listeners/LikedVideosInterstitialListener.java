/*
 * The Facebook counterpart of LikedVideosFullScreenAdListener: on dismissal it clears
 * AppOpenManager's shared isLoadingAd flag, then calls openPendingAction.
 */
package app.listeners;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.jalvomex.storymaker.activity.LikedVideosActivity;
import com.jalvomex.storymaker.utils.AppOpenManager;

/**
 * Runs the liked screen's pending action once its Facebook interstitial is closed.
 */
public class LikedVideosInterstitialListener extends AbstractAdListener {
    public final LikedVideosActivity activity;

    public LikedVideosInterstitialListener(LikedVideosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        super.onInterstitialDismissed(ad);
        // The flag is reset before the pending action runs, so whatever that action starts already
        // sees isLoadingAd as false.
        AppOpenManager.isLoadingAd = false;
        activity.openPendingAction();
    }
}
