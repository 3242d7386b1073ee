/*
 * Shows a mixed list of media and ads in a RecyclerView, picking each row's type from the runtime
 * class of its item. An AlbumFile becomes an image card, a NativeAdLayout becomes a native-ad
 * card, and a UnifiedNativeAdView or any other object becomes the unified-ad card. Ad rows are not
 * built per row: the ad view object stored in mediaItems is itself moved into the row's container
 * by NativeAdPostTask or UnifiedAdPostTask after binding. An ad row whose slot holds no ad object
 * of the expected class shows its loading card instead.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.model.AlbumFile;

import app.ui.binding.GalleryNativeFbBinding;
import app.ui.binding.GalleryNativeGoogleBinding;
import app.ui.binding.ImageCardBinding;

import java.util.ArrayList;

public class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    /**
     * The three view-type numbers must stay distinct, because onCreateViewHolder tests imageType
     * first, then nativeAdType, and sends every other value to the unified holder.
     */
    public int imageType = 5;
    /**
     * Holds AlbumFile, NativeAdLayout and UnifiedNativeAdView objects side by side; the posted ad
     * tasks read it by index later, so an index should keep its item between bind and attach.
     */
    public ArrayList<Object> mediaItems;
    public int nativeAdType = 3;

    // Also used as the fallback view type
    public int unifiedAdType = 4;

    /**
     * Inner class; its binding holds videoThumbCard, which receives the ad, and loadingAdCard,
     * which is shown until then.
     */
    public class NativeAdViewHolder extends RecyclerView.ViewHolder {
        public GalleryNativeFbBinding binding;

        public NativeAdViewHolder(GalleryNativeFbBinding binding) {
            super(binding.rootLayout);
            this.binding = binding;
        }
    }

    public class UnifiedAdViewHolder extends RecyclerView.ViewHolder {
        public CardView adContainer;
        public CardView loadingAdView;

        public UnifiedAdViewHolder(View view) {
            super(view);
            // Both cards are found by id in the inflated layout: the ad goes into adContainer, and
            // loadingAdView stands in until it arrives.
            adContainer = view.findViewById(R.id.cv_video_thumb);
            loadingAdView = view.findViewById(R.id.cvLoadingAd);
        }
    }
    public MediaAdapter(ArrayList<Object> mediaItems, Activity activity) {
        this.mediaItems = mediaItems;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == imageType) {
            return new ImageViewHolder(ImageCardBinding.inflate(LayoutInflater.from(activity)));
        }
        if (viewType == nativeAdType) {
            return new NativeAdViewHolder(GalleryNativeFbBinding.inflate(LayoutInflater.from(activity)));
        }
        // The unified holder only needs the root view, because it finds its own cards by id.
        return new UnifiedAdViewHolder(GalleryNativeGoogleBinding.inflate(LayoutInflater.from(activity)).rootLayout);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == -1) {
            return;
        }
        // Dispatch here is by holder class rather than by view type; the two agree because each
        // view type creates exactly one holder class.
        if (holder instanceof ImageViewHolder) {
            ImageCardBinding binding = ((ImageViewHolder) holder).binding;
            AlbumFile file = (AlbumFile) mediaItems.get(position);
            try {
                if (!activity.isFinishing()) {
                    // RGB_565 stores two bytes per pixel instead of four, so a 1000 by 1000 photo
                    // takes about 2 MB rather than 4 MB; both caches are off, so every rebind
                    // decodes the file again.
                    Glide.with(activity).load(file.getPath()).set(Downsampler.DECODE_FORMAT, DecodeFormat.PREFER_RGB_565).set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_RGB_565).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(binding.imageView);
                }
            } catch (Exception ignored) {
            }
            // The listener is set outside the try, so the card stays clickable even if the image
            // load fails.
            binding.imageView.setOnClickListener(new AlbumFileClickListener(this, holder, file));
        } else if (holder instanceof UnifiedAdViewHolder) {
            if (mediaItems.get(position) instanceof UnifiedNativeAdView) {
                UnifiedAdViewHolder unifiedAdViewHolder = (UnifiedAdViewHolder) holder;
                // Attachment is posted to the container's message queue, so it runs after this
                // bind returns; the task keeps the position, not the item.
                unifiedAdViewHolder.adContainer.post(new UnifiedAdPostTask(this, holder, position));
                return;
            }
            ((UnifiedAdViewHolder) holder).loadingAdView.setVisibility(View.VISIBLE);
            ((UnifiedAdViewHolder) holder).adContainer.setVisibility(View.GONE);
        } else if (holder instanceof NativeAdViewHolder) {
            GalleryNativeFbBinding binding2 = ((NativeAdViewHolder) holder).binding;
            if (mediaItems.get(position) instanceof NativeAdLayout) {
                // Deferred in the same way as the unified ad, using the native card's own queue.
                binding2.videoThumbCard.post(new NativeAdPostTask(this, binding2, position));
                return;
            }
            // With no ad object in the slot, the card shows its loading state and hides the ad
            // slot.
            binding2.loadingAdCard.setVisibility(View.VISIBLE);
            binding2.videoThumbCard.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mediaItems.size();
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageCardBinding binding;

        public ImageViewHolder(ImageCardBinding binding) {
            super(binding.rootLayout);
            this.binding = binding;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == -1) {
            return unifiedAdType;
        }
        // The item's class, not its position, decides the type, so ads can sit at any index.
        Object media = mediaItems.get(position);
        if (media instanceof UnifiedNativeAdView) {
            return unifiedAdType;
        }
        if (media instanceof NativeAdLayout) {
            return nativeAdType;
        }
        if (media instanceof AlbumFile) {
            return imageType;
        }
        // Items of any other class fall back to the unified type and are drawn as a loading card.
        return unifiedAdType;
    }
}
