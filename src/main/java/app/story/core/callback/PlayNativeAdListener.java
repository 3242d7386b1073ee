package app.story.core.callback;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.jalvomex.storymaker.activity.PlayMvVideoActivity;

/**
 * Facebook native ad of the play screen's ad zone: once loaded it is shown in the banner layout.
 * On error the zone keeps what it shows.
 */
public class PlayNativeAdListener implements NativeAdListener {
    public final PlayMvVideoActivity activity;
    public final NativeAd nativeAd;

    public PlayNativeAdListener(PlayMvVideoActivity activity, NativeAd nativeAd) {
        this.activity = activity;
        this.nativeAd = nativeAd;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // runOnUiThread runs at once on the main thread and posts otherwise, so the views are only
        // touched on the main thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // This uses the nativeAd field rather than the callback's ad argument.
                activity.populateFbNativeAd(nativeAd, activity.binding.bannerLayout);
            }
        });
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    /**
     * Clicks, impressions and media downloads need no action here.
     */
    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }
}
