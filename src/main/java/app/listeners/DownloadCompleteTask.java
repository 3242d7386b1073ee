/*
 * Runs when a download in PlayMvVideoActivity ends; a null error means success. It closes the
 * progress dialog if it is still shown, clears the downloading flag and deletes the file at
 * videoFilePath. On failure it shows a toast. On success it marks the output as ready and either
 * shows the interstitial at once or, while the activity is paused, sets openFeedbackPending
 * instead.
 */
package app.listeners;

import app.util.AppUtils;
import com.jalvomex.storymaker.activity.PlayMvVideoActivity;

import java.io.File;

public class DownloadCompleteTask implements Runnable {
    public final PlayMvVideoActivity.DownloadTask owner;
    public final String error;

    public DownloadCompleteTask(PlayMvVideoActivity.DownloadTask owner, String error) {
        this.owner = owner;
        this.error = error;
    }

    @Override
    public void run() {
        // The dialog is dismissed only when it exists, is showing, and the activity is not
        // finishing.
        if (!(owner.playMvActivity.downloadDialog == null
                || !owner.playMvActivity.downloadDialog.isShowing()
                || owner.playMvActivity.activity.isFinishing())) {
            owner.playMvActivity.downloadDialog.dismiss();
        }
        owner.playMvActivity.isDownloading = false;
        new File(owner.playMvActivity.videoFilePath).delete();
        if (error != null) {
            AppUtils.showToast(owner.playMvActivity.activity, "Failed to download!");
        } else {
            owner.playMvActivity.hasLocalOutput = true;
            // While the activity is paused, the ad step is skipped, and openFeedbackPending
            // records that it was skipped.
            if (!owner.playMvActivity.isPaused) {
                owner.playMvActivity.openFeedbackPending = false;
                owner.playMvActivity.showInterstitialAd();
            } else {
                owner.playMvActivity.openFeedbackPending = true;
            }
        }
        // The bar is reset so that the next download's dialog starts at 0.
        owner.playMvActivity.downloadDialogBinding.progressBar.setProgress(0);
    }
}
