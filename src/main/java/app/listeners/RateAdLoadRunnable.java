/*
 * Loads the rate screen's fbInterstitial. It builds a load config, attaches a RateAdListener for
 * the same activity and starts loading, leaving that listener to handle the result.
 */
package app.listeners;

import com.facebook.ads.InterstitialAd;
import com.jalvomex.storymaker.activity.RateActivity;

public final class RateAdLoadRunnable implements Runnable {

    public final RateActivity activity;

    public RateAdLoadRunnable(RateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {


        // Create ad config
        InterstitialAd.InterstitialAdLoadConfigBuilder config = activity.fbInterstitial.buildLoadAdConfig();

        // Add listener
        config.withAdListener(new RateAdListener(activity));

        // Load ad
        activity.fbInterstitial.loadAd(config.build());
    }
}
