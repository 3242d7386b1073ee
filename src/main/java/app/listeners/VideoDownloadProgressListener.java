/*
 * Progress callback for the video download. It turns the k and l fields of the update into a
 * percentage and moves the dialog's progress bar. It then either refreshes or cancels the download
 * notification, depending on isPaused.
 */
package app.listeners;

import com.jalvomex.storymaker.activity.PlayMvVideoActivity;

import java.util.Objects;

public final class VideoDownloadProgressListener implements d.f.e_2 {

    public final PlayMvVideoActivity activity;

    public VideoDownloadProgressListener(PlayMvVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(d.f.g_2 progressInfo) {
        Objects.requireNonNull(activity);

        // Calculate progress percentage
        long progress = (progressInfo.k * 100L) / progressInfo.l;

        // Integer division truncates: k = 250 and l = 1000 give 25, and k = 999 gives 99. Values
        // of 5 or below leave the dialog bar where it was.
        if (progress > 5) {
            activity.downloadDialogBinding.progressBar.setProgress((int) progress);
        }

        // The notification is only posted while isPaused is true; otherwise any earlier one is
        // cancelled.
        if (activity.isPaused) {
            activity.notificationBuilder.setContentText(progress + "%");
            activity.notificationBuilder.setProgress(100, (int) progress, false);
            activity.notificationManager.notify(PlayMvVideoActivity.videodownloadnotificationid, activity.notificationBuilder.build());
        } else {
            activity.notificationManager.cancel(PlayMvVideoActivity.videodownloadnotificationid);
        }
    }
}
