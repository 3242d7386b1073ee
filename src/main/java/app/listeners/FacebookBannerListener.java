/*
 * Facebook Audience Network banner listener for MusicListActivity. Once the AdView given at
 * construction has loaded, it replaces whatever adContainer holds with that view. The click,
 * impression and error callbacks are empty, so a failed load leaves the container unchanged.
 */
package app.listeners;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.jalvomex.storymaker.activity.MusicListActivity;

public class FacebookBannerListener implements AdListener {
    public final MusicListActivity activity;
    public final AdView adView;

    public FacebookBannerListener(MusicListActivity musicListActivity, AdView adView) {
        this.activity = musicListActivity;
        this.adView = adView;
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The swap goes through the host activity's runOnUiThread because views may only be
        // changed on the main thread, and the callback's thread is not assumed.
        this.activity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FacebookBannerListener.this.activity.activityBinding.adContainer.removeAllViews();
                FacebookBannerListener.this.activity.activityBinding.adContainer.addView(FacebookBannerListener.this.adView);
            }
        });
    }
}
