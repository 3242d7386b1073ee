/*
 * Receives the rewarded ad's callbacks for the activity that owns RewardButtonListener. a and b
 * post RewardGrantedTask and RewardFailedTask to the UI thread, d records the reward directly, and
 * c does nothing.
 */
package com.jalvomex.storymaker.activity;

import android.view.View;

import d.k.b.e.a.g0.a_2;
import d.k.b.e.a.g0.c_2;
import app.util.AdUtils;

public class RewardedAdCallback extends c_2 {
    public final RewardButtonListener listener;

      public RewardedAdCallback(RewardButtonListener listener) {
          this.listener = listener;
      }

      @Override
      public void a() {
          listener.owner.runOnUiThread(new RewardGrantedTask(RewardedAdCallback.this));
      }

      /**
       * RewardGrantedTask acts only if rewardEarned has been set, as it is here. With local output
       * present and an interstitial already ready on the chosen network, the last ad time is set
       * to now, which pushes back the interval test in pollTask and showInterstitialAd.
       */
      @Override
      public void d(a_2 rewardItem) {
          listener.owner.rewardEarned = true;
          if (listener.owner.hasLocalOutput) {
              if (!AdUtils.isAdNetworkFb(listener.owner.activity) || !listener.owner.isFacebookInstalled()) {
                  if (listener.owner.interstitialHelper != null && listener.owner.interstitialHelper.a())
                      AdUtils.saveLastAdDate(listener.owner.activity, System.currentTimeMillis());
              } else {
                  if (listener.owner.fbInterstitialAd != null && listener.owner.fbInterstitialAd.isAdLoaded())
                      AdUtils.saveLastAdDate(listener.owner.activity, System.currentTimeMillis());
              }
          }
          listener.owner.binding.ivPremium.setVisibility(View.INVISIBLE);
      }

      @Override
      public void b(d.k.b.e.a.a_2 adError) {
          listener.owner.runOnUiThread(new RewardFailedTask(RewardedAdCallback.this));
      }

      @Override
      public void c() {

      }
  }
