/*
 * Runs on the UI thread after RewardedAdCallback.a. It always clears the rewarded ad and the
 * app-open flag. Only if rewardEarned is set, for example by RewardedAdCallback.d, does it run
 * handleAction's reward branch, which shows the reward animation and retries the download.
 */
package com.jalvomex.storymaker.activity;

import com.jalvomex.storymaker.utils.AppOpenManager;

public class RewardGrantedTask implements Runnable {
        public final RewardedAdCallback callback;

          public RewardGrantedTask(RewardedAdCallback callback) {
              this.callback = callback;
          }

          @Override
          public void run() {
              callback.listener.owner.rewardedAd = null;
              AppOpenManager.isLoadingAd = false;
              if (callback.listener.owner.rewardEarned) {
                  callback.listener.owner.pendingAction = "rewardedadshow";
                  callback.listener.owner.handleAction();
              }
          }
      }
