/*
 * On click, plays the tap sound, logs click_insta and hands off to MyUtil.openInstagram with the
 * host activity; unlike the Facebook listener, it catches nothing itself.
 */
package app.listeners;

import android.view.View;

import app.util.AppUtils;

import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.SettingActivity;
import com.jalvomex.storymaker.utils.MyUtil;

public class SettingInstagramListener implements View.OnClickListener {
    public final SettingActivity settingActivity;

    @Override
    public void onClick(View view) {
        AppUtils.playSound(settingActivity.activity, R.raw.tap_sound);
        MyUtil.logEvent(settingActivity.activity, "click_insta");
        MyUtil.openInstagram(settingActivity.activity);
    }

    public SettingInstagramListener(SettingActivity settingActivity) {
        this.settingActivity = settingActivity;
    }
}
