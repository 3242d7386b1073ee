/*
 * Runnable that winds down a PlayFourKVideoActivity download, reached through a DownloadCallback.
 * It clears isDownloading, deletes the template's video file if present, closes the download
 * dialog and finally calls c.a.h_2.A().
 */
package app.listeners;

import com.jalvomex.storymaker.activity.PlayFourKVideoActivity;

import java.io.File;

public class PlayFourKCleanupTask implements Runnable {
    public final PlayFourKVideoActivity.DownloadCallback wrapper;

    public PlayFourKCleanupTask(PlayFourKVideoActivity.DownloadCallback wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void run() {
        wrapper.activity.isDownloading = false;
        // The file path is getVideoDirectory's string with template.getVideo() appended directly,
        // with no separator added.
        File videofile = new File(wrapper.activity.getVideoDirectory(wrapper.activity.hostActivity) + wrapper.activity.template.getVideo());
        if (videofile.exists()) {
            videofile.delete();
        }

        if (wrapper.activity.downloadDialog != null) {
            // The dismiss is skipped when the dialog is not showing or the host activity is
            // finishing.
            if (wrapper.activity.downloadDialog.isShowing() && !wrapper.activity.hostActivity.isFinishing()) {
                wrapper.activity.downloadDialog.dismiss();
            }
        }

        c.a.h_2.A();
    }
}
