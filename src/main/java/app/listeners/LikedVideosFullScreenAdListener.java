package app.listeners;

import com.jalvomex.storymaker.activity.LikedVideosActivity;
import com.jalvomex.storymaker.utils.AppOpenManager;

/**
 * Runs the liked screen's pending action once its Google interstitial is closed.
 */
public class LikedVideosFullScreenAdListener extends d.k.b.e.a.c_2 {
    public final LikedVideosActivity activity;

    public LikedVideosFullScreenAdListener(LikedVideosActivity activity) {
        this.activity = activity;
    }

    // ad closed
    @Override
    public void k() {
        // The flag is cleared first, so the pending action already sees no ad in progress.
        AppOpenManager.isLoadingAd = false;
        activity.openPendingAction();
    }
}
