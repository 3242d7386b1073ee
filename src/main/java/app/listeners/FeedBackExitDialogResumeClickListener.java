/*
 * Click handler for the feedback screen's exit dialog that closes the dialog and hands control
 * back to the player.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.jalvomex.storymaker.activity.FeedBackActivity;

import java.util.Objects;

/**
 * Closes the dialog and resumes playback, without the tap sound FeedBackPlayDialogListener plays.
 */
public final class FeedBackExitDialogResumeClickListener implements View.OnClickListener {
    public final FeedBackActivity activity;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        // Fails fast with a NullPointerException before the dialog is touched.
        Objects.requireNonNull(activity);
        dialog.dismiss();
        // This runs after dismiss, so the player is called with the dialog already gone; true is
        // the value this path always passes.
        activity.playPausePlayer(true);
    }

    public FeedBackExitDialogResumeClickListener(FeedBackActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
