/*
 * Starts loading the liked-videos activity's interstitialAd with a LikedVideosInterstitialListener
 * attached through the load config.
 */
package app.listeners;

import com.facebook.ads.InterstitialAd;
import com.jalvomex.storymaker.activity.LikedVideosActivity;

public final class LikedVideosAdLoader implements Runnable {
    public final LikedVideosActivity likedVideosActivity;

    @Override
    public final void run() {
        // Reuses the activity's ad object rather than making one, so interstitialAd must be
        // created before run is called.
        InterstitialAd.InterstitialAdLoadConfigBuilder builder = likedVideosActivity.interstitialAd.buildLoadAdConfig();
        builder.withAdListener(new LikedVideosInterstitialListener(likedVideosActivity));
        likedVideosActivity.interstitialAd.loadAd(builder.build());
    }

    public LikedVideosAdLoader(LikedVideosActivity likedVideosActivity) {
        this.likedVideosActivity = likedVideosActivity;
    }
}
