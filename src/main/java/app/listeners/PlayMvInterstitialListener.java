/*
 * Ad listener for the video screen's interstitial, tied to the premium dialog. Each callback posts
 * its work to the UI thread and clears rewardAdPending. A load shows the ad only while the premium
 * dialog is still open. An error or a dismissal closes that dialog, sets pendingAction to
 * "rewardedadshow" and calls handleAction, so the same follow-up runs whether or not the ad
 * played. AppOpenManager.isLoadingAd is raised just before show and lowered on dismissal.
 */
package app.listeners;

import android.app.Dialog;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.jalvomex.storymaker.activity.PlayMvVideoActivity;
import com.jalvomex.storymaker.utils.AppOpenManager;

public class PlayMvInterstitialListener extends AbstractAdListener {

    public final PlayMvVideoActivity activity;
    public final InterstitialAd interstitialAd;

    public PlayMvInterstitialListener(PlayMvVideoActivity activity, InterstitialAd ad) {
        this.activity = activity;
        this.interstitialAd = ad;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        super.onAdLoaded(ad);

        // runOnUiThread keeps the dialog and activity fields touched only on the main thread.
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.rewardAdPending = false;
                Dialog dialog = activity.premiumDialog;
                // If the user closed the premium dialog before loading finished, the ad stays
                // loaded but is not shown.
                if (dialog != null && dialog.isShowing()) {
                    AppOpenManager.isLoadingAd = true;
                    interstitialAd.show();
                }
            }
        });
    }

    @Override
    public void onError(Ad ad, AdError error) {
        super.onError(ad, error);

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.rewardAdPending = false;
                Dialog dialog = activity.premiumDialog;
                // Only an open dialog triggers the follow-up, so handleAction does not run after
                // the user has left the dialog.
                if (dialog != null && dialog.isShowing()) {
                    activity.premiumDialog.dismiss();
                    activity.pendingAction = "rewardedadshow";
                    activity.handleAction();
                }
            }
        });
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        super.onInterstitialDismissed(ad);

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.rewardAdPending = false;
                // This lowers the flag that onAdLoaded raised before show().
                AppOpenManager.isLoadingAd = false;
                Dialog dialog = activity.premiumDialog;
                if (dialog != null && dialog.isShowing()) {
                    activity.premiumDialog.dismiss();
                    activity.pendingAction = "rewardedadshow";
                    activity.handleAction();
                }
            }
        });
    }
}
