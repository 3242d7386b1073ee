/*
 * Each run() builds a new listener and starts another loadAd on the same fbInterstitial2 object.
 */
package app.listeners;

import com.facebook.ads.InterstitialAd;
import com.jalvomex.storymaker.activity.SlideShowActivity;

/**
 * Like SlideShowAdLoader, but loads fbInterstitial2 with SlideShowShareInterstitialListener attached through its
 * load config.
 */
public final class SlideShowInterstitialLoader implements Runnable {
    public final SlideShowActivity activity;

    @Override
    public final void run() {
        InterstitialAd.InterstitialAdLoadConfigBuilder buildLoadAdConfig = activity.fbInterstitial2.buildLoadAdConfig();
        // The listener has to be set on the builder before build(), because loadAd receives only
        // the built config.
        buildLoadAdConfig.withAdListener(new SlideShowShareInterstitialListener(activity));
        activity.fbInterstitial2.loadAd(buildLoadAdConfig.build());
    }

    public SlideShowInterstitialLoader(SlideShowActivity activity) {
        this.activity = activity;
    }
}
