/*
 * Close-button twin of FeedBackWatermarkCancelListener for the same watermark dialog. It logs its
 * own event, dismisses the dialog and clears isRewardAdLoading; for an "export" type it also bumps
 * the counter and resets the progress texts. With isExported true it shakes the progress view;
 * otherwise it reuses or rebuilds the export.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.FeedBackActivity;
import com.jalvomex.storymaker.utils.MyUtil;
import app.util.AdUtils;

import java.io.File;

public class FeedBackWatermarkCloseListener implements View.OnClickListener {
    public final FeedBackActivity activity;
    public final String type;

    public FeedBackWatermarkCloseListener(FeedBackActivity activity, String type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        MyUtil.logEvent(activity.activity, "click_removewatermark_close_button");

        activity.watermarkDialog.dismiss();
        activity.isRewardAdLoading = false;

        if (type.equalsIgnoreCase("export")) {
            SharedPreferences prefs = activity.activity.getSharedPreferences("PREF_STORY", Context.MODE_PRIVATE);
            // The counter in PREF_STORY starts from 0 when unset and is saved one higher, so for
            // example 2 becomes 3.
            int value = prefs.getInt("is_remove_water_mark_dialog", 0);
            value = value + 1;
            AdUtils.saveRemoveWatermarkDialog(activity.activity, value);

            activity.binding.progressLayout.titleText.setText("Preparing your video…");
            activity.binding.progressLayout.messageText.setText("Please wait a moment!");

            if (activity.isExported) {
                Animation shake = AnimationUtils.loadAnimation(activity.activity, R.anim.two_way_shake);
                activity.binding.progressLayout.animatedView.startAnimation(shake);
            } else {

                // Reuse needs a non-empty path to an existing file and flagChanges false. Here
                // copyOutputToGallery receives type itself, so its original casing is passed on.
                if (!activity.exportedFilePath.equals("") && (new File(activity.exportedFilePath)).exists()) {
                    if (!activity.flagChanges) {
                        activity.copyOutputToGallery(activity.exportedFilePath, type);
                        return;
                    }
                    activity.startVideoExport(type);
                    return;
                }
                activity.startVideoExport(type);
            }
        }
    }
}
