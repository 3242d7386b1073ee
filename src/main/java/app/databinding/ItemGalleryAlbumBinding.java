/*
 * Builds one album-list row from item_gallery_album and keeps its views as fields, so the row can
 * be filled without repeated searches. The constructor is private, so inflate is the only way to
 * create it. The row holds two blocks: an album block (layout, cover, title, count) and a
 * camera/gallery block whose views repeat that shape, with a 2 suffix on the texts.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvomex.storymaker.R;

/**
 * The views of item_gallery_album.
 */
public final class ItemGalleryAlbumBinding {
    public final View rootView;
    public final View itemLayout;
    public final View llalbummain;
    public final ImageView ivAlbum;
    public final TextView tvTitle;
    public final TextView tvCount;
    public final View llcameragallery;
    public final ImageView ivcameragallery;
    public final TextView tvTitle2;
    public final TextView tvCount2;

    private ItemGalleryAlbumBinding(View rootView) {
        this.rootView = rootView;
        // Each lookup yields null if item_gallery_album has no view with that id, so a renamed id
        // shows up only later as a NullPointerException where the field is first used.
        itemLayout = rootView.findViewById(R.id.itemLayout);
        llalbummain = rootView.findViewById(R.id.llalbummain);
        ivAlbum = rootView.findViewById(R.id.ivAlbum);
        tvTitle = rootView.findViewById(R.id.tvTitle);
        tvCount = rootView.findViewById(R.id.tvCount);
        llcameragallery = rootView.findViewById(R.id.llcameragallery);
        ivcameragallery = rootView.findViewById(R.id.ivcameragallery);
        tvTitle2 = rootView.findViewById(R.id.tvTitle2);
        tvCount2 = rootView.findViewById(R.id.tvCount2);
    }

    public static ItemGalleryAlbumBinding inflate(LayoutInflater inflater) {
        // With a null parent, the row is not attached anywhere here; it gets its place only when
        // the caller adds rootView to a parent.
        return new ItemGalleryAlbumBinding(inflater.inflate(R.layout.item_gallery_album, null, false));
    }
}
