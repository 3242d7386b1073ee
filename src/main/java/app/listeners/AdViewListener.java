/*
 * Places a Facebook banner into the photo crop screen's adFrame once it has loaded; clicks, errors
 * and impressions are ignored.
 */
package app.listeners;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.jalvomex.storymaker.activity.PhotoCropActivity;

public class AdViewListener implements AdListener {
    public final PhotoCropActivity activity;
    /**
     * The banner this listener puts into adFrame; the same instance is added again on every load.
     */
    public final AdView adView;

    @Override // com.facebook.ads.AdListener
    public void onAdClicked(Ad ad) {
    }

    @Override // com.facebook.ads.AdListener
    public void onError(Ad ad, AdError adError) {
    }

    @Override // com.facebook.ads.AdListener
    public void onLoggingImpression(Ad ad) {
    }

    public AdViewListener(PhotoCropActivity photoCropActivity, AdView adView) {
        this.activity = photoCropActivity;
        this.adView = adView;
    }

    @Override // com.facebook.ads.AdListener
    public void onAdLoaded(Ad ad) {
        // View changes must happen on the UI thread. Removing all views first means a second
        // onAdLoaded replaces the banner instead of adding another beside it.
        this.activity.activity.runOnUiThread(new Runnable() {

            public void run() {
                AdViewListener.this.activity.binding.adFrame.removeAllViews();
                AdViewListener.this.activity.binding.adFrame.addView(AdViewListener.this.adView);
            }
        });
    }
}
