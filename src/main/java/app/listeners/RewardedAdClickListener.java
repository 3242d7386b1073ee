/*
 * Click handler for the remove-watermark dialog's confirm button. With network access it locks the
 * dialog, cancels the export and either shows a ready rewarded ad or falls back to
 * showAdThenProceed(action). Each ad callback clears activity.rewardedAd on the UI thread, and
 * earning the reward marks the watermark removed.
 */
package app.listeners;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.FeedBackActivity;
import com.jalvomex.storymaker.utils.AppOpenManager;
import com.jalvomex.storymaker.utils.MyUtil;
import app.util.AppUtils;

public class RewardedAdClickListener implements View.OnClickListener {

  public final FeedBackActivity activity;

  public final String action;

  public RewardedAdClickListener(final FeedBackActivity activity,
      final String action) {
    this.activity = activity;
    this.action = action;
  }

  @Override
  public void onClick(final View view) {
    // Without network only a toast appears, and the dialog stays enabled.
    if (AppUtils.isNetworkAvailable(activity.activity)) {
      MyUtil.logEvent(activity.activity,
          "click_removewatermark_remove_button");
      // Yes is disabled, its text greyed and Close made unclickable, so another tap cannot restart
      // this flow while it runs.
      activity.watermarkDialogBinding.cvYes.setEnabled(false);
      activity.nextAction = "rewardedadshow";
      activity.watermarkDialogBinding.tvYes
          .setTextColor(
              activity.getResources().getColor(R.color.separator_color));
      activity.watermarkDialogBinding.ivClose.setClickable(false);
      activity.cancelExport();
      // An ad is shown only when rewardedAd is non-null and its a() returns true.
      if (activity.rewardedAd != null && activity.rewardedAd.a()) {
        final d.k.b.e.a.g0.c_2 callback = new d.k.b.e.a.g0.c_2() {
          @Override
          public void a() {
            activity.runOnUiThread(new Runnable() {
              @Override
              public void run() {
                activity.rewardedAd = null;
                FeedBackActivity.handleRewardAdClosed(activity, action);
              }
            });
          }

          @Override
          public void b(d.k.b.e.a.a_2 adError) {
            activity.runOnUiThread(new Runnable() {
              @Override
              public void run() {
                activity.rewardedAd = null;
                Log.e("onRewardedAdFailedTo", "onRewardedAdFailedToShow");
                AppOpenManager.isLoadingAd = false;
                activity.nextAction = "rewardedadshow";
                activity.showAdThenProceed(action);
              }
            });
          }

          @Override
          public void c() {
          }

          @Override
          public void d(d.k.b.e.a.g0.a_2 rewardItem) {
            activity.runOnUiThread(new Runnable() {
              @Override
              public void run() {
                Log.e("onUserEarnedReward", "onUserEarnedReward");
                activity.rewardedAd = null;
                // flagChanges is raised only while an export runs and before the watermark was
                // removed, which makes ExportClickListener start a fresh export instead of reusing
                // the old file.
                if (activity.isExporting && !activity.isWatermarkRemoved) {
                  activity.flagChanges = true;
                }
                activity.isWatermarkRemoved = true;
              }
            });
          }
        };
        // isLoadingAd is set before b() shows the ad, and the failure callback clears it.
        AppOpenManager.isLoadingAd = true;
        activity.rewardedAd.b(activity.activity, callback);
        if (activity.watermarkDialog != null && activity.watermarkDialog.isShowing()) {
          activity.watermarkDialog.dismiss();
        }
      } else {
        activity.watermarkDialogBinding.loadingView.setVisibility(View.VISIBLE);
        activity.watermarkDialogBinding.cvYes.setVisibility(View.GONE);
        activity.watermarkDialogBinding.cvNo.setVisibility(View.VISIBLE);
        // With no ready ad, the first tap only sets isRewardAdLoading and shows the loading view.
        // A tap while that flag is set clears it and proceeds through showAdThenProceed.
        if (activity.isRewardAdLoading) {
          activity.isRewardAdLoading = false;
          Log.e("onRewardedAdFailed", "Ad failed to load..");
          activity.nextAction = "rewardedadshow";
          activity.showAdThenProceed(action);
        } else {
          activity.isRewardAdLoading = true;
        }
      }
    } else {
      Toast.makeText(activity.activity, "No internet connection!", Toast.LENGTH_SHORT).show();
    }
  }
}
