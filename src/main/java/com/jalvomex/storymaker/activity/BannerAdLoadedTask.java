/*
 * Runs on the UI thread and replaces whatever the owner's banner zone holds with the loaded banner
 * view.
 */
package com.jalvomex.storymaker.activity;

public class BannerAdLoadedTask implements Runnable {
          public final BannerAdListener listener;

          public BannerAdLoadedTask(BannerAdListener listener) {
              this.listener = listener;
          }

          @Override
          public void run() {
              // Clearing first leaves one banner in the zone and detaches this view if an earlier
              // load already added it, since adding a view that still has a parent throws.
              listener.owner.binding.lladzone.removeAllViews();
              listener.owner.binding.lladzone.addView(listener.adView);
          }
      }
