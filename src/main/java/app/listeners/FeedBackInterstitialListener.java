/*
 * Handles load, error and dismissal of an interstitial ad for the feedback screen, moving each
 * callback onto the UI thread before it touches activity state. Each callback first clears
 * isAdTimedOut and then acts only while the watermark dialog is showing. A load sets
 * AppOpenManager.isLoadingAd and shows the ad. An error or dismissal closes the dialog and calls
 * proceedAfterAd with the placement given at construction. If the dialog is not showing, the
 * callback changes nothing beyond isAdTimedOut.
 */
package app.listeners;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.jalvomex.storymaker.activity.FeedBackActivity;
import com.jalvomex.storymaker.utils.AppOpenManager;

public class FeedBackInterstitialListener extends AbstractAdListener {
    public final FeedBackActivity activity;
    public final String placement;
    public final InterstitialAd interstitialAd;

    public FeedBackInterstitialListener(FeedBackActivity feedBackActivity, String placement, InterstitialAd interstitialAd) {
        this.activity = feedBackActivity;
        this.placement = placement;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void onAdLoaded(Ad adView) {
        super.onAdLoaded(adView);
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.isAdTimedOut = false;
                if (activity.watermarkDialog != null && activity.watermarkDialog.isShowing()) {
                    // isLoadingAd is set just before show and cleared in the dismissal callback,
                    // so it stays true while the interstitial is on screen.
                    AppOpenManager.isLoadingAd = true;
                    interstitialAd.show();
                }
            }
        });
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        super.onError(ad, adError);
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.isAdTimedOut = false;
                if (activity.watermarkDialog != null && activity.watermarkDialog.isShowing()) {
                    activity.watermarkDialog.dismiss();
                    // On error the dialog is closed without any ad being shown, and the flow
                    // continues through the same proceedAfterAd call as a dismissal.
                    activity.proceedAfterAd(placement);
                }
            }
        });
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        super.onInterstitialDismissed(ad);
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.isAdTimedOut = false;
                if (activity.watermarkDialog != null && activity.watermarkDialog.isShowing()) {
                    activity.watermarkDialog.dismiss();
                    AppOpenManager.isLoadingAd = false;
                    activity.proceedAfterAd(placement);
                }
            }
        });
    }
}
