package app.video.story.callback;

import android.widget.CompoundButton;

import com.jalvomex.storymaker.activity.SettingActivity;

import d.b.b.a.a_2;

/**
 * Stores the new checked state under "is_notification_on" in "PREF_STORY", which the push message
 * service reads before it posts a notification.
 */
public class SettingNotificationSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingActivity activity;

    public SettingNotificationSwitchListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // This runs on every change of checked state, including changes made from code with
        // setChecked. Restoring the switch therefore writes the same value again.
        a_2.K(activity.activity, "PREF_STORY", 0, "is_notification_on", b);
    }
}
