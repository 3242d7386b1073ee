/*
 * Each change of the sound switch calls a_2.K with the activity, the name "PREF_STORY", 0, the key
 * "is_sound_on" and the new checked value b.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.jalvomex.storymaker.activity.SettingActivity;

import d.b.b.a.a_2;

public class SettingSoundSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingActivity activity;

    public SettingSoundSwitchListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        a_2.K(activity.activity, "PREF_STORY", 0, "is_sound_on", b);
    }
}
