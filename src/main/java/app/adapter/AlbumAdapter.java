/*
 * Feeds a RecyclerView of picker sources: the first two rows are a camera action and a gallery
 * action, and every later row shows one AlbumFolder with its first file as cover, its name and its
 * file count. Row positions index albumFolders directly, and getItemCount is the list size, so the
 * list's entries at indexes 0 and 1 are counted as rows but never drawn as albums. Each row's
 * click goes to a listener built with this adapter.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.model.AlbumFolder;

import app.databinding.ItemGalleryAlbumBinding;
import app.util.AppUtils;

import java.util.ArrayList;

public class AlbumAdapter extends RecyclerView.Adapter {
    public ArrayList<AlbumFolder> albumFolders;
    /**
     * CameraPickListener reads this field to launch the picker, and every Glide load in this
     * adapter is tied to it.
     */
    public Activity activity;

    public AlbumAdapter(ArrayList<AlbumFolder> albumFolders, Activity activity) {
        this.albumFolders = albumFolders;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates the same layout, which holds both the camera/gallery block and the
        // album block; binding decides which block is visible.
        return new ViewHolder(ItemGalleryAlbumBinding.inflate(LayoutInflater.from(activity)));
    }

    // Position 0 is the camera entry, position 1 the gallery entry, the rest are albums
    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemGalleryAlbumBinding binding = ((ViewHolder) holder).binding;
        if (position == 0) {
            binding.llalbummain.setVisibility(View.GONE);
            binding.llcameragallery.setVisibility(View.VISIBLE);
            // Glide.with fails on an activity that is being torn down, so the camera icon load is
            // skipped once the activity is finishing; any other load error is swallowed.
            if (!activity.isFinishing()) {
                try {
                    // Bundled drawables are cached on disk as decoded resources but are kept out
                    // of the memory cache.
                    Glide.with(activity).load(R.drawable.ic_camera).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(binding.ivcameragallery);
                } catch (Exception ignored) {
                }
            }
            binding.itemLayout.setOnClickListener(new CameraPickListener(this));
            binding.tvTitle2.setText("Camera");
            binding.tvCount2.setText("");
        } else if (position == 1) {
            binding.llalbummain.setVisibility(View.GONE);
            binding.llcameragallery.setVisibility(View.VISIBLE);
            binding.tvTitle2.setText("Gallery");
            binding.tvCount2.setText("");
            try {
                Glide.with(activity).load(R.drawable.ic_image_gallery).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(binding.ivcameragallery);
                binding.itemLayout.setOnClickListener(new GalleryPickListener(this));
            } catch (Exception ignored) {
            }
        } else if (position != -1) {
            // Recycled holders may come from the camera or gallery rows, so both blocks'
            // visibility is set again on every album bind.
            binding.llalbummain.setVisibility(View.VISIBLE);
            binding.llcameragallery.setVisibility(View.GONE);
            try {
                // The cover is the path of the folder's first file, loaded with no caching; a
                // folder with no files throws IndexOutOfBoundsException here, which is caught, so
                // the title and count are still set.
                Glide.with(activity).load(albumFolders.get(position).getAlbumFiles().get(0).getPath()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(binding.ivAlbum);
            } catch (Exception ignored) {
            }
            binding.tvTitle.setText(albumFolders.get(position).getName());
            // The count passes through AppUtils.formatCount before display; a folder with no files
            // passes 0.
            binding.tvCount.setText("" + AppUtils.formatCount(albumFolders.get(position).getAlbumFiles().size()));
            // The listener keeps the bound position, which is also the index into albumFolders.
            binding.itemLayout.setOnClickListener(new AlbumClickListener(this, position));
        }
    }

    @Override
    public int getItemCount() {
        return albumFolders.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ItemGalleryAlbumBinding binding;

        public ViewHolder(ItemGalleryAlbumBinding binding) {
            // The holder only keeps the binding, and the binding's rootView becomes the item view.
            super(binding.rootView);
            this.binding = binding;
        }
    }
}
