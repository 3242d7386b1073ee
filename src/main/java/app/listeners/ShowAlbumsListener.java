package app.listeners;

import android.view.View;

import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.MusicListActivity;

import app.util.AppUtils;

public final class ShowAlbumsListener implements View.OnClickListener {
	public final MusicListActivity activity;

	public ShowAlbumsListener(MusicListActivity activity) {
		this.activity = activity;
	}

	@Override // android.view.View.OnClickListener
	public final void onClick(View view) {
		MusicListActivity activity = this.activity;
		// With no albums the click does nothing, not even the tap sound.
		if (activity.albumList.size() > 0) {
			AppUtils.playSound(activity.activity, R.raw.tap_sound);
			// Toggles the panel: a hidden f opens with playback stopped and the list scrolled to
			// 0; otherwise hideAlbums() closes it.
			if (activity.activityBinding.f.getVisibility() == View.GONE) {
				activity.isPreviousStateAlbum = true;
				activity.stopPlayer();
				activity.songAdapter.g();
				activity.activityBinding.l.smoothScrollToPosition(0);
				activity.activityBinding.f.setVisibility(View.VISIBLE);
				activity.activityBinding.m.setVisibility(View.GONE);
				activity.activityBinding.d.setImageResource(R.drawable.ic_arrow_upward);
				return;
			}
			activity.hideAlbums();
		}
	}
}
