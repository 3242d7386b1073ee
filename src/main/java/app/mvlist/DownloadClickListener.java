/*
 * Save handler for the slide-show item: unless a file of the same name is already in the
 * fragment's save directory, copies the current file there, rescans it, broadcasts
 * "BR_SAVE_STATUS" and switches the play icon to ic_ok, then toasts the outcome either way.
 */
package app.mvlist;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.jalvomex.storymaker.R;

import app.util.AppUtils;
import app.util.FileUtils;

import java.io.File;
import java.io.IOException;

public final class DownloadClickListener implements View.OnClickListener {
    public final SlideShowFragment fragment;

    @Override
    public final void onClick(View view) {
        AppUtils.playSound(fragment.activity, R.raw.sound_wave);
        String saveDirectory = fragment.getSaveDirectory();
        try {
            String filePath = fragment.videos.get(fragment.currentIndex).getFilePath();
            String dest = fragment.getSaveDirectory() + fragment.videos.get(fragment.currentIndex).getName();
            Activity activity = fragment.activity;
            String str = "File already downloaded!";

            // Existence is checked with LocalVideo.getName, while the copy keeps the last segment
            // of the source path, so the two names must agree for earlier copies to be detected.
            if (!new File(dest).exists()){
                FileUtils.copyFileToDirectory(new File(filePath), new File(saveDirectory));
                // lastIndexOf(47) finds the last '/', so for a source ending in "/clip.mp4" the
                // scanned file is saveDirectory + "clip.mp4".
                File file = new File(saveDirectory + filePath.substring(filePath.lastIndexOf(47) + 1));
                AppUtils.scanMediaFile(fragment.activity, file);
                Intent intent = new Intent("BR_SAVE_STATUS");
                fragment.activity.sendBroadcast(intent);
                fragment.binding.playIcon.setImageResource(R.drawable.ic_ok);
                activity = fragment.activity;
                str = "Downloaded successfully!";
            }
            // An IOException from the copy jumps past this line, so that click ends with no toast.
            Toast.makeText(activity, str, Toast.LENGTH_SHORT).show();
        } catch (IOException unused) { }
    }

    public DownloadClickListener(SlideShowFragment slideShowFragment) {
        this.fragment = slideShowFragment;
    }
}
