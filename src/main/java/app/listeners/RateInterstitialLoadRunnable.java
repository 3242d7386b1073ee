package app.listeners;

import com.facebook.ads.InterstitialAd;
import com.jalvomex.storymaker.activity.RateActivity;

public final class RateInterstitialLoadRunnable implements Runnable {
    public final RateActivity activity;

    public RateInterstitialLoadRunnable(RateActivity rateActivity) {
        this.activity = rateActivity;
    }

    @Override
    public final void run() {
        InterstitialAd interstitialAd = activity.fbInterstitialNext;
        InterstitialAd.InterstitialAdLoadConfigBuilder buildLoadAdConfig = interstitialAd.buildLoadAdConfig();
        // The listener goes in through the config builder before loading, so this load's callbacks
        // reach RateFacebookInterstitialListener.
        buildLoadAdConfig.withAdListener(new RateFacebookInterstitialListener(activity));
        activity.fbInterstitialNext.loadAd(buildLoadAdConfig.build());
    }
}
