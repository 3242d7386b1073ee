/*
 * Receives load events for a Facebook banner built by PlayMvVideoActivity.loadBannerAd. Once the
 * banner has loaded, it hands the view to BannerAdLoadedTask on the UI thread, which puts it into
 * the activity's ad zone. Errors, clicks and impressions change nothing.
 */
package com.jalvomex.storymaker.activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;

public class BannerAdListener implements AdListener {
          public final PlayMvVideoActivity owner;
          public final AdView adView;

          public BannerAdListener(PlayMvVideoActivity owner, AdView adView) {
              this.owner = owner;
              this.adView = adView;
          }

          @Override
          public void onError(Ad ad, AdError adError) {
          }

          @Override
          public void onAdLoaded(Ad ad) {
              // Ad loaded callback
              owner.activity.runOnUiThread(new BannerAdLoadedTask(this));
          }

          @Override
          public void onAdClicked(Ad ad) {
              // Ad clicked callback
          }

          @Override
          public void onLoggingImpression(Ad ad) {
              // Ad impression callback
          }
      }
