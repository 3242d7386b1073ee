/*
 * Starts loading the collection screen's Facebook interstitial. A load-config builder from
 * facebookInterstitialAd gets a CollectionInterstitialListener for the same activity, and the
 * built config is passed to loadAd.
 */
package app.listeners;

import com.facebook.ads.InterstitialAd;
import com.jalvomex.storymaker.activity.CollectionActivity;

public final class InterstitialLoadRunnable implements Runnable {
    public final CollectionActivity activity;

    @Override // java.lang.Runnable
    public final void run() {
        InterstitialAd.InterstitialAdLoadConfigBuilder buildLoadAdConfig = activity.facebookInterstitialAd.buildLoadAdConfig();
        buildLoadAdConfig.withAdListener(new CollectionInterstitialListener(activity));
        activity.facebookInterstitialAd.loadAd(buildLoadAdConfig.build());
    }

    public InterstitialLoadRunnable(CollectionActivity collectionActivity) {
        this.activity = collectionActivity;
    }
}
