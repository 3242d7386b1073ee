/*
 * Cancel button of PlayMvVideoActivity's download dialog. It dismisses the dialog, clears
 * isDownloading, shows the cancel toast, calls playPausePlayer(true) and resets the progress bar.
 * It may then reload a banner, and last it clears the download notification.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import app.util.AdUtils;

import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.PlayMvVideoActivity;

public final class PlayMvCancelClickListener implements View.OnClickListener {
    public final PlayMvVideoActivity activity;

    public PlayMvCancelClickListener(PlayMvVideoActivity activity) {
        this.activity = activity;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        activity.downloadDialog.dismiss();
        activity.isDownloading = false;
        Toast.makeText(activity.activity, activity.getString(R.string.download_cancel_msg), Toast.LENGTH_SHORT).show();
        // The same playPausePlayer(true) call that the download failure path in
        // PlayMvDownloadListener makes after dismissing the dialog.
        activity.playPausePlayer(true);
        activity.downloadDialogBinding.progressBar.setProgress(0);
        c.a.h_2.c();
        // This runs only when AdUtils.isAdShow and AdUtils.isFailLoadBanner both return true. In
        // that case, an existing playNativeAd has a() called and is set to null before
        // loadBannerAd runs.
        if (AdUtils.isAdShow(activity.activity) && AdUtils.isFailLoadBanner(activity.activity)) {
            if (activity.playNativeAd != null) {
                activity.playNativeAd.a();
                activity.playNativeAd = null;
            }
            activity.loadBannerAd();
        }
        // A paused activity first gets a "Downloading Cancel" notification.
        // notificationManager.cancel() with the same id then runs in every case.
        if (activity.isPaused) {
            activity.notificationBuilder.setOngoing(false);
            activity.notificationBuilder.setAutoCancel(true);
            activity.notificationBuilder.setContentTitle("Downloading Cancel");
            // Content text is set only when there is a template with a non-null title; otherwise
            // the builder keeps whatever text it had.
            if (!(activity.template == null || activity.template.getTitle() == null)) {
                activity.notificationBuilder.setContentText(activity.template.getTitle());
            }
            // setProgress(0, 0, false) removes the progress bar from the notification.
            activity.notificationBuilder.setProgress(0, 0, false);
            activity.notificationManager.notify(PlayMvVideoActivity.videodownloadnotificationid, activity.notificationBuilder.build());
        }
        activity.notificationManager.cancel(PlayMvVideoActivity.videodownloadnotificationid);
    }
}
