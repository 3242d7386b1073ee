/*
 * Handles cancel on a FeedBackActivity dialog. After the tap sound and dismissal it stops
 * mediaPlayer and the seek updates, puts the progress layout back to its waiting texts, and
 * records the current seekPosition as the new starting point.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.FeedBackActivity;
import app.util.AppUtils;

public final class FeedBackExportCancelListener implements View.OnClickListener {
    public final FeedBackActivity activity;
    public final Dialog dialog;

    public FeedBackExportCancelListener(FeedBackActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.playSound(activity.activity, R.raw.tap_sound);
        dialog.dismiss();

        activity.mediaPlayer.stop();
        // Removes any posted seekRunnable from seekHandler, so no queued seek update runs after
        // the player has stopped.
        activity.seekHandler.removeCallbacks(activity.seekRunnable);
        activity.binding.progressLayout.titleText.setText("Preparing your video…");
        activity.binding.progressLayout.messageText.setText("Please wait a moment!");

        // startTime keeps the formatted form of seekPosition and elapsedTime keeps the raw millis.
        // Setting flagChanges makes the watermark listeners call startVideoExport instead of
        // copying the earlier exportedFilePath.
        activity.startTime = AppUtils.formatDurationMillis(activity.seekPosition);
        activity.elapsedTime = activity.seekPosition;
        activity.flagChanges = true;
    }
}
