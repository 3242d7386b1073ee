/*
 * Shows feedback images in a RecyclerView, where an item named "text" is drawn as a label tile
 * instead of an image. onCreateViewHolder checks that five required child views exist and wraps
 * them in an ItemBadgeBinding. onBindViewHolder switches which of those views are visible and
 * loads the image with Glide. Stable ids are turned on in the constructor, and each id equals its
 * position.
 */
package app.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.model.FeedBackImages;

import app.ui.binding.ItemBadgeBinding;

import java.util.ArrayList;

public class FeedbackImagesAdapter extends RecyclerView.Adapter {
    public Activity activity;
    public ArrayList<FeedBackImages> images;

    public FeedbackImagesAdapter(Activity activity, ArrayList<FeedBackImages> images) {
        this.activity = activity;
        this.images = images;
        // Must run before the adapter is attached to a RecyclerView, since RecyclerView refuses
        // the change once observers are registered; the ids come from getItemId.
        setHasStableIds(true);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemBadgeBinding binding = ((ImageViewHolder) holder).binding;

        // Image items show imageThird and imageSecond and hide the label parts; a "text" item, or
        // NO_POSITION, goes to the else branch.
        if (position != RecyclerView.NO_POSITION && !images.get(position).getImgName().equals("text")) {
            binding.imageThird.setVisibility(View.VISIBLE);
            binding.imageSecond.setVisibility(View.VISIBLE);
            binding.imageFirst.setVisibility(View.GONE);
            binding.labelText.setVisibility(View.GONE);
            // Image tiles get a fixed background color, while the label tile uses the black_light
            // color resource.
            binding.cardView.setCardBackgroundColor(Color.parseColor("#EEEEEE"));

            // An extra path, when present, is loaded in place of the main path, and imageSecond
            // shows only when there is no extra path; for example, with imgPath set and
            // imgPathExtra null, imgPath loads and imageSecond stays visible.
            if (images.get(position).getImgPathExtra() == null) {
                // Skipping both Glide caches makes each bind decode the source again, and
                // RoundedCorners(10) rounds the corners by 10 pixels.
                Glide.with(activity).load(images.get(position).getImgPath()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).transform(new RoundedCorners(10)).into(binding.imageThird);
                binding.imageSecond.setVisibility(View.VISIBLE);
            } else {
                Glide.with(activity).load(images.get(position).getImgPathExtra()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).transform(new RoundedCorners(10)).into(binding.imageThird);
                binding.imageSecond.setVisibility(View.GONE);
            }

        } else {
            // Both branches set all four visibilities and the card color, so a recycled holder
            // keeps nothing from its previous item.
            binding.imageThird.setVisibility(View.GONE);
            binding.imageSecond.setVisibility(View.GONE);
            binding.imageFirst.setVisibility(View.VISIBLE);
            binding.labelText.setVisibility(View.VISIBLE);
            binding.cardView.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.black_light));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_images_create, null, false);

        View layoutParent = view.findViewById(R.id.cv_parent_layout);
        if (layoutParent == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.cv_parent_layout)));
        }
        View ivPick = view.findViewById(R.id.ivPick);
        if (ivPick == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.ivPick)));
        }
        View ivPlus = view.findViewById(R.id.iv_plus);
        if (ivPlus == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.iv_plus)));
        }
        View ivVideoThumb = view.findViewById(R.id.iv_video_image);
        if (ivVideoThumb == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.iv_video_image)));
        }

        View tvPick = view.findViewById(R.id.tvPick);
        if (tvPick == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvPick)));
        }
        ItemBadgeBinding binding = new ItemBadgeBinding((LinearLayout) view, (CardView) layoutParent, (ImageView) ivPick, (ImageView) ivPlus, (ImageView) ivVideoThumb, (TextView) tvPick);

        ImageViewHolder viewHolder = new ImageViewHolder(binding);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so an id names a slot rather than a particular image.
        return position;
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {

        public ItemBadgeBinding binding;

        public ImageViewHolder(ItemBadgeBinding binding) {
            super(binding.rootLayout);
            this.binding = binding;
        }
    }
}
