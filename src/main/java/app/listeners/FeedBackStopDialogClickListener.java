package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.FeedBackActivity;

import app.util.AppUtils;

/**
 * Cancel button of the music trim dialog: closes it and stops the trimmed preview, keeping the
 * start the music had before the dialog opened.
 */
public final class FeedBackStopDialogClickListener implements View.OnClickListener {
    public final FeedBackActivity activity;
    public final Dialog dialog;

    public FeedBackStopDialogClickListener(FeedBackActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.playSound(activity.activity, R.raw.tap_sound);
        dialog.dismiss();
        activity.mediaPlayer.stop();
        // The callback is removed after stop so that seekRunnable does not run against the stopped
        // player; only posts queued on seekHandler are dropped.
        activity.seekHandler.removeCallbacks(activity.seekRunnable);
    }
}
