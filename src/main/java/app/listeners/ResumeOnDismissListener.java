/*
 * However the dialog is closed, by a button, back press or dismiss() in code, playback is resumed
 * through playPausePlayer(true).
 */
package app.listeners;

import android.content.DialogInterface;

import com.jalvomex.storymaker.activity.PlayMvVideoActivity;

public final class ResumeOnDismissListener implements DialogInterface.OnDismissListener {
	public final PlayMvVideoActivity activity;

	public ResumeOnDismissListener(PlayMvVideoActivity activity) {
		this.activity = activity;
	}

	@Override // android.content.DialogInterface.OnDismissListener
	public final void onDismiss(DialogInterface dialogInterface) {
		activity.playPausePlayer(true);
	}
}
