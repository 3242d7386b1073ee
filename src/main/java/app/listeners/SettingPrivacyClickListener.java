/*
 * Privacy-policy tap on SettingActivity: plays the tap sound, then opens the privacy_policy_url
 * string resource with an ACTION_VIEW intent.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.SettingActivity;

import java.util.Objects;

import app.util.AppUtils;

public class SettingPrivacyClickListener implements View.OnClickListener {

    public final SettingActivity activity;

    public SettingPrivacyClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AppUtils.playSound(activity.activity, R.raw.tap_sound);

        // Throws NullPointerException if activity is null; it sits outside the try, so that case
        // is not turned into the toast.
        Objects.requireNonNull(activity);
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(activity.getResources().getString(R.string.privacy_policy_url)));
            activity.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(activity.activity, "NO App Found to Open", Toast.LENGTH_SHORT).show();
        }
    }
}
