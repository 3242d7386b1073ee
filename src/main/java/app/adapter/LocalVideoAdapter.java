/*
 * Shows a StatusActivity's saved images and videos in a grid. A tap opens a file, and a long press
 * starts multi-select. Each bind shapes the thumbnail to the item's aspect ratio and loads it with
 * Glide according to the file extension: images without a play icon, videos with one. It also sets
 * the selection tick from the static flags and from the activity's selected list. Selection state
 * lives in the activity's selectedDownloadedArrayList and in the static
 * StatusActivity.selectedCount, which the click handlers change together. The static flags here
 * are shared by every instance of this adapter.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.OfflineMediaItemBinding;
import app.util.AppUtils;
import app.util.FileExtensions;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.StatusActivity;
import com.jalvomex.storymaker.model.LocalVideo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class LocalVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Activity activity;
    /**
     * Read only while selectionVisible is true. A value of 1 shows every tick and 2 hides every
     * tick; any other value leaves the tick as the recycled view had it. This class never changes
     * it.
     */
    public static int visibilityMode = 0;
    /**
     * Set together with multiSelectMode on the first long press and not cleared in this class.
     * Because it is static, it outlives any one adapter.
     */
    public static boolean selectionVisible = false;
    /**
     * While true, taps toggle selection instead of opening the file, and long presses are not
     * handled.
     */
    public static boolean multiSelectMode = false;
    public ArrayList<LocalVideo> videos;

    public LocalVideoAdapter(ArrayList<LocalVideo> videos, Activity activity) {
        this.videos = videos;
        this.activity = activity;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if(position != RecyclerView.NO_POSITION) {
            LocalVideoViewHolder holder = (LocalVideoViewHolder) viewHolder;
            OfflineMediaItemBinding binding = holder.binding;
            LocalVideo localVideo = videos.get(position);

            String file_path = localVideo.getFilePath();

            ConstraintSet constraintSet1 = new ConstraintSet();

            constraintSet1.clone(binding.clDownloaded);
            // For example, a 720x1280 item gives "720:1280", so the thumbnail's height follows the
            // item's own shape.
            constraintSet1.setDimensionRatio(binding.ivDownloadedThumb.getId(), localVideo.getWidth() + ":" + localVideo.getHeight());
            constraintSet1.applyTo(binding.clDownloaded);

            // A file whose extension is in neither list gets no image load and no change to the
            // play icon in this bind.
            String file_extension = FileExtensions.getFileExtension(file_path);

            if (Arrays.asList(FileExtensions.imageExtensions).contains(file_extension)) {


                RequestManager requestManager = Glide.with(activity);
                Uri uri = Uri.fromFile(new File(localVideo.getFilePath()));
                RequestBuilder<?> requestBuilder = requestManager.asDrawable();
                requestBuilder.load(uri);
                // Disk caching uses the ALL strategy constant, and skipMemoryCache(true) is applied
                // before into(), so each bind skips the memory cache.
                RequestBuilder<?> requestBuilder2 =  requestBuilder.diskCacheStrategy(DiskCacheStrategy.ALL);
                RequestBuilder<?> requestBuilder3 = (RequestBuilder<?>)requestBuilder2.skipMemoryCache(true);
                requestBuilder3.into(binding.ivDownloadedThumb);

                binding.ivPlayDownloadedThumb.setVisibility(View.GONE);
            }


            else if (Arrays.asList(FileExtensions.videoExtensions).contains(file_extension)) {
                // Videos load as a bitmap, meaning a still frame, and then get the play icon shown
                // over the thumbnail.
                RequestBuilder<?> requestBuilder = Glide.with(activity).asBitmap();
                requestBuilder.load(Uri.fromFile(new File(localVideo.getFilePath())));
                RequestBuilder<?> requestBuilder2 =  requestBuilder.diskCacheStrategy(DiskCacheStrategy.ALL);
                RequestBuilder<?> requestBuilder3 = (RequestBuilder<?>)requestBuilder2.skipMemoryCache(true);
                requestBuilder3.into(binding.ivDownloadedThumb);

                binding.ivPlayDownloadedThumb.setVisibility(View.VISIBLE);
                binding.ivPlayDownloadedThumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }

            // Sets the baseline tick state from the flags. The loop below can then override it for
            // items found in the selected list.
            if (selectionVisible) {
                if (visibilityMode == 1) {
                    binding.ivDownloadedSelected.setVisibility(View.VISIBLE);
                } else if (visibilityMode == 2) {
                    binding.ivDownloadedSelected.setVisibility(View.GONE);
                }
            } else {
                binding.ivDownloadedSelected.setVisibility(View.GONE);
            }

            // Compares names case-insensitively over the first selectedCount entries; the click
            // handlers change that count in step with the list. A match shows the tick and stops
            // the loop, and each miss before it hides the tick.
            if (((StatusActivity)activity).selectedDownloadedArrayList.size() > 0) {
                for (int i = 0; i < StatusActivity.selectedCount; i++) {
                    if (localVideo.getName().equalsIgnoreCase(((StatusActivity)activity).selectedDownloadedArrayList.get(i).getName())) {
                        binding.ivDownloadedSelected.setVisibility(View.VISIBLE);
                        break;
                    } else {
                        binding.ivDownloadedSelected.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Views are looked up by hand. i2 tracks the ID being checked, so the thrown exception
        // names the first one that is missing.
        View v = LayoutInflater.from(activity).inflate(R.layout.item_offline_image_video, null, false);
        int i2 = R.id.clDownloaded;
        ConstraintLayout clDownloaded = v.findViewById(R.id.clDownloaded);
        if (clDownloaded != null) {
            i2 = R.id.cv_downloaded_images;
            CardView cardView = (CardView) v.findViewById(R.id.cv_downloaded_images);
            if (cardView != null) {
                i2 = R.id.iv_downloaded_selected;
                ImageView iv_downloaded_selected = v.findViewById(R.id.iv_downloaded_selected);
                if (iv_downloaded_selected != null) {
                    i2 = R.id.iv_downloaded_thumb;
                    ImageView iv_downloaded_thumb = v.findViewById(R.id.iv_downloaded_thumb);
                    if (iv_downloaded_thumb != null) {
                        i2 = R.id.iv_play_downloaded_thumb;
                        ImageView iv_play_downloaded_thumb = v.findViewById(R.id.iv_play_downloaded_thumb);
                        if (iv_play_downloaded_thumb != null) {
                            OfflineMediaItemBinding binding = new OfflineMediaItemBinding((LinearLayout) v, clDownloaded, cardView, iv_downloaded_selected, iv_downloaded_thumb, iv_play_downloaded_thumb);
                            return new LocalVideoViewHolder(binding);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(i2)));
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    /**
     * Both listeners sit on the card. A long press that returns true consumes the event, so it is
     * not also handled as a tap.
     */
    public class LocalVideoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener{

        public OfflineMediaItemBinding binding;

        public LocalVideoViewHolder(OfflineMediaItemBinding itemView) {
            super(itemView.root);

            this.binding = itemView;

            binding.cvDownloadedImages.setOnClickListener(this);
            binding.cvDownloadedImages.setOnLongClickListener(this);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onClick(View view) {
            // The tap sound plays before the position check, so it plays even for a row that has
            // no adapter position.
            AppUtils.playSound(activity, R.raw.tap_sound);

            int position = getAdapterPosition();

            if (position != RecyclerView.NO_POSITION) {
                if (multiSelectMode) {
                    // The tick's visibility is the toggle state. A visible tick means selected, so
                    // this tap removes the item and lowers the count; otherwise the item is added
                    // and the count raised.
                    if (binding.ivDownloadedSelected.getVisibility() == View.VISIBLE) {
                        binding.ivDownloadedSelected.setVisibility(View.GONE);
                        ((StatusActivity) activity).selectedDownloadedArrayList.remove(videos.get(position));
                        StatusActivity.selectedCount--;

                    } else {
                        binding.ivDownloadedSelected.setVisibility(View.VISIBLE);
                        ((StatusActivity) activity).selectedDownloadedArrayList.add(videos.get(position));
                        StatusActivity.selectedCount++;
                    }
                    ((StatusActivity) activity).tvSelectedCount.setText(""
                            + StatusActivity.selectedCount
                    );
                    videos.get(position).setSelected(true);


                } else {
                    ((StatusActivity) activity).strClickButton = "OpenFile";
                    ((StatusActivity) activity).clickPosition = position;
                    ((StatusActivity) activity).showInterstitialAd();
                }
            }
        }

        @SuppressLint("SetTextI18n")
        @Override
        public boolean onLongClick(View v) {
            int position = getAdapterPosition();

            // Only the first long press starts multi-select. During multi-select, or for a row
            // without a position, it returns false and the long press is not consumed.
            if (!multiSelectMode && position != RecyclerView.NO_POSITION) {
                selectionVisible = true;
                multiSelectMode = true;
                ((StatusActivity) activity).selectedDownloadedArrayList.add(videos.get(position));
                StatusActivity.selectedCount++;
                ((StatusActivity) activity).tvSelectedCount.setText(""
                        + StatusActivity.selectedCount
                );
                binding.ivDownloadedSelected.setVisibility(View.VISIBLE);
                // Rebinds every row so they all apply selectionVisible, before the activity
                // switches to its multi-select controls.
                LocalVideoAdapter.this.notifyDataSetChanged();
                ((StatusActivity) activity).turnOnMultipleDownloaded();
                return true;
            }

            return false;
        }
    }
}
