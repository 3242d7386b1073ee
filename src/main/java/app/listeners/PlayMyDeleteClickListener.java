/*
 * Delete tap on PlayMyVideoActivity: removes the file at filePath, confirms with a toast, rescans
 * the path, broadcasts "BR_DELETE_VIDEO" and leaves the screen through onBackPressed().
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.PlayMyVideoActivity;

import java.io.File;

import app.util.AppUtils;

public final class PlayMyDeleteClickListener implements View.OnClickListener {
    public final PlayMyVideoActivity activity;

    @Override
    public final void onClick(View view) {
        AppUtils.playSound(activity.activity, R.raw.tap_sound);
        // With a null filePath the tap only plays the sound and does nothing else.
        if (activity.filePath != null) {
            File file = new File(activity.filePath);
            if (file.exists()) {
                file.delete();
            }
            // The toast and every later step run whether or not the file existed or was removed.
            Toast.makeText(activity.activity, "Deleted successfully!", Toast.LENGTH_SHORT).show();
            AppUtils.scanMediaFile(activity.activity, file);
            // The broadcast carries only the action string and no extras, so receivers learn that
            // a deletion happened but not which file.
            Intent intent = new Intent("BR_DELETE_VIDEO");
            activity.activity.sendBroadcast(intent);
            activity.onBackPressed();
        }
    }

    public PlayMyDeleteClickListener(PlayMyVideoActivity activity) {
        this.activity = activity;
    }
}
