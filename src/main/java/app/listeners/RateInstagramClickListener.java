/*
 * Share handler for RateActivity. It records shareTarget, plays the tap sound and logs an event,
 * then either requests storage permissions or chooses a share path from the template's shape.
 */
package app.listeners;

import android.view.View;

import androidx.core.app.ActivityCompat;

import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.RateActivity;
import com.jalvomex.storymaker.utils.MyUtil;
import app.util.AppUtils;

import java.io.File;

public final class RateInstagramClickListener implements View.OnClickListener {
    public final RateActivity activity;

    public RateInstagramClickListener(RateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // shareTarget is set before the permission check, so it is already recorded when the flow
        // has to wait for the permission result.
        activity.shareTarget = "instagram";
        AppUtils.playSound(activity.activity, R.raw.tap_sound);
        MyUtil.logEvent(activity.activity, "exported_video_share_instagram");

        String[] storagePermissions = AppUtils.storagePermissions;

        if (!activity.hasPermissions(storagePermissions)) {
            ActivityCompat.requestPermissions(activity.activity, storagePermissions, 1234);
        } else {
            if (activity.isPackageInstalled("com.instagram.android")) {
                // A template taller than it is wide goes to shareToInstagramFeeds if the saved
                // file exists, and to openInstaSquareEditor if it does not. Square or wider
                // templates go to shareToInstagramStory; for example, 1080x1920 takes the first
                // branch and 1080x1080 the story path.
                if (activity.templates.getHeight() > activity.templates.getWidth()) {
                    File file2 = new File(activity.getSaveDirectory(activity.activity) + activity.fileName);
                    if (file2.exists()) {
                        activity.shareToInstagramFeeds();
                    } else {
                        activity.openInstaSquareEditor();
                    }
                } else {
                    activity.shareToInstagramStory();
                }
            } else {
                AppUtils.showToast(activity.activity, "Instagram not installed!");
            }
        }
    }
}
