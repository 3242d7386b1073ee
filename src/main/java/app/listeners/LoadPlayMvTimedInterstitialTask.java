/*
 * Runnable that reloads the play screen's Facebook interstitial. It attaches
 * PlayMvTimedInterstitialListener so that a dismissal flows back into the same activity.
 */
package app.listeners;

import com.facebook.ads.InterstitialAd;
import com.jalvomex.storymaker.activity.PlayMvVideoActivity;

public final class LoadPlayMvTimedInterstitialTask implements Runnable {
    public final PlayMvVideoActivity activity;

    public LoadPlayMvTimedInterstitialTask(PlayMvVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Reloads the activity's own fbInterstitial with the fallback listener. Unlike the other
        // load task, it does not raise isInterstitialLoading.
        InterstitialAd.InterstitialAdLoadConfigBuilder builder = activity.fbInterstitialAd.buildLoadAdConfig();
        // A new listener is built on every run, and each one holds the same activity.
        builder.withAdListener(new PlayMvTimedInterstitialListener(activity));
        activity.fbInterstitialAd.loadAd(builder.build());
    }
}
