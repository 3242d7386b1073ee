/*
 * Any click on the attached view calls PlayMvVideoActivity.handleDownloadClick(). The clicked view
 * itself is never read.
 */
package app.listeners;

import android.view.View;

import com.jalvomex.storymaker.activity.PlayMvVideoActivity;

public final class PlayMvClickListener implements View.OnClickListener {
	public final PlayMvVideoActivity activity;

	public PlayMvClickListener(PlayMvVideoActivity activity) {
		this.activity = activity;
	}

	@Override // android.view.View.OnClickListener
	public final void onClick(View view) {
		this.activity.handleDownloadClick();
	}
}
