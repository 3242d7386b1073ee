/*
 * Writes the LoadLocalVideosTask's videoCount into the setting screen's videoCountText. The task's
 * activity field is cast to SettingActivity, so it must hold one.
 */
package app.listeners;

import com.jalvomex.storymaker.activity.SettingActivity;

public class SettingProgressRunnable implements Runnable {
    public final SettingActivity.LoadLocalVideosTask listener;

    @Override // java.lang.Runnable
    public void run() {
        ((SettingActivity) listener.activity).binding.videoCountText.setText("" + listener.videoCount);
    }

    public SettingProgressRunnable(SettingActivity.LoadLocalVideosTask loadLocalVideosTask) {
        this.listener = loadLocalVideosTask;
    }
}
