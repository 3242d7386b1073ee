/*
 * Finishes the square-crop export. It hides the progress bar and copies fileName from the external
 * cache directory into the save folder with FileChannel.transferTo. It then broadcasts
 * BR_INSTA_CROP with ShareToFeeds true and leaves through onBackPressed. Any exception during the
 * copy ends the task quietly, so neither the broadcast nor the back navigation happens.
 */
package app.listeners;

import android.view.View;
import android.content.Intent;

import com.jalvomex.storymaker.activity.InstaSquareVideoActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;

public final class InstaCropCopyTask implements Runnable {
    public final InstaSquareVideoActivity activity;

    @Override
    public final void run() {
        activity.binding.downloadProgress.setVisibility(View.GONE);
        activity.backHandled = false;

        try {
            // Copy the cached output into the save folder.
            FileChannel inChannel = new FileInputStream(new File(activity.getExternalCacheDir(), activity.fileName)).getChannel();
            FileChannel outChannel = new FileOutputStream(new File(activity.getSaveFolderPath(activity.activity), activity.fileName)).getChannel();
            inChannel.transferTo(0L, inChannel.size(), outChannel);

            activity.binding.downloadProgress.setVisibility(View.GONE);
            activity.backHandled = false;
            // InstaShareClickListener sends this same action with ShareToFeeds false and skips the
            // copy.
            Intent intent = new Intent("com.example.videomaster.BR_INSTA_CROP");
            intent.putExtra("ShareToFeeds", true);
            activity.sendBroadcast(intent);
            activity.onBackPressed();
        } catch (Exception e) {
        }
    }

    public InstaCropCopyTask(InstaSquareVideoActivity activity) {
        this.activity = activity;
    }
}
