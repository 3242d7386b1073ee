/*
 * Download listener for PlayMvVideoActivity, implementing c_2's two callbacks. a() clears
 * isDownloading and, on the UI thread, updates or cancels the download notification, then starts a
 * DownloadTask on videoFilePath. b() resets the dialog progress and shows an error toast, then
 * updates or cancels the notification. After that it clears isDownloading, dismisses the dialog
 * and resumes playback. Both share the notification id and builder with PlayMvCancelClickListener.
 */
package app.listeners;

import android.widget.Toast;

import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.PlayMvVideoActivity;
import com.jalvomex.storymaker.utils.MyUtil;

import d.f.a_2;
import d.f.c_2;

public class PlayMvDownloadListener implements c_2 {
    public final PlayMvVideoActivity activity;

    public PlayMvDownloadListener(PlayMvVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        // Cleared right away on the calling thread, before the UI work is posted.
        activity.isDownloading = false;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // While the activity is paused, a green, auto-cancelling "Download Complete"
                    // notification replaces the progress one. In the foreground, the notification
                    // is cancelled instead.
                    if (activity.isPaused) {
                        activity.notificationBuilder.setSmallIcon(R.drawable.ic_download_correct);
                        activity.notificationBuilder.setColor(activity.getResources().getColor(R.color.green_dark));
                        activity.notificationBuilder.setOngoing(false);
                        activity.notificationBuilder.setAutoCancel(true);
                        activity.notificationBuilder.setContentTitle("Download Complete");
                        if (activity.template != null && activity.template.getTitle() != null) {
                            activity.notificationBuilder.setContentText(activity.template.getTitle());
                        }
                        // setProgress(0, 0, false) drops the progress bar from the finished
                        // notification.
                        activity.notificationBuilder.setProgress(0, 0, false);
                        activity.notificationManager.notify(PlayMvVideoActivity.videodownloadnotificationid, activity.notificationBuilder.build());
                    } else {
                        activity.notificationManager.cancel(PlayMvVideoActivity.videodownloadnotificationid);
                    }

                    String path = activity.videoFilePath;
                    int zero = MyUtil.ZERO;
                    // The DownloadTask starts only after the notification step. If anything above
                    // throws, the catch below takes the exception and this line does not run. The
                    // task handle is kept in downloadTask.
                    activity.downloadTask = (PlayMvVideoActivity.DownloadTask) activity.new DownloadTask().execute(activity.videoFilePath);
                } catch (Exception ignored) {

                }
            }
        });
    }

    @Override
    public void b(a_2 error) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // On the UI thread, the progress reset, toast and notification come first; the
                // dialog is dismissed and playback resumed last.
                activity.downloadDialogBinding.progressBar.setProgress(0);
                Toast.makeText(activity.activity, activity.getString(R.string.download_error_msg), Toast.LENGTH_SHORT).show();

                // While paused, an auto-cancelling "Failed to Download" notification in
                // colorPrimary replaces the progress one; otherwise the notification is just
                // cancelled.
                if (activity.isPaused) {
                    activity.notificationBuilder.setSmallIcon(R.drawable.ic_close_2);
                    activity.notificationBuilder.setColor(activity.getResources().getColor(R.color.colorPrimary));
                    activity.notificationBuilder.setOngoing(false);
                    activity.notificationBuilder.setAutoCancel(true);
                    activity.notificationBuilder.setContentTitle("Failed to Download");
                    if (activity.template != null && activity.template.getTitle() != null) {
                        activity.notificationBuilder.setContentText(activity.template.getTitle());
                    }
                    activity.notificationBuilder.setProgress(0, 0, false);
                    activity.notificationManager.notify(PlayMvVideoActivity.videodownloadnotificationid, activity.notificationBuilder.build());
                } else {
                    activity.notificationManager.cancel(PlayMvVideoActivity.videodownloadnotificationid);
                }
                // Here isDownloading is cleared on the UI thread, unlike a(), which clears it
                // before posting.
                activity.isDownloading = false;
                activity.downloadDialog.dismiss();
                activity.playPausePlayer(true);
            }
        });
    }
}
