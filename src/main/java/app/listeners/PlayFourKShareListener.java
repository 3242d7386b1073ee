/*
 * Handles the share button on the 4K video screen. It records share as the pending action, plays
 * the tap sound, then either asks for storage permissions or starts the save.
 */
package app.listeners;

import android.view.View;

import androidx.core.app.ActivityCompat;
import app.util.AppUtils;
import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.PlayFourKVideoActivity;

public final class PlayFourKShareListener implements View.OnClickListener {
    public final PlayFourKVideoActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Set before the permission check, so the pending action is recorded on both paths.
        activity.pendingAction = "share";
        AppUtils.playSound(activity.hostActivity, R.raw.tap_sound);
        String[] permissions = AppUtils.storagePermissions;
        if (!activity.hasPermissions(permissions)) {
            // Request code 1234 identifies this storage request. If permissions are granted but a
            // download is already running, the click does nothing further.
            ActivityCompat.requestPermissions(activity.hostActivity, permissions, 1234);
        } else if (!activity.isDownloading) {
            activity.onSaveClicked();
        }
    }

    public PlayFourKShareListener(PlayFourKVideoActivity playFourKVideoActivity) {
        this.activity = playFourKVideoActivity;
    }
}
