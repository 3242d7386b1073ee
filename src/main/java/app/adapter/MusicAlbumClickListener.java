/*
 * Handles a tap on one album row: for a real position it plays the tap sound, passes that album's
 * song list and name from the adapter to the host MusicListActivity, then hides the album list.
 * The host must be a MusicListActivity or the cast fails.
 */
package app.adapter;

import android.view.View;

import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.MusicListActivity;

import app.util.AppUtils;

import java.util.Objects;

public final class MusicAlbumClickListener implements View.OnClickListener {

    public final AlbumListAdapter adapter;

    public final int position;

    @Override
    public final void onClick(View view) {
        final int position = this.position;
        Objects.requireNonNull(adapter);
        if (position != -1) {
            AppUtils.playSound(adapter.activity, R.raw.tap_sound);
            ((MusicListActivity) adapter.activity).setSongAlbum(adapter.albums.get(position).getSongLists(), adapter.albums.get(position).getName());
            ((MusicListActivity) adapter.activity).hideAlbums();
        }
    }

    public MusicAlbumClickListener(final AlbumListAdapter adapter, int position) {
        super();
        this.adapter = adapter;
        this.position = position;
    }
}
