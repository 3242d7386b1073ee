/*
 * Sets the dialog's progress bar to 5 when run, a value on that bar's own max scale; as a view
 * change, it belongs on the UI thread.
 */
package app.listeners;

import com.jalvomex.storymaker.activity.PlayFourKVideoActivity;

public final class PlayFourKProgressRunnable implements Runnable {
    public final PlayFourKVideoActivity playFourKVideoActivity;

    @Override
    public final void run() {
        playFourKVideoActivity.dialogBinding.progressBar.setProgress(5);
    }

    public PlayFourKProgressRunnable(PlayFourKVideoActivity playFourKVideoActivity) {
        this.playFourKVideoActivity = playFourKVideoActivity;
    }
}
