/*
 * Facebook banner listener for GalleryActivity. Once the ad loads, it puts the AdView it holds
 * into the banner container on the UI thread; errors, clicks and impressions are ignored.
 */
package app.listeners;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.jalvomex.storymaker.activity.GalleryActivity;

public class GalleryAdListener implements AdListener {
    public final GalleryActivity activity;
    public final AdView adView;

    public GalleryAdListener(GalleryActivity activity, AdView adView) {
        this.activity = activity;
        this.adView = adView;
    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // View changes are posted to the UI thread. removeAllViews runs first, so the container
        // holds only this AdView even if onAdLoaded fires more than once.
        activity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.binding.bannerContainer.removeAllViews();
                activity.binding.bannerContainer.addView(adView);
            }
        });
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
