/*
 * Runnable that sets InstaSquareVideoActivity's downloadProgress bar to the fixed value 5, leaving
 * it at 5 however many times it runs.
 */
package app.listeners;

import com.jalvomex.storymaker.activity.InstaSquareVideoActivity;

public final class InstaSquareProgressRunnable implements Runnable {
    public final InstaSquareVideoActivity activity;

    public InstaSquareProgressRunnable(InstaSquareVideoActivity activity) {
        this.activity = activity;
    }

    @Override  // java.lang.Runnable
    public final void run() {
        activity.binding.downloadProgress.setProgress(5);
    }
}
