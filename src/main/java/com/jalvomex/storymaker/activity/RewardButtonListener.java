/*
 * Handles the premium dialog's yes button. With a network connection, it disables the button and
 * then does one of three things: shows the rewarded ad if it is ready, falls back to the
 * interstitial path with a pending reward on a second tap, or marks the first tap and shows the
 * loading view. Without a connection it only shows a toast.
 */
package com.jalvomex.storymaker.activity;

import android.view.View;
import android.widget.Toast;

import com.jalvomex.storymaker.utils.AppOpenManager;

import app.util.AppUtils;

public class RewardButtonListener implements View.OnClickListener {
    public final PlayMvVideoActivity owner;

    public RewardButtonListener(PlayMvVideoActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (AppUtils.isNetworkAvailable(owner.activity)) {
            owner.premiumDialogBinding.cvYes.setEnabled(false);
            // In this branch the dialog closes before the ad is shown, and RewardedAdCallback
            // takes over. isLoadingAd is set for onResume's check.
            if (owner.rewardedAd != null && owner.rewardedAd.a()) {
                owner.premiumDialog.dismiss();
                owner.premiumTapped = false;
                RewardedAdCallback callback = new RewardedAdCallback(RewardButtonListener.this);
                AppOpenManager.isLoadingAd = true;
                owner.rewardedAd.b(owner.activity, callback);
            } else if (owner.premiumTapped) {
                owner.premiumTapped = false;
                owner.premiumDialogBinding.loadingView.bringToFront();
                owner.premiumDialogBinding.cvNo.setVisibility(View.VISIBLE);
                owner.premiumDialogBinding.loadingView.setVisibility(View.VISIBLE);
                owner.premiumDialogBinding.cvYes.setVisibility(View.GONE);
                owner.binding.progressBar.setVisibility(View.GONE);
                owner.pendingAction = "rewardedadshow";
                owner.showInterstitialAd();
            } else {
                owner.premiumTapped = true;
                owner.premiumDialogBinding.loadingView.setVisibility(View.VISIBLE);
                owner.premiumDialogBinding.cvNo.setVisibility(View.VISIBLE);
                owner.premiumDialogBinding.cvYes.setVisibility(View.GONE);
            }
        } else {
            Toast.makeText(owner.activity, "No internet connection!", Toast.LENGTH_SHORT).show();
        }
    }
}
