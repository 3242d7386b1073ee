/*
 * Opens a chooser for writing an email to a fixed recipient with a fixed subject, or shows a long
 * toast when no email app can take it.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.SettingActivity;
import app.util.AppUtils;

public class SettingEmailClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingEmailClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.playSound(activity.activity, R.raw.tap_sound);
        try {
            // ACTION_SENDTO with a mailto: URI limits the handlers to email apps. The recipient
            // goes in EXTRA_EMAIL, not in the URI.
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "", null));
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"contact@mail.example"});
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Story.ly Inquiry");
            emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // resolveActivity returns null when no activity matches, and startActivity would then
            // throw ActivityNotFoundException, so the toast is shown instead.
            if (emailIntent.resolveActivity(activity.getPackageManager()) != null)
                activity.startActivity(Intent.createChooser(emailIntent, "Send email..."));
            else
                Toast.makeText(activity, "No Email Client installed in your device.", Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            // Any other failure is logged and reported with the same toast.
            e.printStackTrace();
            Toast.makeText(activity, "No Email Client installed in your device.", Toast.LENGTH_LONG).show();
        }
    }
}
