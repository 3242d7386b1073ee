/*
 * Click handler for a HomeActivity dialog. It dismisses the dialog, stores acceptance through
 * AdUtils.savePolicyAccepted and plays the tap sound. It then requests AppUtils.storagePermissions
 * only when hasPermissions reports they are not all granted.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.HomeActivity;
import app.util.AdUtils;
import app.util.AppUtils;

public class HomePermissionDialogListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final Dialog dialog;

    public HomePermissionDialogListener(HomeActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        AdUtils.savePolicyAccepted(activity.activity, true);
        AppUtils.playSound(activity.activity, R.raw.tap_sound);
        dialog.dismiss();
        String[] storagePermissions = AppUtils.storagePermissions;

        if (!activity.hasPermissions(storagePermissions)) {
            // Request code 1234 is passed back to the activity's permission-result callback to
            // identify this request; RateInstagramClickListener uses the same code.
            ActivityCompat.requestPermissions(activity.activity,
                    storagePermissions, 1234);
        }
    }
}
