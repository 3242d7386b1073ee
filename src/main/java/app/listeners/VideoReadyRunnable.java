/*
 * Resets FeedBackActivity's export screen once a rendered video exists at path, then chooses the
 * next step from mode. It restores the buttons and progress UI and grabs a thumbnail. It deletes
 * the previous export, the instaFileName file and every other file in the files directory except
 * outputFileName. It then points the activity's output fields at path and rebuilds the player. A
 * task delayed by 20 ms updates or cancels the progress notification depending on whether the
 * activity is paused, and mode decides between preview playback and copying to the gallery.
 */
package app.listeners;

import android.media.ThumbnailUtils;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;

import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.FeedBackActivity;
import com.jalvomex.storymaker.utils.MyUtil;

import app.util.AdUtils;

import java.io.File;
import java.util.Arrays;

public class VideoReadyRunnable implements Runnable {

    public final FeedBackActivity activity;
    public final String[] files;
    public final String path;
    public final String mode;

    public VideoReadyRunnable(FeedBackActivity activity, String[] files, String path, String mode) {
        this.activity = activity;
        this.files = files;
        this.path = path;
        this.mode = mode;
    }

    @Override
    public void run() {
        Arrays.toString(files);
        int zero = MyUtil.ZERO;

        activity.binding.exportButton.setEnabled(true);
        activity.binding.exportButton.setVisibility(View.GONE);

        // While the watermark is still on, the remove button is shown only when
        // AdUtils.isRemoveWatermark returns true for this context; once the watermark is removed,
        // the button stays hidden.
        if (!activity.isWatermarkRemoved) {
            if (AdUtils.isRemoveWatermark(activity.activity)) {
                activity.binding.removeWatermarkButton.setVisibility(View.VISIBLE);
            } else {
                activity.binding.removeWatermarkButton.setVisibility(View.GONE);
            }
            activity.binding.removeWatermarkButton.setEnabled(true);
        } else {
            activity.binding.removeWatermarkButton.setVisibility(View.GONE);
        }

        // The progress overlay is hidden and its bar reset to 0, so the next export starts from an
        // empty bar.
        activity.binding.progressLayout.container.setVisibility(View.GONE);
        activity.binding.progressLayout.progressBar.setProgress(0);

        //creating thumbnail
        // ThumbnailUtils returns null when no frame can be read, so thumbnail may be null.
        activity.thumbnail = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Video.Thumbnails.MINI_KIND);

        //deleting previous export file
        if (activity.exportedFilePath != null && (new File(activity.exportedFilePath)).exists()) {
            (new File(activity.exportedFilePath)).delete();
        }

        //deleting previous instaFileName
        File collageFile = new File(activity.getMoviesSaveDirectory(activity.activity) + activity.instaFileName);
        // collageFile is the instaFileName entry under the movies save directory; it is deleted
        // before the new output is recorded.
        if (collageFile.exists()) {
            collageFile.delete();
        }

        activity.exportedFilePath = "";
        // The chained assignment sets both exportedFilePath and outputVideoPath to path; it must
        // come after the deletion above, which still used the old exportedFilePath.
        activity.outputVideoPath = activity.exportedFilePath = path;
        // Playback position is reset, so the new file plays from its beginning.
        activity.playbackPosition = 0;

        // The old player is released before initPlayer runs, and both calls come after
        // outputVideoPath and playbackPosition were updated.
        activity.releasePlayer();
        activity.initPlayer();

        File dir = new File(activity.getFilesSaveDirectory(activity.activity));
        if (dir.isDirectory()) {
            String[] children = dir.list();
            for (String child : children) {
                File file = new File(dir, child);
                // Every entry in the files directory whose name differs from outputFileName,
                // ignoring case, is deleted. For example, with outputFileName "out.mp4", a file
                // "OUT.mp4" is kept and "tmp1.mp4" is removed.
                if (!activity.outputFileName.equalsIgnoreCase(file.getName())) {
                    file.delete();
                }
            }
        }

        // Both flags are cleared, so the new output counts as unchanged and not yet exported.
        activity.flagChanges = false;
        activity.isExported = false;

        // After 20 ms the notification update moves onto the activity's UI thread, where isPaused
        // is read at that moment.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // When paused, the ongoing progress notification becomes a dismissible
                        // green "ready" notice with no progress bar; in the foreground it is
                        // simply cancelled.
                        if (activity.isPaused) {
                            activity.notificationBuilder.setSmallIcon(R.drawable.ic_download_correct);
                            activity.notificationBuilder.setColor(activity.getResources().getColor(R.color.green_dark));
                            activity.notificationBuilder.setOngoing(false);
                            activity.notificationBuilder.setAutoCancel(true);
                            activity.notificationBuilder.setContentTitle("Yeah, your video is Ready!");
                            activity.notificationBuilder.setContentText("Click here to watch.");
                            activity.notificationBuilder.setProgress(0, 0, false);
                            activity.notificationManager.notify(FeedBackActivity.videomakingnotificationid, activity.notificationBuilder.build());
                        } else {
                            activity.notificationManager.cancel(FeedBackActivity.videomakingnotificationid);
                        }
                    }
                });
            }
        }, 20);

        // mode is compared case-insensitively. "preview" only affects playback; any other value
        // calls copyOutputToGallery when the activity is in the foreground.
        if (mode.equalsIgnoreCase("preview")) {
            if (!activity.isPaused) {
                activity.playPausePlayer(true);
                activity.isPlaybackEnabled = true;
            } else {
                activity.playPausePlayer(false);
            }
        } else {
            if (!activity.isPaused) {
                activity.isPlaybackEnabled = true;
                activity.copyOutputToGallery(path, mode);
            } else {
                // When paused, the non-preview path stores "VideoPreviewActivity" in nextAction
                // and pauses playback instead of copying now.
                activity.nextAction = "VideoPreviewActivity";
                activity.playPausePlayer(false);
            }
        }
    }
}
