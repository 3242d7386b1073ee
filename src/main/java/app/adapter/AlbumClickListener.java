package app.adapter;

import android.view.View;

import app.util.AppUtils;
import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.GalleryActivity;

/**
 * Shows the files of the album at the position captured when this listener was created, then hides
 * the album list.
 */
public final class AlbumClickListener implements View.OnClickListener {
    public final AlbumAdapter adapter;
    public final int position;

    public AlbumClickListener(AlbumAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        AlbumAdapter albumAdapter = adapter;
        int index = position;
        AppUtils.playSound(albumAdapter.activity, R.raw.tap_sound);
        ((GalleryActivity) albumAdapter.activity).setAlbumImages(albumAdapter.albumFolders.get(index).getAlbumFiles(), albumAdapter.albumFolders.get(index).getName());
        ((GalleryActivity) albumAdapter.activity).hideAlbums();
    }
}
