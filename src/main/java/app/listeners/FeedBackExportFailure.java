/*
 * Runnable that rolls FeedBackActivity back after a failed export. It reports the failure with a
 * toast, points the preview at output.mp4 in the zip folder, re-creates the player, deletes the
 * exported file and hides the progress UI. The notification then depends on isPaused: while paused
 * it becomes a dismissable failure notice, otherwise it is cancelled.
 */
package app.listeners;

import android.app.Notification;
import android.view.View;

import app.util.AppUtils;

import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.FeedBackActivity;

import java.io.File;

public class FeedBackExportFailure implements Runnable {

    public final FeedBackActivity feedBackActivity;
    public final int returnCode;

    public FeedBackExportFailure(FeedBackActivity feedBackActivity, int returnCode) {
        this.feedBackActivity = feedBackActivity;
        this.returnCode = returnCode;
    }

    @Override
    public void run() {
        AppUtils.showToast(this.feedBackActivity.activity, "Something went wrong!");

        // Path is zip directory + zipFolderName + separator + output.mp4; with a directory of /d/
        // and folder t1 this gives /d/t1/output.mp4. It is set before the player is released and
        // re-created.
        this.feedBackActivity.outputVideoPath = this.feedBackActivity.getZipDirectoryPath(this.feedBackActivity.activity) + this.feedBackActivity.zipFolderName + File.separator + "output.mp4";

        this.feedBackActivity.releasePlayer();
        this.feedBackActivity.initPlayer();
        this.feedBackActivity.isExported = false;

        // File.delete returns false rather than throwing when the file is absent, and the path is
        // cleared afterwards either way.
        File file = new File(this.feedBackActivity.exportedFilePath);
        file.delete();

        this.feedBackActivity.exportedFilePath = "";

        this.feedBackActivity.binding.progressLayout.container.setVisibility(View.GONE);
        this.feedBackActivity.binding.progressLayout.progressBar.setProgress(0);

        if (this.feedBackActivity.isPaused) {
            this.feedBackActivity.notificationBuilder.setSmallIcon(R.drawable.ic_close_2);
            this.feedBackActivity.notificationBuilder.setColor(this.feedBackActivity.getResources().getColor(R.color.colorPrimary));
            this.feedBackActivity.notificationBuilder.setOngoing(false);
            this.feedBackActivity.notificationBuilder.setAutoCancel(true);
            this.feedBackActivity.notificationBuilder.setContentTitle("Failed to Prepare Video");
            this.feedBackActivity.notificationBuilder.setContentText(this.feedBackActivity.templateData.getTitle());
            // Max 0 with indeterminate false takes the progress bar off the notification.
            this.feedBackActivity.notificationBuilder.setProgress(0, 0, false);
            // Reusing videomakingnotificationid replaces the in-progress notification instead of
            // adding a second one.
            this.feedBackActivity.notificationManager.notify(FeedBackActivity.videomakingnotificationid, this.feedBackActivity.notificationBuilder.build());
        } else {
            this.feedBackActivity.notificationManager.cancel(FeedBackActivity.videomakingnotificationid);
        }
    }
}
