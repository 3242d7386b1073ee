/*
 * Runnable that loads HomeActivity's fbInterstitial: it builds a load config, attaches a new
 * HomeFacebookInterstitialListener for the activity, and starts loading with that config.
 */
package app.listeners;

import com.facebook.ads.InterstitialAd;
import com.jalvomex.storymaker.activity.HomeActivity;

public final class LoadHomeInterstitialTask implements Runnable {
    public final HomeActivity activity;

    public LoadHomeInterstitialTask(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        InterstitialAd.InterstitialAdLoadConfigBuilder builder = activity.fbInterstitial.buildLoadAdConfig();
        builder.withAdListener(new HomeFacebookInterstitialListener(activity));
        activity.fbInterstitial.loadAd(builder.build());
    }
}
