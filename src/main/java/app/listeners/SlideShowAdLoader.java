/*
 * Runnable that starts loading SlideShowActivity's fbInterstitial. It attaches a
 * SlideShowInterstitialListener through the Facebook load-config builder, so that listener
 * receives this load's callbacks.
 */
package app.listeners;

import com.facebook.ads.InterstitialAd;
import com.jalvomex.storymaker.activity.SlideShowActivity;

public final class SlideShowAdLoader implements Runnable {
    public final SlideShowActivity activity;

    @Override
    public final void run() {
        InterstitialAd.InterstitialAdLoadConfigBuilder buildLoadAdConfig = activity.fbInterstitial.buildLoadAdConfig();
        // A new listener is created on each run() call, and each call starts another load on the
        // same fbInterstitial.
        buildLoadAdConfig.withAdListener(new SlideShowInterstitialListener(activity));
        activity.fbInterstitial.loadAd(buildLoadAdConfig.build());
    }

    public SlideShowAdLoader(SlideShowActivity activity) {
        this.activity = activity;
    }
}
