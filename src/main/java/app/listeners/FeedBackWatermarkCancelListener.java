/*
 * Handles the cancel button of FeedBackActivity's watermark dialog. Every click logs an event,
 * dismisses watermarkDialog and clears isRewardAdLoading; the rest runs only when type equals
 * "export", ignoring case. In that case it raises the stored dialog counter and resets the
 * progress texts. If nothing is exported yet it reuses or rebuilds the output; otherwise it shakes
 * the progress view.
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

public class FeedBackWatermarkCancelListener implements View.OnClickListener {
    public final FeedBackActivity activity;
    public final String type;

    public FeedBackWatermarkCancelListener(FeedBackActivity activity, String type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        MyUtil.logEvent(activity.activity, "click_removewatermark_cancel_button");
        activity.watermarkDialog.dismiss();
        activity.isRewardAdLoading = false;
        if (type.equalsIgnoreCase("export")) {
            SharedPreferences prefs = activity.activity.getSharedPreferences("PREF_STORY", Context.MODE_PRIVATE);
            // getInt falls back to 0 when the key is absent, so the first cancel saves 1 through
            // AdUtils.
            int value = prefs.getInt("is_remove_water_mark_dialog", 0);
            value = value + 1;
            AdUtils.saveRemoveWatermarkDialog(activity.activity, value);

            activity.binding.progressLayout.titleText.setText("Preparing your video…");
            activity.binding.progressLayout.messageText.setText("Please wait a moment!");

            if (!activity.isExported) {


                // A prior file is copied to the gallery only when exportedFilePath is non-empty,
                // the file exists on disk and flagChanges is false. An empty path, a missing file
                // or a changed state each lead to startVideoExport.
                if (!activity.exportedFilePath.equals("") && (new File(activity.exportedFilePath)).exists()) {
                    if (!activity.flagChanges) {
                        activity.copyOutputToGallery(activity.exportedFilePath, "export");
                        return;
                    }
                    activity.startVideoExport(type);
                    return;
                }

                activity.startVideoExport(type);
                return;
            }
            Animation shake = AnimationUtils.loadAnimation(activity.activity, R.anim.two_way_shake);
            activity.binding.progressLayout.animatedView.startAnimation(shake);
        }
    }
}
