package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.PlayMyVideoActivity;

import java.io.File;

import app.util.AppUtils;

/**
 * Deletes the current video, then tells listeners and closes the screen.
 */
public final class PlayMyDeleteClickListener implements View.OnClickListener {
    public final PlayMyVideoActivity activity;

    @Override
    public final void onClick(View view) {
        PlayMyVideoActivity playMyVideoActivity = this.activity;
        AppUtils.playSound(playMyVideoActivity.activity, R.raw.tap_sound);
        // Nothing happens when filePath is null.
        if (playMyVideoActivity.filePath != null) {
            File file = new File(playMyVideoActivity.filePath);
            if (file.exists()) {
                file.delete();
            }
            Toast.makeText(playMyVideoActivity.activity, "Deleted successfully!", Toast.LENGTH_SHORT).show();
            // Media scan, then the BR_DELETE_VIDEO broadcast, then leaving the screen; the
            // broadcast carries no extras naming the file.
            AppUtils.scanMediaFile(playMyVideoActivity.activity, file);
            Intent intent = new Intent("BR_DELETE_VIDEO");
            playMyVideoActivity.activity.sendBroadcast(intent);
            playMyVideoActivity.onBackPressed();
        }
    }

    public PlayMyDeleteClickListener(PlayMyVideoActivity activity) {
        this.activity = activity;
    }
}
