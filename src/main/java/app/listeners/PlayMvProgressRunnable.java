/*
 * When run, sets the MV screen's download dialog progress bar to 5. It touches a view, so it has
 * to run on the UI thread.
 */
package app.listeners;

import com.jalvomex.storymaker.activity.PlayMvVideoActivity;

public final class PlayMvProgressRunnable implements Runnable {
    public final PlayMvVideoActivity activity;

    public PlayMvProgressRunnable(PlayMvVideoActivity playMvVideoActivity) {
        this.activity = playMvVideoActivity;
    }

    @Override
    public final void run() {
        this.activity.downloadDialogBinding.progressBar.setProgress(5);
    }
}
