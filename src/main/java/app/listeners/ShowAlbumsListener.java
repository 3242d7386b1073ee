/*
 * A click does something only while albumList has at least one entry. With an empty list there is
 * no sound and no change.
 */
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
		if (activity.albumList.size() > 0) {
			AppUtils.playSound(activity.activity, R.raw.tap_sound);
			// Toggles the panel: a hidden album panel opens with playback stopped and the list scrolled to
			// 0; otherwise hideAlbums() closes it.
			if (activity.activityBinding.layoutAlbums.getVisibility() == View.GONE) {
				// The flag is set only on the opening path; hideAlbums() handles the closing one.
				activity.isPreviousStateAlbum = true;
				activity.stopPlayer();
				// Playback is stopped and the song adapter is reset before the panel appears.
				activity.songAdapter.reset();
				activity.activityBinding.rvAlbums.smoothScrollToPosition(0);
				activity.activityBinding.layoutAlbums.setVisibility(View.VISIBLE);
				// The song list and the album panel are never visible together.
				activity.activityBinding.rvSongList.setVisibility(View.GONE);
				activity.activityBinding.ivArrow.setImageResource(R.drawable.ic_arrow_upward);
				// Returning here keeps the open path from falling through into hideAlbums().
				return;
			}
			activity.hideAlbums();
		}
	}
}
