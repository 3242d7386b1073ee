package app.listeners;

import com.jalvomex.storymaker.utils.AppOpenManager;
import d.k.b.e.a.c_2;

/**
 * On k, clears AppOpenManager.isLoadingAd first, so the flag is already false when
 * PlayFourKVideoActivity.handlePendingAction runs.
 */
public class PlayFourKInterstitialListener extends c_2 {

    public final com.jalvomex.storymaker.activity.PlayFourKVideoActivity activity;

    public PlayFourKInterstitialListener(com.jalvomex.storymaker.activity.PlayFourKVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void k() {
        AppOpenManager.isLoadingAd = false;
        this.activity.handlePendingAction();
    }
}
