/*
 * Lists music albums in a RecyclerView, one row per entry of the shared albums vector.
 * onCreateViewHolder inflates the album row and wraps its icon, title and count views in an
 * InfoItemBinding. onBindViewHolder fills those views from the album at the position and attaches
 * a MusicAlbumClickListener that carries this adapter and that position.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.model.MusicAlbum;

import app.ui.binding.InfoItemBinding;
import app.util.AppUtils;

import java.util.Vector;

public class AlbumListAdapter extends RecyclerView.Adapter {

    /**
     * Read on every bind and count, so changes to this vector show only after the adapter is
     * notified.
     */
    public Vector<MusicAlbum> albums;
    public Activity activity;

    public AlbumListAdapter(Vector<MusicAlbum> albums, Activity activity) {
        this.albums = albums;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        AlbumViewHolder viewholder = (AlbumViewHolder) holder;

        if (position != RecyclerView.NO_POSITION) {
            InfoItemBinding binding = viewholder.binding;

            try {
                // Loads the bundled sound icon with both Glide caches bypassed; a load failure is
                // swallowed, so the row still gets its padding, text and click listener.
                Glide.with(this.activity).load(R.drawable.ic_sound).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(binding.iconView);
            } catch (Exception e) {
            }
            // Pads the icon by 10 dp on every side, converted to pixels through AppUtils.dpToPx.
            binding.iconView.setPadding(AppUtils.dpToPx(10.0), AppUtils.dpToPx(10.0), AppUtils.dpToPx(10.0), AppUtils.dpToPx(10.0));

            binding.titleView.setText(albums.get(position).getName());
            // The subtitle is the album's song count passed through AppUtils.formatCount; for
            // example, an album with 12 songs shows formatCount(12).
            binding.subtitleView.setText(AppUtils.formatCount(albums.get(position).getSongLists().size()));

            // A new listener is made on each bind and holds the position as it was at that bind,
            // so it keeps that index even if the list shifts later.
            binding.contentLayout.setOnClickListener(new MusicAlbumClickListener(this, position));
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(activity).inflate(R.layout.row_layout_music_albums, null, false);

        View iconView = view.findViewById(R.id.ivAlbum);
        if (iconView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.ivAlbum)));
        }
        View subtitleView = view.findViewById(R.id.tv_count);
        if (subtitleView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_count)));
        }
        View titleView = view.findViewById(R.id.tv_title);
        if (titleView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_title)));
        }
        // The root LinearLayout is passed twice: once as the binding's root and once as the
        // content layout that receives the click listener.
        InfoItemBinding binding = new InfoItemBinding((LinearLayout) view, (ImageView) iconView, (LinearLayout) view, (TextView) titleView, (TextView) subtitleView);


        AlbumViewHolder viewHolder = new AlbumViewHolder(binding);
        return viewHolder;
    }

    public static class AlbumViewHolder extends RecyclerView.ViewHolder {

        public InfoItemBinding binding;

        public AlbumViewHolder(InfoItemBinding infoItemBinding) {
            super(infoItemBinding.rootView);

            this.binding = infoItemBinding;
        }
    }
}
