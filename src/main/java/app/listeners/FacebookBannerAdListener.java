/*
 * Facebook ads banner listener for the collection screen. When the banner loads, it becomes the
 * only child of the ad container; the click, error and impression callbacks take no action.
 */
package app.listeners;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.jalvomex.storymaker.activity.CollectionActivity;

public class FacebookBannerAdListener implements AdListener
{
    public final CollectionActivity activity;
    public final AdView adView;

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Posted to the host activity's UI thread because the container's children change.
        // removeAllViews runs first, so repeated loads never stack banners.
        this.activity.hostActivity.runOnUiThread(new Runnable() {
            public void run() {
                activity.binding.adContainer.removeAllViews();
                activity.binding.adContainer.addView(adView);
            }
        });
    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    public FacebookBannerAdListener(CollectionActivity collectionactivity, AdView adview)
    {
        this.activity = collectionactivity;
        this.adView = adview;
    }
}
