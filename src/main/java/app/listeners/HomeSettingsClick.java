/*
 * Settings button handler on HomeActivity. It plays the tap sound and then starts SettingActivity
 * with FLAG_ACTIVITY_CLEAR_TOP, so an instance already in the task is reached with the activities
 * above it closed, rather than a duplicate being stacked.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.util.AppUtils;

import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.HomeActivity;
import com.jalvomex.storymaker.activity.SettingActivity;

public class HomeSettingsClick implements View.OnClickListener {

    public final HomeActivity homeActivity;

    public HomeSettingsClick(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.playSound(this.homeActivity.activity, R.raw.tap_sound);
        Intent intent = new Intent(this.homeActivity.activity, SettingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.homeActivity.startActivity(intent);
    }
}
