/*
 * Handles the settings screen's rate-app button: on each tap it plays the tap sound, logs a
 * "click_rateapp" event, then calls AppUtils.openPlayStore, in that order.
 */
package app.listeners;

import android.view.View;

import app.util.AppUtils;
import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.SettingActivity;
import com.jalvomex.storymaker.utils.MyUtil;

public class RateAppClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public RateAppClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AppUtils.playSound(activity.activity, R.raw.tap_sound);
        MyUtil.logEvent(activity.activity, "click_rateapp");
        AppUtils.openPlayStore(activity.activity);
    }
}
