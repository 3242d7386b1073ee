package app.listeners;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import app.util.AdUtils;

/**
 * Shows PlayFourKVideoActivity's fbNativeAd in the download dialog's ad container once a native ad
 * loads. Every other callback does nothing.
 */
public class PlayFourKNativeAdListener implements NativeAdListener {
    public final com.jalvomex.storymaker.activity.PlayFourKVideoActivity activity;

    public PlayFourKNativeAdListener(com.jalvomex.storymaker.activity.PlayFourKVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Views may be changed only on the UI thread, so the population step is posted there.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // All conditions are checked inside the posted task, when it runs. It renders
                // activity.fbNativeAd rather than the ad argument, and only if that ad reports
                // isAdLoaded.
                if (activity.dialogBinding != null && activity.downloadDialog != null && activity.downloadDialog.isShowing() && AdUtils.isAdShow(activity.hostActivity) && activity.fbNativeAd != null && activity.fbNativeAd.isAdLoaded()) {
                    activity.populateFacebookAd(activity.fbNativeAd, activity.dialogBinding.adContainer);
                }
            }
        });
    }

    @Override
    public void onAdClicked(Ad ad) {}

    @Override
    public void onError(Ad ad, AdError adError) {}
    @Override
    public void onLoggingImpression(Ad ad) {}
    @Override
    public void onMediaDownloaded(Ad ad) {}
}
