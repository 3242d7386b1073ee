/*
 * Closes the dialog, plays the tap sound and opens MusicListActivity, passing the activity's
 * audioGap under "audio_gap".
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.FeedBackActivity;
import com.jalvomex.storymaker.activity.MusicListActivity;

import java.util.Objects;

import app.util.AppUtils;

public final class OpenMusicListClickListener implements View.OnClickListener {
	public final FeedBackActivity activity;
	public final Dialog dialog;

	public OpenMusicListClickListener(FeedBackActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override // android.view.View.OnClickListener
	public final void onClick(View view) {
		// A null activity throws here, before the dialog is dismissed or anything else happens.
		Objects.requireNonNull(activity);
		dialog.dismiss();
		AppUtils.playSound(activity.activity, R.raw.tap_sound);
		Intent intent = new Intent(activity.activity, MusicListActivity.class);
		// If MusicListActivity is already in the task, the activities above it are cleared instead
		// of a second copy being stacked on top.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("audio_gap", activity.audioGap);
		activity.startActivity(intent);
	}
}
