/*
 * Starts loading the 4K player activity's fbInterstitialAd with a PlayFourKAdListener attached
 * through the load config.
 */
package app.listeners;

import com.facebook.ads.InterstitialAd;
import com.jalvomex.storymaker.activity.PlayFourKVideoActivity;

public final class PlayFourKAdLoader implements Runnable {
    public final PlayFourKVideoActivity playFourKVideoActivity;

    @Override
    public final void run() {
        // Reuses the activity's ad object, so fbInterstitialAd must exist before run is called.
        InterstitialAd.InterstitialAdLoadConfigBuilder builder = playFourKVideoActivity.fbInterstitialAd.buildLoadAdConfig();
        builder.withAdListener(new PlayFourKAdListener(playFourKVideoActivity));
        playFourKVideoActivity.fbInterstitialAd.loadAd(builder.build());
    }

    public PlayFourKAdLoader(PlayFourKVideoActivity playFourKVideoActivity) {
        this.playFourKVideoActivity = playFourKVideoActivity;
    }
}
