/*
 * Facebook share button handler for RateActivity: it plays the tap sound, logs the export-share
 * event and shares once storage permissions are granted.
 */
package app.listeners;

import android.view.View;

import androidx.core.app.ActivityCompat;
import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.RateActivity;
import com.jalvomex.storymaker.utils.MyUtil;
import app.util.AppUtils;

public final class RateFacebookShareClickListener implements View.OnClickListener {
    public final RateActivity activity;

    public RateFacebookShareClickListener(RateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // shareTarget is set before any permission request, so it already holds "facebook" when
        // sharing has to wait on the request with code 1234.
        activity.shareTarget = "facebook";
        AppUtils.playSound(activity.activity, R.raw.tap_sound);
        MyUtil.logEvent(activity.activity, "exported_video_share_facebook");
        String[] permissions = AppUtils.storagePermissions;
        // Without the storage permissions, this click only requests them and does not share. With
        // them, it shares right away.
        if (!activity.hasPermissions(permissions)) {
            ActivityCompat.requestPermissions(activity.activity, permissions, 1234);
        } else {
            activity.shareToApp("facebook");
        }
    }
}
