package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.util.AppUtils;

import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.SettingActivity;
import com.jalvomex.storymaker.utils.AppOpenManager;
import com.jalvomex.storymaker.utils.MyUtil;

public class SettingFacebookListener implements View.OnClickListener {
    public final SettingActivity settingActivity;

    @Override
    public void onClick(View view) {
        AppUtils.playSound(settingActivity.activity, R.raw.tap_sound);
        try {
            MyUtil.logEvent(settingActivity.activity, "click_facebook");
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("fb://page/100000000000000"));
            // showOnStart is cleared before each startActivity, so it stays false even when the
            // launch throws.
            AppOpenManager.showOnStart = false;
            settingActivity.startActivity(intent);
        } catch (Exception e) {
            try {
                Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse("https://m.facebook.com/examplepage/"));
                AppOpenManager.showOnStart = false;
                settingActivity.startActivity(intent2);
            } catch (Exception e2) {
                Toast.makeText(settingActivity.activity, "No Application Found to Open", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public SettingFacebookListener(SettingActivity settingActivity) {
        this.settingActivity = settingActivity;
    }
}
