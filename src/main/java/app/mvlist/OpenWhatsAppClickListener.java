/*
 * Launches the com.whatsapp app from the status list after the tap sound, using the package
 * manager's launch intent with the launcher category added.
 */
package app.mvlist;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.jalvomex.storymaker.R;

import app.util.AppUtils;

public final class OpenWhatsAppClickListener implements View.OnClickListener {
    public final StatusAllFragment fragment;

    @Override
    public final void onClick(View view) {
        AppUtils.playSound(fragment.activity, R.raw.tap_sound);
        PackageManager packageManager = fragment.activity.getPackageManager();
        try {
            Intent launchIntentForPackage = packageManager.getLaunchIntentForPackage("com.whatsapp");
            // A null launch intent, returned when no launchable package by that name exists, is
            // turned into NameNotFoundException, so both cases end in the same empty catch and the
            // click does nothing.
            if (launchIntentForPackage == null) {
                throw new PackageManager.NameNotFoundException();
            }
            launchIntentForPackage.addCategory("android.intent.category.LAUNCHER");
            fragment.startActivity(launchIntentForPackage);
        } catch (PackageManager.NameNotFoundException e) {
        }
    }

    public OpenWhatsAppClickListener(StatusAllFragment statusAllFragment) {
        this.fragment = statusAllFragment;
    }
}
