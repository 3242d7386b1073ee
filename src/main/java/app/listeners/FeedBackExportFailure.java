package app.listeners;

import android.app.Notification;
import android.view.View;

import app.util.AppUtils;

import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.FeedBackActivity;

import java.io.File;

/**
 * Runs after an export fails. It tells the user, resets the player and export state, and updates
 * the notification.
 */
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

        // Playback goes back to the project video, built as getZipDirectoryPath + zipFolderName +
        // separator + "output.mp4".
        this.feedBackActivity.outputVideoPath = this.feedBackActivity.getZipDirectoryPath(this.feedBackActivity.activity) + this.feedBackActivity.zipFolderName + File.separator + "output.mp4";

        // The old player is released before a new one is built.
        this.feedBackActivity.releasePlayer();
        this.feedBackActivity.initPlayer();
        this.feedBackActivity.isExported = false;

        // Removes the file at exportedFilePath, then clears the path so nothing later points at
        // it.
        File file = new File(this.feedBackActivity.exportedFilePath);
        file.delete();

        this.feedBackActivity.exportedFilePath = "";

        this.feedBackActivity.binding.exportProgress.progressContainer.setVisibility(View.GONE);
        this.feedBackActivity.binding.exportProgress.progressBar.setProgress(0);

        // While paused, the ongoing notification becomes a dismissible failure notice with the
        // template title. Otherwise it is cancelled.
        if (this.feedBackActivity.isPaused) {
            this.feedBackActivity.notificationBuilder.u.icon = R.drawable.ic_close_2;
            this.feedBackActivity.notificationBuilder.q = this.feedBackActivity.getResources().getColor(R.color.colorPrimary);
            this.feedBackActivity.notificationBuilder.e(Notification.FLAG_ONGOING_EVENT, false);
            this.feedBackActivity.notificationBuilder.e(Notification.FLAG_AUTO_CANCEL, true);
            this.feedBackActivity.notificationBuilder.d("Failed to Prepare Video");
            this.feedBackActivity.notificationBuilder.c(this.feedBackActivity.templateData.getTitle());
            this.feedBackActivity.notificationBuilder.g(0, 0, false);
            this.feedBackActivity.notificationManager.b(FeedBackActivity.videomakingnotificationid, this.feedBackActivity.notificationBuilder.a());
        } else {
            this.feedBackActivity.notificationManager.a(FeedBackActivity.videomakingnotificationid);
        }
    }
}
