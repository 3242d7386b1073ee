/*
 * Starts loading the splash activity's Facebook interstitial. It takes a load-config builder from
 * fbInterstitial, attaches a SplashInterstitialListener for the same activity, and passes the
 * built config to loadAd.
 */
package app.listeners;

import com.facebook.ads.InterstitialAd;
import com.jalvomex.storymaker.activity.SplashActivity;

public final class AdLoadRunnable implements Runnable {
    public final SplashActivity activity;

    @Override // java.lang.Runnable
    public final void run() {
        InterstitialAd.InterstitialAdLoadConfigBuilder buildLoadAdConfig = activity.fbInterstitial.buildLoadAdConfig();
        buildLoadAdConfig.withAdListener(new SplashInterstitialListener(activity));
        activity.fbInterstitial.loadAd(buildLoadAdConfig.build());
    }

    public AdLoadRunnable(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }
}
