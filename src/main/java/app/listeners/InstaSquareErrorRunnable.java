/*
 * Runnable that shows a "Something went wrong!" toast for InstaSquareVideoActivity.
 * InstaSquareFfmpegCallback posts it when an FFmpeg run ends with neither success nor cancel.
 */
package app.listeners;

import app.util.AppUtils;

import com.jalvomex.storymaker.activity.InstaSquareVideoActivity;

public class InstaSquareErrorRunnable implements Runnable {
    public final InstaSquareVideoActivity activity;

    public InstaSquareErrorRunnable(InstaSquareVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AppUtils.showToast(activity.activity, "Something went wrong!");
    }
}
