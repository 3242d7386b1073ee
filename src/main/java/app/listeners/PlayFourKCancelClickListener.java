package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.PlayFourKVideoActivity;

/**
 * Cancel handler for the download dialog on the 4K player screen.
 */
public final class PlayFourKCancelClickListener implements View.OnClickListener {
    public final PlayFourKVideoActivity activity;

    @Override
    public final void onClick(View view) {
        PlayFourKVideoActivity playFourKVideoActivity = this.activity;
        Dialog dialog = playFourKVideoActivity.downloadDialog;
        // downloadDialog may be null or already closed; both cases skip the dismiss.
        if (dialog != null && dialog.isShowing()) {
            playFourKVideoActivity.downloadDialog.dismiss();
        }
        // The flag is cleared before playback resumes through playPausePlayer(true).
        playFourKVideoActivity.isDownloading = false;
        Toast.makeText(playFourKVideoActivity.hostActivity, playFourKVideoActivity.getString(R.string.download_cancel_msg), Toast.LENGTH_SHORT).show();
        playFourKVideoActivity.playPausePlayer(true);
        c.a.h_2.c();
        c.a.h_2.e(5);
        c.a.h_2.A();
    }

    public PlayFourKCancelClickListener(PlayFourKVideoActivity activity) {
        this.activity = activity;
    }
}
