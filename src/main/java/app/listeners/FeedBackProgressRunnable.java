/*
 * Runnable that sets FeedBackActivity's progress bar to 5. The value is fixed, so each run leaves
 * the bar at 5 rather than advancing it.
 */
package app.listeners;

import com.jalvomex.storymaker.activity.FeedBackActivity;

public final class FeedBackProgressRunnable implements Runnable {
    public final FeedBackActivity activity;

    public FeedBackProgressRunnable(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override  // java.lang.Runnable
    public final void run() {
        activity.binding.progressLayout.progressBar.setProgress(5);
    }
}
