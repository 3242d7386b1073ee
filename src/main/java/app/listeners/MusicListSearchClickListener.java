/*
 * This is a one-way switch into the music list's search state. Nothing here leaves search mode, so
 * isSearching stays true until other code clears it.
 */
package app.listeners;

import android.view.View;

import com.jalvomex.storymaker.activity.MusicListActivity;

/**
 * Switches the music list into search mode: playback stops, the adapter resets, the song list is
 * shown and the album panel is hidden.
 */
public final class MusicListSearchClickListener implements View.OnClickListener {
	public final MusicListActivity activity;

	public MusicListSearchClickListener(MusicListActivity activity) {
		this.activity = activity;
	}

	@Override // android.view.View.OnClickListener
	public final void onClick(View view) {
		activity.stopPlayer();
		activity.songAdapter.reset();
		// VISIBLE and GONE are set together, so after a click only one of the song list and the
		// album panel takes up space.
		activity.activityBinding.rvSongList.setVisibility(View.VISIBLE);
		activity.activityBinding.layoutAlbums.setVisibility(View.GONE);
		activity.isSearching = true;
	}
}
