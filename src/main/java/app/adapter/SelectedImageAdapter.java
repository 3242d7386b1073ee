/*
 * Shows FeedBackImages as thumbnail cards, highlights the card at selectedPosition and reports
 * that image's height and width to the host GalleryActivity whenever that row binds. Tapping a
 * card selects it; tapping its close control also clears the replacement path, marks the item
 * changed and sets the activity's flagChange. Both clicks change state at once but redraw every
 * row through notifyDataSetChanged 100 ms later. The host activity must be a GalleryActivity,
 * because both binding and the close click cast to it.
 */
package app.adapter;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.GalleryActivity;
import com.jalvomex.storymaker.model.FeedBackImages;
import com.jalvomex.storymaker.utils.MyUtil;

import app.ui.binding.ThumbnailCardBinding;
import app.util.AppUtils;

import java.util.ArrayList;

public class SelectedImageAdapter extends RecyclerView.Adapter {
    public Activity activity;
    public ArrayList<FeedBackImages> images;
    /**
     * Index into images of the highlighted card; it is set by the constructor and by both kinds of
     * click.
     */
    public int selectedPosition = 0;

    /**
     * Inner class, so its clicks can write selectedPosition and read the adapter's images and
     * activity.
     */
    public class SelectedImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ThumbnailCardBinding binding;
        public RelativeLayout borderLayout;
        public ImageView imageView;

        public SelectedImageViewHolder(ThumbnailCardBinding binding) {
            super(binding.rootLayout);
            this.binding = binding;
            RelativeLayout relativeLayout = binding.overlayLayout;
            borderLayout = relativeLayout;
            imageView = binding.imageThird;
            // Both views share one handler, which tells them apart by view id.
            relativeLayout.setOnClickListener(this);
            imageView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns -1 while the holder has no position, for example during
            // removal, and clicks then do nothing.
            if (getAdapterPosition() != -1) {
                // Only the ids layout_border and iv_close trigger an action; a click from any
                // other id is ignored.
                if (v.getId() == R.id.layout_border) {
                    AppUtils.playSound(activity, R.raw.tap_sound);
                    selectedPosition = getAdapterPosition();
                    // Handler() binds to the current thread's looper, which is the main looper for
                    // clicks, so the full refresh runs on the UI thread 100 ms after the tap.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            SelectedImageAdapter.this.notifyDataSetChanged();
                            int i = MyUtil.state;
                        }
                    }, 100);
                } else if (v.getId() == R.id.iv_close) {
                    // Drop the replacement image and fall back to the original one
                    images.get(getAdapterPosition()).setImgPathExtra(null);
                    images.get(getAdapterPosition()).setChangesOccurs(true);
                    // The closed card also becomes the selected one, so its original image's size
                    // is reported when it is next bound.
                    selectedPosition = getAdapterPosition();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            SelectedImageAdapter.this.notifyDataSetChanged();
                            ((GalleryActivity) activity).flagChange = true;
                            int i = MyUtil.state;
                        }
                    }, 100);
                }
            }
        }
    }

    public SelectedImageAdapter(ArrayList<FeedBackImages> images, Activity activity, int selectedPosition) {
        this.images = images;
        this.activity = activity;
        // Selection starts at the given index instead of the field's default of 0.
        this.selectedPosition = selectedPosition;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectedImageViewHolder(ThumbnailCardBinding.inflate(LayoutInflater.from(activity)));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position != -1) {
            ThumbnailCardBinding binding = ((SelectedImageViewHolder) holder).binding;
            binding.overlayLayout.setSelected(this.selectedPosition == position);
            // The size is sent on every bind of the selected row, so the refresh after a click
            // reports the new selection's height first, then its width.
            if (selectedPosition == position) {
                ((GalleryActivity) activity).setSelectedImageSize(images.get(position).getImgHeight(), images.get(position).getImgWidth());
            }
            RelativeLayout relativeLayout = binding.overlayLayout;
            // The selected card gets back_image_selected_2 and all others get back_image_selected;
            // both are set on every bind because holders are recycled.
            relativeLayout.setBackground(activity.getResources().getDrawable(this.selectedPosition == position ? R.drawable.back_image_selected_2 : R.drawable.back_image_selected));
            // A null imgPathExtra means no replacement: the original imgPath is drawn, imageThird
            // is hidden and imageSecond is shown; with a replacement it is the other way round.
            if (images.get(position).getImgPathExtra() == null) {
                try {
                    // CenterCrop runs before RoundedCorners(10), so the corners are rounded on the
                    // bitmap after it has been cropped.
                    RequestBuilder builder = Glide.with(activity).load(images.get(position).getImgPath()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(10)));
                    // The thumbnail is a second request for the same path, without the crop,
                    // corner or cache settings, and it can show until the main request finishes.
                    builder.thumbnail(Glide.with(activity).load(images.get(position).getImgPath()));
                    builder.into(binding.imageFirst);
                } catch (Exception ignored) {
                }
                binding.imageThird.setVisibility(View.GONE);
                binding.imageSecond.setVisibility(View.VISIBLE);
                return;
            }
            try {
                // No thumbnail is used here, and both caches are off, so every rebind decodes the
                // replacement file again.
                Glide.with(activity).load(images.get(position).getImgPathExtra()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(10))).into(binding.imageFirst);
            } catch (Exception ignored) {
            }
            binding.imageThird.setVisibility(View.VISIBLE);
            binding.imageSecond.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes whenever items before it are added or
        // removed.
        return (long) position;
    }
}
