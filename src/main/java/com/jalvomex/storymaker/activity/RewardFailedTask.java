/*
 * Runs on the UI thread after RewardedAdCallback.b. It clears the app-open flag and the used
 * rewarded ad, then retries the reward through showInterstitialAd with "rewardedadshow" as the
 * pending action.
 */
package com.jalvomex.storymaker.activity;

import com.jalvomex.storymaker.utils.AppOpenManager;

public class RewardFailedTask implements Runnable {
          public final RewardedAdCallback callback;

          public RewardFailedTask(RewardedAdCallback callback) {
              this.callback = callback;
          }

          @Override
          public void run() {
              AppOpenManager.isLoadingAd = false;
              callback.listener.owner.rewardedAd = null;
              callback.listener.owner.pendingAction = "rewardedadshow";
              callback.listener.owner.showInterstitialAd();
          }
      }
