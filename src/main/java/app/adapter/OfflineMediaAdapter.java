/*
 * Feeds a RecyclerView with a mixed list of local media files and ad objects, choosing a row
 * holder by each element's runtime type. getItemViewType maps every element to one of three
 * view-type ints, onCreateViewHolder inflates the matching binding, and onBindViewHolder fills it.
 * Media rows load a Glide thumbnail shaped to the file's aspect ratio, and ad rows get a card
 * sized from the width recorded when position 0 is bound. Selection state is shared through static
 * flags on this class and fields on the hosting StatusActivity, which the click handlers cast to
 * unconditionally. A long press turns on multi-select, after which taps toggle rows in the
 * activity's selected list, while plain taps hand the position to the activity.
 */
package app.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.StatusActivity;
import com.jalvomex.storymaker.model.LocalVideo;
import com.jalvomex.storymaker.utils.MyUtil;
import app.util.AppUtils;
import app.util.FileExtensions;

import app.ui.binding.AdContainerBinding;
import app.ui.binding.NativeAdItemBinding;
import app.ui.binding.VideoItemBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class OfflineMediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Every click handler and the media bind cast this to StatusActivity, so passing any other
     * Activity makes those paths throw ClassCastException.
     */
    public Activity activity;
    /**
     * Element order defines adapter positions, ads included; elements may be LocalVideo, NativeAd
     * or the d.k.b.e.a.x.k type, and anything else is routed to the unifiedAdViewType holder.
     */
    public ArrayList<Object> items;
    /**
     * Static, so the flag is shared by every adapter instance; a long press sets it, bind reads it
     * to decide whether selectedIcon may show, and nothing in this class resets it.
     */
    public static boolean selectionVisible = false;
    /**
     * While true, taps toggle selection instead of opening the item, and long presses are ignored.
     */
    public static boolean multiSelectMode = false;
    /**
     * Read only in bind while selectionVisible is true: 1 forces the selection icon visible, 2
     * forces it hidden, and any other value leaves the highlight rule alone; nothing here writes
     * it.
     */
    public static int visibilityMode = 0;

    /**
     * Stays 0 until position 0 is bound as a media row, so an ad card bound before that gets a
     * zero-size card.
     */
    public int itemWidth = 0;

    /**
     * Adapter position of the last long-pressed row; starts at 0.
     */
    public int highlightedPosition = 0;


    /**
     * Holder for unifiedAdViewType rows; the constructor registers each child view with the ad
     * view once, so bind only reads them back through its getters and fills content.
     */
    public class AdMobViewHolder extends RecyclerView.ViewHolder {
        public UnifiedNativeAdView adView;
        public CardView thumbCard;
        public RelativeLayout adContainer, noAdContainer;

        public AdMobViewHolder(@NonNull View itemView) {
            super(itemView);
            // Bind toggles these two containers: adContainer shows when the element is the
            // d.k.b.e.a.x.k type, and noAdContainer shows otherwise.
            adContainer = (RelativeLayout) itemView.findViewById(R.id.rladView);
            noAdContainer = (RelativeLayout) itemView.findViewById(R.id.rlNoadView);
            adView = (UnifiedNativeAdView) itemView.findViewById(R.id.ad_view);
            thumbCard = itemView.findViewById(R.id.cv_video_thumb);
            final LinearLayout llparent = itemView.findViewById(R.id.llparent);
            // Every id looked up here must exist in the inflated layout, because bind later casts
            // and calls methods on the views returned by these getters.
            adView.setMediaView((MediaView) itemView.findViewById(R.id.ad_media));
            adView.setHeadlineView(itemView.findViewById(R.id.ad_headline));
            adView.setBodyView(itemView.findViewById(R.id.ad_body));
            adView.setCallToActionView(itemView.findViewById(R.id.ad_call_to_action));
            adView.setIconView(itemView.findViewById(R.id.ad_icon));
            adView.setPriceView(itemView.findViewById(R.id.ad_price));
            adView.setStarRatingView(itemView.findViewById(R.id.ad_stars));
            adView.setStoreView(itemView.findViewById(R.id.ad_store));
            adView.setAdvertiserView(itemView.findViewById(R.id.ad_advertiser));
        }
    }

    /**
     * Holder for NativeAd rows; thumbCard is kept so bind can resize the card from itemWidth.
     */
    public class FacebookAdViewHolder extends RecyclerView.ViewHolder {
        public NativeAdItemBinding binding;
        public CardView thumbCard;

        public FacebookAdViewHolder(NativeAdItemBinding root) {
            super(root.rootView);
            binding = root;
            thumbCard = binding.videoThumbCard;
        }
    }

    /**
     * The holder is its own click and long-click listener, so each handler reads the position of
     * the row it belongs to.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public VideoItemBinding binding;

        public VideoViewHolder(VideoItemBinding videoItemBinding) {
            super(videoItemBinding.getRoot());
            binding = videoItemBinding;
            binding.cardView.setOnClickListener(this);
            binding.cardView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {
            AppUtils.playSound(activity, R.raw.tap_sound);
            // getAdapterPosition returns -1 while a row is removed or awaiting layout; the guard
            // avoids indexing with -1 and ignores taps on non-media rows. Outside multi-select the
            // tap stores "OpenFile" and the position on the activity and calls showInterstitialAd,
            // leaving the rest to the activity.
            if (getAdapterPosition() != -1 && items.get(getAdapterPosition()) instanceof LocalVideo) {
                int position = getAdapterPosition();
                if (multiSelectMode) {
                    // The icon's visibility serves as this row's selection state: visible means
                    // selected, so the tap removes the item and decrements the shared count, e.g.
                    // 3 becomes 2 and the label shows "2".
                    if (binding.selectedIcon.getVisibility() == View.VISIBLE) {
                        binding.selectedIcon.setVisibility(View.GONE);
                        ((StatusActivity) activity).selectedArrayList.remove((LocalVideo) items.get(position));
                        StatusActivity.selectedCount--;
                        ((StatusActivity) activity).tvSelectedCount.setText(String.valueOf(StatusActivity.selectedCount));
                    } else {
                        // Selecting mirrors the branch above: icon shown, item appended to the
                        // activity's list, shared count incremented and redisplayed.
                        binding.selectedIcon.setVisibility(View.VISIBLE);
                        ((StatusActivity) activity).selectedArrayList.add((LocalVideo) items.get(position));
                        StatusActivity.selectedCount++;
                        ((StatusActivity) activity).tvSelectedCount.setText(String.valueOf(StatusActivity.selectedCount));
                    }
                } else {
                    ((StatusActivity) activity).strClickButton = "OpenFile";
                    ((StatusActivity) activity).clickPosition = getAdapterPosition();
                    ((StatusActivity) activity).showInterstitialAd();
                }
            }
        }

        @Override
        public boolean onLongClick(View view) {
            // Returning false leaves the long press unconsumed and changes no state when
            // multi-select is already on, the position is invalid, or the row is not a LocalVideo.
            if (multiSelectMode || getAdapterPosition() == -1 || !(items.get(getAdapterPosition()) instanceof LocalVideo)) {
                return false;
            }
            // Both static flags are set before turnOnMultipleNew runs; the pressed item is then
            // added to the list, and the label shows StatusActivity.selectedCount, which this
            // method does not change.
            selectionVisible = true;
            multiSelectMode = true;
            ((StatusActivity) activity).turnOnMultipleNew();
            ((StatusActivity) activity).selectedArrayList.add((LocalVideo) items.get(getAdapterPosition()));
            ((StatusActivity) activity).tvSelectedCount.setText(String.valueOf(StatusActivity.selectedCount));
            // The full rebind makes every visible row reread selectionVisible and
            // highlightedPosition, which is how the pressed row shows its icon.
            highlightedPosition = getAdapterPosition();
            OfflineMediaAdapter.this.notifyDataSetChanged();
            return true;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Dispatch is by holder class; that class was chosen from the element's type in
        // getItemViewType, so the casts in each branch match.
        if (i != -1 && (viewHolder instanceof VideoViewHolder)) {
            int ratio = 2;
            // Half the system screen width minus 30 dp: a 1080 px screen at density 3 gives 540 −
            // 90 = 450 px.
            int width = (Resources.getSystem().getDisplayMetrics().widthPixels / ratio) - dpToPx(30).intValue();
            // the item width is taken from the first position only
            if (i == 0) {
                itemWidth = width;
            }
            if (items.get(i) != null) {
                VideoViewHolder videoViewHolder = (VideoViewHolder) viewHolder;
                VideoItemBinding binding = videoViewHolder.binding;
                // getItemViewType returns videoViewType only for LocalVideo elements, which is
                // what makes this cast hold.
                LocalVideo localVideo = (LocalVideo) items.get(i);
                if (!(localVideo == null || localVideo.getFilePath() == null)) {
                    String file = localVideo.getFilePath();
                    ConstraintSet newSet = new ConstraintSet();
                    newSet.clone(((VideoViewHolder) viewHolder).binding.container);
                    // A "width:height" ratio such as 1080:1920 makes thumbImage keep the media's
                    // proportions; clone copies the container's constraints, and applyTo writes
                    // the edited copy back.
                    newSet.setDimensionRatio(((VideoViewHolder) viewHolder).binding.thumbImage.getId(), localVideo.getWidth() + ":" + localVideo.getHeight());
                    newSet.applyTo(((VideoViewHolder) viewHolder).binding.container);
                    // The extension picks the loader: image files load as a drawable with the play
                    // icon hidden, video files load as a bitmap with the play icon shown, and
                    // other extensions start no load and leave both views as they were.
                    String extension = FileExtensions.getFileExtension(file);
                    if (Arrays.asList(FileExtensions.imageExtensions).contains(extension)) {
                        RequestManager requestManager = Glide.with(activity);
                        Uri uri = Uri.fromFile(new File(localVideo.getFilePath()));
                        // Both loads keep results in Glide's disk cache but skip the memory cache.
                        RequestBuilder request = requestManager.asDrawable();
                        // the load model is set on the request
                        request.load(uri);
                        ((RequestBuilder) ((RequestBuilder) request.diskCacheStrategy(DiskCacheStrategy.ALL)).skipMemoryCache(true)).into(binding.thumbImage);
                        binding.playIcon.setVisibility(View.GONE);
                    } else if (Arrays.asList(FileExtensions.videoExtensions).contains(extension))
                    {
                        // Loading a video file as a bitmap makes Glide decode a frame for the
                        // thumbnail.
                        RequestBuilder request = Glide.with(activity).asBitmap();
                        request.load(Uri.fromFile(new File(localVideo.getFilePath())));
                        ((RequestBuilder) ((RequestBuilder) request.diskCacheStrategy(DiskCacheStrategy.ALL)).skipMemoryCache(true)).into(binding.thumbImage);
                        binding.playIcon.setVisibility(View.VISIBLE);
                        binding.playIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    }

                }
                // Three rules run in order and the later ones win: the long-pressed row shows the
                // icon, then visibilityMode can override, then the selected-list check below has
                // the final say when the list is non-empty.
                if (selectionVisible) {
                    if (highlightedPosition == ((VideoViewHolder) viewHolder).getAdapterPosition()) {
                        binding.selectedIcon.setVisibility(View.VISIBLE);
                    }
                    if (visibilityMode == 1) {
                        binding.selectedIcon.setVisibility(View.VISIBLE);
                    } else if (visibilityMode == 2) {
                        binding.selectedIcon.setVisibility(View.GONE);
                    }
                } else {
                    binding.selectedIcon.setVisibility(View.GONE);
                }
                // Names are compared case-insensitively, so "clip.mp4" matches "CLIP.MP4"; a match
                // shows the icon and stops the loop, while each non-matching LocalVideo hides it.
                // The loop runs over the first selectedCount entries.
                if (((StatusActivity) activity).selectedArrayList.size() > 0) {
                    for (int j = 0; j < StatusActivity.selectedCount; j++) {
                        if (((StatusActivity) activity).selectedArrayList.get(j) instanceof LocalVideo) {
                            if (localVideo.getName().equalsIgnoreCase(((LocalVideo) ((StatusActivity) activity).selectedArrayList.get(j)).getName())) {
                                binding.selectedIcon.setVisibility(View.VISIBLE);
                                break;
                            }
                            binding.selectedIcon.setVisibility(View.GONE);
                        }
                    }
                }
            }
        } else if (i != -1 && (viewHolder instanceof AdMobViewHolder)) {

            // Card is itemWidth wide and itemWidth * 16 / 9 tall in integer math, e.g. 450 gives
            // 800, with 10 dp margins on every side.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemWidth, itemWidth * 16 / 9);
            layoutParams.setMargins(dpToPx(10), dpToPx(10), dpToPx(10), dpToPx(10));
            ((AdMobViewHolder) viewHolder).thumbCard.setLayoutParams(layoutParams);
            if (items.get(i) != null && (items.get(i) instanceof d.k.b.e.a.x.k)) {
                d.k.b.e.a.x.k unifiedNativeAd = (d.k.b.e.a.x.k) items.get(i);
                UnifiedNativeAdView adView = ((AdMobViewHolder) viewHolder).adView;
                ((AdMobViewHolder) viewHolder).adContainer.setVisibility(View.VISIBLE);
                ((AdMobViewHolder) viewHolder).noAdContainer.setVisibility(View.GONE);
                // Any exception while filling views is printed, and the row stays as far as it
                // got.
                try {
                    ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.e());
                    ((Button) adView.getCallToActionView()).setText(unifiedNativeAd.d());
                    if (!(unifiedNativeAd.c() == null || adView.getBodyView() == null)) {
                        final TextView textView = (TextView) adView.getBodyView();
                        String strDescription = unifiedNativeAd.c();
                        textView.setText(strDescription);
                        textView.setTextColor(ContextCompat.getColor(activity, R.color.white));
                        // The runnable runs after the text view has been laid out and receives the
                        // adapter, the view and the full text; the body view is then hidden.
                        textView.post(new TruncateRunnable(this, textView, strDescription));
                        adView.getBodyView().setVisibility(View.GONE);
                    }
                    d.k.b.e.a.x.c_2.b_2 adLogo = unifiedNativeAd.f();
                    if (unifiedNativeAd.h() != null) {
                        adView.getMediaView().setMediaContent(unifiedNativeAd.h());
                    }
                    // Each optional field below is hidden when its value is null; the icon takes
                    // its drawable from the object returned above.
                    if (adLogo == null) {
                        adView.getIconView().setVisibility(View.GONE);
                    } else {
                        ((ImageView) adView.getIconView()).setImageDrawable(adLogo.a());
                        adView.getIconView().setVisibility(View.VISIBLE);
                    }
                    if (unifiedNativeAd.i() == null) {
                        adView.getPriceView().setVisibility(View.GONE);
                    } else {
                        adView.getPriceView().setVisibility(View.GONE);
                        ((TextView) adView.getPriceView()).setText(unifiedNativeAd.i());
                    }
                    if (unifiedNativeAd.k() == null) {
                        adView.getStoreView().setVisibility(View.GONE);
                    } else {
                        adView.getStoreView().setVisibility(View.GONE);
                        ((TextView) adView.getStoreView()).setText(unifiedNativeAd.k());
                    }
                    if (unifiedNativeAd.j() == null) {
                        adView.getStarRatingView().setVisibility(View.GONE);
                    } else {
                        ((RatingBar) adView.getStarRatingView()).setRating(Float.parseFloat("" + unifiedNativeAd.j()));
                        adView.getStarRatingView().setVisibility(View.VISIBLE);
                    }
                    if (unifiedNativeAd.b() == null) {
                        adView.getAdvertiserView().setVisibility(View.GONE);
                    } else {
                        ((TextView) adView.getAdvertiserView()).setText(unifiedNativeAd.b());
                        adView.getAdvertiserView().setVisibility(View.VISIBLE);
                    }
                    // The ad is attached only after its child views are filled.
                    adView.setNativeAd(unifiedNativeAd);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                ((AdMobViewHolder) viewHolder).adContainer.setVisibility(View.GONE);
                ((AdMobViewHolder) viewHolder).noAdContainer.setVisibility(View.VISIBLE);
                try {
                    if (activity instanceof StatusActivity) {
                        int adCounter = MyUtil.adCounter;
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        } else if (i != -1 && (viewHolder instanceof FacebookAdViewHolder)) {
            FacebookAdViewHolder holder = (FacebookAdViewHolder) viewHolder;
            NativeAdItemBinding binding1 = holder.binding;
            // Only NativeAd elements map to facebookAdViewType, so this cast holds.
            NativeAd ad = (NativeAd) items.get(i);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemWidth, itemWidth * 16 / 9);
            layoutParams.setMargins(dpToPx(10), dpToPx(10), dpToPx(10), dpToPx(10));
            ((FacebookAdViewHolder) viewHolder).thumbCard.setLayoutParams(layoutParams);
            // A recycled holder's views may still be registered to an earlier ad, so they are
            // released before the new registration at the end of this branch.
            ad.unregisterView();
            AdOptionsView adChoicesView = new AdOptionsView(activity, ad, binding1.nativeAdContainer);
            // Clearing first keeps a recycled container from stacking options views from earlier
            // binds.
            binding1.adChoicesContainer.removeAllViews();
            binding1.adChoicesContainer.addView(adChoicesView, 0);
            binding1.nativeAdTitle.setText(ad.getAdvertiserName());
            binding1.nativeAdBody.setText(ad.getAdBodyText());
            binding1.nativeAdSocialContext.setText(ad.getAdSocialContext());
            // INVISIBLE instead of GONE keeps the button's space in the layout when there is no
            // call to action.
            binding1.nativeAdCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            binding1.nativeAdCallToAction.setText(ad.getAdCallToAction());
            binding1.nativeAdSponsoredLabel.setText(ad.getSponsoredTranslation());
            // Only the title and call-to-action views are passed as clickable for the ad.
            ArrayList<View> clickableViews = new ArrayList<>();
            clickableViews.add(binding1.nativeAdTitle);
            clickableViews.add(binding1.nativeAdCallToAction);
            ad.registerViewForInteraction(binding1.nativeAdUnit, binding1.nativeAdMedia, binding1.nativeAdIcon, clickableViews);
            binding1.nativeAdUnit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The list is kept by reference, so the caller must call the notify methods after changing it.
     */
    public OfflineMediaAdapter(ArrayList<Object> arrayList, Activity activity) {
        items = arrayList;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Plain instance fields; onCreateViewHolder compares against the same fields, so the ints only
     * need to differ from each other.
     */
    public int videoViewType = 1;
    public int unifiedAdViewType = 2;
    public int facebookAdViewType = 3;

    @Override
    public int getItemViewType(int position) {
        // A position of -1 is routed to the ad holder rather than read from the list.
        if (position == -1) {
            return unifiedAdViewType;
        }
        Object item = items.get(position);
        if (item instanceof d.k.b.e.a.x.k) {
            return unifiedAdViewType;
        }
        if (item instanceof NativeAd) {
            return facebookAdViewType;
        }
        if (item instanceof LocalVideo) {
            return videoViewType;
        }
        // Unknown element types fall back to the ad holder, whose bind then shows the no-ad
        // container.
        return unifiedAdViewType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Bindings are inflated without the parent, so the root's XML layout params are dropped
        // and RecyclerView supplies default ones.
        if (viewType == videoViewType) {
            return new VideoViewHolder(VideoItemBinding.inflate(LayoutInflater.from(activity)));
        } else if (viewType == facebookAdViewType) {
            return new FacebookAdViewHolder(NativeAdItemBinding.inflate(LayoutInflater.from(activity)));
        } else {
            AdContainerBinding binding = AdContainerBinding.inflate(LayoutInflater.from(activity));
            // The holder receives binding.rootLayout, so all of its findViewById lookups run
            // beneath that view.
            return new AdMobViewHolder(binding.rootLayout);
        }
    }

    /**
     * Uses the system display density and truncates toward zero: 10 dp at density 2.75 gives 27.5,
     * stored as 27.
     */
    public final Integer dpToPx(Integer nDp) {
        return (int) (nDp * Resources.getSystem().getDisplayMetrics().density);
    }
}
