/*
 * Runnable that starts loading TemplateAllActivity's Facebook interstitial, with
 * TemplateInterstitialListener registered through the load config builder.
 */
package app.listeners;

import com.facebook.ads.InterstitialAd;
import com.jalvomex.storymaker.activity.TemplateAllActivity;

public final class InterstitialAdListener implements Runnable {
    public final TemplateAllActivity activity;

    public InterstitialAdListener(TemplateAllActivity activity) {
        this.activity = activity;
    }

    @Override  // java.lang.Runnable
    public final void run() {
        InterstitialAd.InterstitialAdLoadConfigBuilder builder = activity.fbInterstitialAd.buildLoadAdConfig();
        // The listener must be attached before build(), because the built config is what loadAd
        // receives.
        builder.withAdListener(new TemplateInterstitialListener(activity));
        activity.fbInterstitialAd.loadAd(builder.build());
    }
}
