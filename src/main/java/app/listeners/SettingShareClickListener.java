/*
 * Share-app tap on SettingActivity. It logs "click_shareapp" and builds a plain-text ACTION_SEND
 * intent. The subject is the app name, and the body is the share text followed by the Play Store
 * page address. It then opens the intent in a chooser.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.SettingActivity;
import com.jalvomex.storymaker.utils.AppOpenManager;
import com.jalvomex.storymaker.utils.MyUtil;

import app.util.AppUtils;

public class SettingShareClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    @Override
    public void onClick(View view) {
        AppUtils.playSound(activity.activity, R.raw.tap_sound);
        // AppOpenManager.showOnStart is cleared before the chooser opens, and it is assigned false
        // again right before launch.
        AppOpenManager.showOnStart = false;
        MyUtil.logEvent(activity.activity, "click_shareapp");

        // Two newlines separate the share_text string from the store address in the body.
        String shareText = activity.getString(R.string.share_text) + "\n\nhttps://play.google.com/store/apps/details?id=com.jalvomex.storymaker";

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name_main));
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);

        AppOpenManager.showOnStart = false;
        // Request code 100 is handed back to the activity's onActivityResult when the chooser
        // closes.
        activity.startActivityForResult(Intent.createChooser(shareIntent, activity.activity.getResources().getString(R.string.app_name_main)), 100);
    }

    public SettingShareClickListener(SettingActivity activity) {
        this.activity = activity;
    }
}
