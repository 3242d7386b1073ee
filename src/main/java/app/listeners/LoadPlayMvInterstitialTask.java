/*
 * Runnable that loads the given InterstitialAd for PlayMvVideoActivity, with a
 * PlayMvInterstitialListener bound to both the activity and that ad.
 */
package app.listeners;

import com.facebook.ads.InterstitialAd;
import com.jalvomex.storymaker.activity.PlayMvVideoActivity;

public final class LoadPlayMvInterstitialTask implements Runnable {
    public final PlayMvVideoActivity activity;
    public final InterstitialAd interstitialAd;

    public LoadPlayMvInterstitialTask(PlayMvVideoActivity activity, InterstitialAd interstitialAd) {
        this.activity = activity;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public final void run() {
        InterstitialAd.InterstitialAdLoadConfigBuilder builder = interstitialAd.buildLoadAdConfig();
        builder.withAdListener(new PlayMvInterstitialListener(activity, interstitialAd));
        // The flag is raised before loadAd starts, so it is already true whenever any callback of
        // the attached listener runs.
        activity.rewardAdPending = true;
        interstitialAd.loadAd(builder.build());
    }
}
