/*
 * Share-to-other handler on RateActivity. It stores other as shareTarget and logs the
 * exported_video_share_other event before the permission check. It then calls shareToApp("other")
 * when storage permissions are held, or requests them with code 1234 otherwise, so shareTarget is
 * already set when the permission result arrives.
 */
package app.listeners;

import android.view.View;

import androidx.core.app.ActivityCompat;
import app.util.AppUtils;

import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.RateActivity;
import com.jalvomex.storymaker.utils.MyUtil;

public final class RateShareOtherClick implements View.OnClickListener {

    public final RateActivity rateActivity;

    public RateShareOtherClick(final RateActivity rateActivity) {
        this.rateActivity = rateActivity;
    }

    @Override
    public final void onClick(final View view) {
        this.rateActivity.shareTarget = "other";
        MyUtil.logEvent(this.rateActivity.activity, "exported_video_share_other");
        AppUtils.playSound(this.rateActivity.activity, R.raw.tap_sound);
        if (!this.rateActivity.hasPermissions(AppUtils.storagePermissions)) {
            ActivityCompat.requestPermissions(this.rateActivity.activity, AppUtils.storagePermissions, 1234);
        } else {
            this.rateActivity.shareToApp("other");
        }
    }
}
