/*
 * Feeds a RecyclerView grid from one mixed list holding LocalVideo entries, com.facebook.ads
 * NativeAd entries, d.k.b.e.a.x.k entries, and null or other placeholders. getItemViewType maps
 * each entry's class to a view type, onCreateViewHolder builds the matching holder, and
 * onBindViewHolder fills it. Video rows get a thumbnail shaped by their aspect ratio. Ad rows get
 * a card sized from the shared itemWidth and are filled from the ad object, or switched to their
 * no-ad view. A tap on a video hands its position to the host, which must be a CollectionActivity,
 * and asks it to show an interstitial.
 */
package app.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.AdContainerBinding;
import app.ui.binding.CreatedFrameItemBinding;
import app.ui.binding.NativeAdItemBinding;
import app.util.AppUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.CollectionActivity;
import com.jalvomex.storymaker.model.LocalVideo;
import com.jalvomex.storymaker.utils.MyUtil;

import java.util.ArrayList;

public class FeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The runtime class of each element, checked in getItemViewType, picks its cell. Null and
     * unrecognised entries get the ad container cell.
     */
    public ArrayList<Object> items;
    public Activity activity;
    /**
     * Codes returned by getItemViewType. onCreateViewHolder tests only video and native; every
     * other code, viewTypeAd included, falls through to the ad container.
     */
    public int viewTypeVideo = 1, viewTypeAd = 2, viewTypeNativeAd = 3;
    /**
     * Half the screen width minus 30dp, also set again while binding the video at position 0. Ad
     * cells use it for their size.
     */
    public int itemWidth = Resources.getSystem().getDisplayMetrics().widthPixels / 2 - dpToPx(30);

    /**
     * Cell for a LocalVideo. The whole card is the click target, registered once when the holder
     * is built.
     */
    public class CollectionVideoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public CreatedFrameItemBinding binding;

        public CollectionVideoViewHolder(CreatedFrameItemBinding binding) {
            super(binding.rootView);

            this.binding = binding;

            binding.cardView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                AppUtils.playSound(activity, R.raw.tap_sound);

                ((CollectionActivity) activity).lastClicked = getAdapterPosition();

                ((CollectionActivity) activity).strClickButton = "PlayVideo";
                ((CollectionActivity) activity).showInterstitialAd();
            }
        }
    }

    /**
     * Cell used for d.k.b.e.a.x.k entries and for null or unknown entries. It holds both an ad
     * container and a no-ad container, and each bind makes one of them visible.
     */
    public class UnifiedAdViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout noAdContainer, adContainer;
        public UnifiedNativeAdView adView;
        public CardView thumbCard;

        public UnifiedAdViewHolder(View view) {
            super(view);

            adContainer = view.findViewById(R.id.rladView);
            noAdContainer = view.findViewById(R.id.rlNoadView);
            // Each child view is registered with the UnifiedNativeAdView once, here in the
            // constructor. Later binds only set content and visibility on these views.
            adView = view.findViewById(R.id.ad_view);


            thumbCard = view.findViewById(R.id.cv_video_thumb);
            LinearLayout llparent = view.findViewById(R.id.llparent);
            //  here are the views that will be populated with ad data...
            adView.setMediaView((com.google.android.gms.ads.formats.MediaView) view.findViewById(R.id.ad_media));
            adView.setHeadlineView(view.findViewById(R.id.ad_headline));
            adView.setBodyView(view.findViewById(R.id.ad_body));
            adView.setCallToActionView(view.findViewById(R.id.ad_call_to_action));
            adView.setIconView(view.findViewById(R.id.ad_icon));
            adView.setPriceView(view.findViewById(R.id.ad_price));
            adView.setStarRatingView(view.findViewById(R.id.ad_stars));
            adView.setStoreView(view.findViewById(R.id.ad_store));
            adView.setAdvertiserView(view.findViewById(R.id.ad_advertiser));
        }
    }

    /**
     * Cell for com.facebook.ads NativeAd entries. Its thumbnail card is resized on every bind, in
     * the same way as the other ad cell.
     */
    public class NativeAdViewHolder extends RecyclerView.ViewHolder {

        public CardView thumbCard;
        public NativeAdItemBinding binding;

        public NativeAdViewHolder(NativeAdItemBinding binding) {
            super(binding.rootView);
            thumbCard = binding.videoThumbCard;
            this.binding = binding;
        }
    }

    public FeedAdapter(ArrayList<Object> items, Activity activity) {
        this.items = items;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position != RecyclerView.NO_POSITION) {

            if (holder instanceof CollectionVideoViewHolder) {
                CollectionVideoViewHolder vHolder = (CollectionVideoViewHolder) holder;
                LocalVideo localVideo = (LocalVideo) items.get(vHolder.getAdapterPosition());

                // Same formula as itemWidth's initializer. For example, a 1080 px screen at
                // density 2.75 gives 540 - 82 = 458 px.
                int width = Resources.getSystem().getDisplayMetrics().widthPixels / 2 - dpToPx(30);
                // Refreshed only while binding the first row, so ad cards bound later use the
                // value from that bind.
                if (position == 0) itemWidth = width;

                ConstraintSet constraintSet = new ConstraintSet();

                constraintSet.clone(vHolder.binding.container);
                // A ratio string such as "1080:1920" makes the thumbnail's height follow the
                // video's own shape at whatever width the layout gives it.
                constraintSet.setDimensionRatio(vHolder.binding.imageView.getId(), localVideo.getWidth() + ":" + localVideo.getHeight());
                constraintSet.applyTo(vHolder.binding.container);


                String file_path = localVideo.getFilePath();
                int mode = MyUtil.mode;

                try {
                    // Loads a bitmap of the file path with no disk cache and no memory cache, so
                    // the image is decoded from the file again on every bind. Any exception while
                    // building the request is swallowed.
                    RequestBuilder<?> requestBuilder = Glide.with(activity).asBitmap();
                    requestBuilder.load(localVideo.getFilePath());
                    RequestBuilder<?> requestBuilder2 =  requestBuilder.diskCacheStrategy(DiskCacheStrategy.NONE);
                    RequestBuilder<?> requestBuilder3 = (RequestBuilder<?>)requestBuilder2.skipMemoryCache(true);
                    requestBuilder3.into(vHolder.binding.imageView);
                } catch (Exception e) {
                }
            }

            else if (holder instanceof UnifiedAdViewHolder) {

                // Ad cards are itemWidth wide with a 16:9 portrait height in integer math, for
                // example 458 * 16 / 9 = 814 px, plus 10dp margins on all four sides.
                LinearLayout.LayoutParams thumbCardParams = new LinearLayout.LayoutParams(
                        itemWidth, (itemWidth * 16 /9));
                thumbCardParams.setMargins(dpToPx(10), dpToPx(10), dpToPx(10), dpToPx(10));
                UnifiedAdViewHolder vHolder = (UnifiedAdViewHolder) holder;
                vHolder.thumbCard.setLayoutParams(thumbCardParams);


                // Null or any entry not of type d.k.b.e.a.x.k gets the no-ad view. The method
                // returns in every path of this block, so nothing below runs for placeholders.
                if (items.get(position) == null || !(items.get(position) instanceof d.k.b.e.a.x.k)) {
                    //if no native ad to display, show no ads view
                    vHolder.adContainer.setVisibility(View.GONE);
                    vHolder.noAdContainer.setVisibility(View.VISIBLE);

                    try {

                        if (activity instanceof CollectionActivity)
                            if (MyUtil.mode == 1) return;

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
                //if has ads, show ad views and hide no ads view
                vHolder.adContainer.setVisibility(View.VISIBLE);
                vHolder.noAdContainer.setVisibility(View.GONE);
                // Optional fields are null-checked one by one and their views hidden when absent.
                // An exception anywhere prints its stack trace and leaves the remaining views as
                // they were.
                d.k.b.e.a.x.k drawNativeAd = (d.k.b.e.a.x.k) items.get(position);
                //Populate GoogleNative Ad views with data
                try {
                    //Headline
                    ((TextView) vHolder.adView.getHeadlineView()).setText(drawNativeAd.e());

                    //Call To Action
                    ((Button) vHolder.adView.getCallToActionView())
                            .setText(drawNativeAd.d());

                    //description text
                    if (drawNativeAd.c() != null &&
                            vHolder.adView.getBodyView() != null) {
                        TextView descriptionTextView = (TextView) vHolder.adView.getBodyView();

                        String text = drawNativeAd.c();
                        descriptionTextView.setText(text);
                        descriptionTextView.setTextColor(ContextCompat.getColor(activity,
                                R.color.white));

                        // Posted so the EllipsizeRunnable runs after the view's next layout pass,
                        // when its line count is known.
                        descriptionTextView.post(new EllipsizeRunnable(this, descriptionTextView, text));

                        vHolder.adView.getBodyView().setVisibility(View.GONE);
                    }

                    //Icon
                    d.k.b.e.a.x.c_2.b_2 nativeAdIcon = drawNativeAd.f();
                    if (drawNativeAd.h() != null) {
                        vHolder.adView.getMediaView()
                                .setMediaContent(drawNativeAd.h());
                    }
                    if (nativeAdIcon == null) {
                        vHolder.adView.getIconView().setVisibility(View.GONE);
                    } else {
                        ((ImageView) vHolder.adView.getIconView())
                                .setImageDrawable(nativeAdIcon.a());
                        vHolder.adView.getIconView().setVisibility(View.VISIBLE);
                    }

                    //Price
                    if (drawNativeAd.i() == null) {
                        vHolder.adView.getPriceView().setVisibility(View.GONE);
                    } else {

                        vHolder.adView.getPriceView().setVisibility(View.GONE);

                        ((TextView) vHolder.adView.getPriceView())
                                .setText(drawNativeAd.i());
                    }

                    //Store
                    if (drawNativeAd.k() == null) {
                        vHolder.adView.getStoreView().setVisibility(View.GONE);
                    } else {

                        vHolder.adView.getStoreView().setVisibility(View.GONE);
                        ((TextView) vHolder.adView.getStoreView())
                                .setText(drawNativeAd.k());
                    }

                    //Stars
                    if (drawNativeAd.j() == null) {
                        vHolder.adView.getStarRatingView().setVisibility(View.GONE);
                    } else {
                        ((RatingBar) vHolder.adView.getStarRatingView())
                                .setRating(Float.parseFloat(drawNativeAd.j() + ""));
                        vHolder.adView.getStarRatingView().setVisibility(View.VISIBLE);
                    }

                    //advertiser
                    if (drawNativeAd.b() == null) {
                        vHolder.adView.getAdvertiserView().setVisibility(View.GONE);
                    } else {
                        ((TextView) vHolder.adView.getAdvertiserView())
                                .setText(drawNativeAd.b());
                        vHolder.adView.getAdvertiserView().setVisibility(View.VISIBLE);
                    }


                    // Called last, after every asset view has its content and visibility set.
                    vHolder.adView.setNativeAd(drawNativeAd);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            else if (holder instanceof NativeAdViewHolder) {


                NativeAdViewHolder vHolder = (NativeAdViewHolder) holder;
                NativeAdItemBinding binding = vHolder.binding;
                // The cast holds because getItemViewType returns viewTypeNativeAd only for
                // NativeAd entries.
                NativeAd nativeAd = (NativeAd) items.get(position);

                LinearLayout.LayoutParams thumbCardParams = new LinearLayout.LayoutParams(
                        itemWidth, (itemWidth * 16 /9));
                thumbCardParams.setMargins(dpToPx(10), dpToPx(10), dpToPx(10), dpToPx(10));
                vHolder.thumbCard.setLayoutParams(thumbCardParams);


                // A new AdOptionsView is built on each bind. removeAllViews first ensures a
                // recycled holder ends up with only one in its container.
                AdOptionsView adOptionsView =
                        new AdOptionsView(activity, nativeAd, binding.nativeAdContainer);
                binding.adChoicesContainer.removeAllViews();
                binding.adChoicesContainer.addView(adOptionsView, 0);

                //  here are all the views that will be populated with ad data...
                MediaView nativeAdIcon = binding.nativeAdIcon;
                MediaView nativeAdMedia = binding.nativeAdMedia;
                TextView nativeAdTitle = binding.nativeAdTitle;
                TextView nativeAdBody = binding.nativeAdBody;
                TextView sponsoredLabel = binding.nativeAdSponsoredLabel;
                Button nativeAdCallToAction = binding.nativeAdCallToAction;
                TextView nativeAdSocialContext = binding.nativeAdSocialContext;


                // Set the Text.
                if (nativeAd.getAdvertiserName() != null)
                    nativeAdTitle.setText(nativeAd.getAdvertiserName());
                if (nativeAd.getAdBodyText() != null)
                    nativeAdBody.setText(nativeAd.getAdBodyText());
                if (nativeAd.getAdSocialContext() != null)
                    nativeAdSocialContext.setText(nativeAd.getAdSocialContext());

                // INVISIBLE rather than GONE keeps the button's space in the layout when the ad
                // has no call to action.
                nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                if (nativeAd.getAdCallToAction() != null)
                    nativeAdCallToAction.setText(nativeAd.getAdCallToAction());

                if (nativeAd.getSponsoredTranslation() != null)
                    sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

                // Create a list of clickable views
                ArrayList<View> clickableViews = new ArrayList<>();
                // Only the title and the call-to-action button are passed as clickable views to
                // registerViewForInteraction.
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);

                // Register the Title and CTA button to listen for clicks.
                nativeAd.registerViewForInteraction(
                        binding.nativeAdContainer, nativeAdIcon, nativeAdMedia, clickableViews);
                binding.nativeAdContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == viewTypeVideo) {
            View v = LayoutInflater.from(activity).inflate(R.layout.row_created_frames, null, false);
            // Views are looked up by hand. i2 always holds the ID currently being checked, so the
            // exception below names the first required view that is missing.
            int i2 = R.id.clCreated;
            ConstraintLayout clCreated = v.findViewById(R.id.clCreated);
            if (clCreated != null) {
                i2 = R.id.cv_downloaded_images;
                CardView cardView = (CardView) v.findViewById(R.id.cv_downloaded_images);
                if (cardView != null) {
                    i2 = R.id.iv_downloaded_thumb;
                    ImageView iv_downloaded_thumb = v.findViewById(R.id.iv_downloaded_thumb);
                    if (iv_downloaded_thumb != null) {
                        i2 = R.id.ivPlay;
                        ImageView ivPlay = v.findViewById(R.id.ivPlay);
                        if (ivPlay != null) {
                            CreatedFrameItemBinding binding = new CreatedFrameItemBinding((LinearLayout) v, clCreated, cardView, iv_downloaded_thumb, ivPlay);
                            return new CollectionVideoViewHolder(binding);
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(i2)));
        } else if (viewType == viewTypeNativeAd) {
            NativeAdItemBinding binding = NativeAdItemBinding
                    .inflate(LayoutInflater.from(activity));
            return new NativeAdViewHolder(binding);
        }
        // Any view type other than video or native, viewTypeAd included, gets the ad container
        // layout.
        AdContainerBinding binding = AdContainerBinding.inflate(LayoutInflater.from(activity));
        return new UnifiedAdViewHolder(binding.rootLayout);
    }

    @Override
    public int getItemViewType(int position) {
        // Checks run in this order: d.k.b.e.a.x.k, NativeAd, LocalVideo. Null and any other class
        // fall through to viewTypeAd, as does NO_POSITION.
        if (position != RecyclerView.NO_POSITION) {
            Object item = items.get(position);
            if (item instanceof d.k.b.e.a.x.k) {
                return viewTypeAd;
            } else if (item instanceof NativeAd) {
                return viewTypeNativeAd;
            } else if (item instanceof LocalVideo) {
                return viewTypeVideo;
            } else {
                return viewTypeAd;
            }
        }
        return viewTypeAd;
    }

    /**
     * Truncates rather than rounds: 10dp at density 2.625 gives 26 px. It reads the system display
     * metrics, not the activity's.
     */
    public final Integer dpToPx(Integer dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * density);
    }
}
