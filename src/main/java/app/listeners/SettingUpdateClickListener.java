/*
 * On click on the setting screen, logs a click_update event through MyUtil and then calls
 * AppUtils.openPlayStore with the same activity.
 */
package app.listeners;

import android.view.View;

import app.util.AppUtils;
import com.jalvomex.storymaker.activity.SettingActivity;
import com.jalvomex.storymaker.utils.MyUtil;

public class SettingUpdateClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        MyUtil.logEvent(this.activity.activity, "click_update");
        AppUtils.openPlayStore(this.activity.activity);
    }

    public SettingUpdateClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }
}
