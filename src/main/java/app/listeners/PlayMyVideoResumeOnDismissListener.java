/*
 * Dismiss callback that passes true to the activity's playPausePlayer every time its dialog
 * closes. The DialogInterface argument is not read.
 */
package app.listeners;

import android.content.DialogInterface;

import com.jalvomex.storymaker.activity.PlayMyVideoActivity;

/**
 * Resumes playback when the delete dialog closes, however it is closed; after a delete the player
 * is already released, and playPausePlayer then does nothing.
 */
public final class PlayMyVideoResumeOnDismissListener implements DialogInterface.OnDismissListener {
	/**
	 * The activity whose player the dismissal resumes.
	 */
	public final PlayMyVideoActivity activity;

	public PlayMyVideoResumeOnDismissListener(PlayMyVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDismiss(DialogInterface dialogInterface) {
		activity.playPausePlayer(true);
	}
}
