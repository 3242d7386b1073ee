/*
 * Routes the result of an FFmpeg run for the feedback screen by return code. Code 0 posts
 * VideoReadyRunnable with the paths, title and path to the UI thread. Code 255 resets the export
 * state and the progress notification. Any other code posts FeedBackExportFailure carrying that
 * code.
 */
package app.listeners;

import com.arthenica.mobileffmpeg.ExecuteCallback;
import com.jalvomex.storymaker.activity.FeedBackActivity;
import com.jalvomex.storymaker.utils.MyUtil;

public final class FeedBackExecuteCallback implements ExecuteCallback {
    public final FeedBackActivity activity;
    public final String[] paths;
    public final String title;
    public final String path;

    @Override
    public final void apply(long executionId, int returnCode) {
        String[] paths = this.paths;

        if (returnCode == 0) { // Success
            activity.runOnUiThread(new VideoReadyRunnable(activity, paths, title, path));
        } else if (returnCode == 255) { // Cancelled
            // Clears the export flag and zeroes the on-screen progress. Unlike the other two
            // branches, this runs directly on the callback's thread rather than through
            // runOnUiThread.
            activity.isExported = false;
            activity.binding.progressLayout.progressBar.setProgress(0);
            int zero = MyUtil.ZERO;

            // The notification is made dismissible and its progress bar removed (max 0, not
            // indeterminate). It is then posted and cancelled at once under the same id.
            activity.notificationBuilder.setOngoing(false);
            activity.notificationBuilder.setAutoCancel(true);

            activity.notificationBuilder.setContentTitle("Video Preparing Cancel");
            activity.notificationBuilder.setContentText(activity.templateData.getTitle());
            activity.notificationBuilder.setProgress(0, 0, false);

            activity.notificationManager.notify(FeedBackActivity.videomakingnotificationid, activity.notificationBuilder.build());
            activity.notificationManager.cancel(FeedBackActivity.videomakingnotificationid);
        } else { // Failure
            activity.runOnUiThread(new FeedBackExportFailure(activity, returnCode));
        }
    }

    public FeedBackExecuteCallback(FeedBackActivity activity, String[] paths, String title, String path) {
        this.activity = activity;
        this.paths = paths;
        this.title = title;
        this.path = path;
    }
}
