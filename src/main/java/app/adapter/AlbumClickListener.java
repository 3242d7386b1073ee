/*
 * Handles a tap on one album row: plays the tap sound, hands that album's files and name to the
 * gallery screen, then hides the album list so the chosen album's images show instead.
 */
package app.adapter;

import android.view.View;

import app.util.AppUtils;
import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.GalleryActivity;

public final class AlbumClickListener implements View.OnClickListener {
    public final AlbumAdapter adapter;
    public final int position;

    public AlbumClickListener(AlbumAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The row index is the one captured when this listener was built; adapter.activity must be
        // a GalleryActivity or the casts below throw ClassCastException.
        int index = position;
        AppUtils.playSound(adapter.activity, R.raw.tap_sound);
        ((GalleryActivity) adapter.activity).setAlbumImages(adapter.albumFolders.get(index).getAlbumFiles(), adapter.albumFolders.get(index).getName());
        ((GalleryActivity) adapter.activity).hideAlbums();
    }
}
