package app.listeners;

import com.facebook.ads.InterstitialAd;
import com.jalvomex.storymaker.activity.SlideShowActivity;

/**
 * Starts loading fbInterstitial with a fresh SlideShowInterstitialListener.
 */
public final class SlideShowAdLoader implements Runnable {
    public final SlideShowActivity activity;

    @Override
    public final void run() {
        SlideShowActivity slideShowActivity = this.activity;
        InterstitialAd.InterstitialAdLoadConfigBuilder buildLoadAdConfig = slideShowActivity.fbInterstitial.buildLoadAdConfig();
        // The listener goes on the builder before build(), since the built config is what loadAd
        // receives.
        buildLoadAdConfig.withAdListener(new SlideShowInterstitialListener(slideShowActivity));
        slideShowActivity.fbInterstitial.loadAd(buildLoadAdConfig.build());
    }

    public SlideShowAdLoader(SlideShowActivity activity) {
        this.activity = activity;
    }
}
