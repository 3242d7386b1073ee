package app.listeners;

import android.content.DialogInterface;

import com.jalvomex.storymaker.activity.PlayMyVideoActivity;

/**
 * Resumes playback when the delete dialog closes, however it is closed; after a delete the player
 * is already released, and playPausePlayer then does nothing.
 */
public final class PlayMyVideoDismissListener2 implements DialogInterface.OnDismissListener {
	public final PlayMyVideoActivity activity;

	public PlayMyVideoDismissListener2(PlayMyVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDismiss(DialogInterface dialogInterface) {
		// A cancel by back or an outside tap also ends in dismiss, so every way of closing the
		// dialog resumes playback.
		activity.playPausePlayer(true);
	}
}
