/*
 * Feeds a RecyclerView from one mixed list holding template entries of two response types,
 * NativeAd objects and objects of class k. getItemViewType maps each entry's class to a view-type
 * code, onCreateViewHolder builds the matching holder, and onBindViewHolder fills it by checking
 * the holder's class. Template rows are sized from the screen width and the template's own aspect
 * ratio, and binding position 0 records firstItemWidth, which ad rows reuse to size a 9:16 card,
 * so an ad bound before position 0 gets a stale or zero width. Taps on templates store the choice
 * in the host Activity and then call its showInterstitialAd.
 */
package app.adapter;

import android.annotation.SuppressLint;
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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.HomeActivity;
import com.jalvomex.storymaker.activity.LikedVideosActivity;
import com.jalvomex.storymaker.activity.TemplateAllActivity;
import com.jalvomex.storymaker.model.Response4KTemplates;
import com.jalvomex.storymaker.model.ResponseMVTemplates;

import app.ui.binding.AdContainerBinding;
import app.ui.binding.GridItemBinding;
import app.ui.binding.NativeAdItemBinding;
import app.ui.binding.RowBinding;
import app.util.AdUtils;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class TemplateListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list is kept by reference, not copied, so edits the caller makes to it are seen by
     * getItemCount and by the next bind; each entry's class, not its position, decides how it is
     * shown.
     */
    public ArrayList<Object> items;
    public Activity activity;
    public String categoryName;
    public int categoryId;
    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder; the two must
     * agree, because any code not matched there falls through to the AdmobAdViewHolder.
     */
    public int TYPE_TEMPLATE = 1;
    public int TYPE_AD_ADMOB = 2;
    public int TYPE_AD_FB = 3;
    public int TYPE_HEADER = 4;
    /**
     * Pixel width of the card bound at position 0, written during that bind and read by both ad
     * branches. It starts at 0 and keeps its previous value when the size computation throws
     * before the assignment, for example when a template reports width 0.
     */
    public int firstItemWidth = 0;

    /**
     * Checks run in order and the first matching class wins; both template response types share
     * TYPE_TEMPLATE. A -1 position, a null entry or an entry of any other class all give
     * TYPE_AD_ADMOB, whose bind then shows the no-ad placeholder for anything that is not a k.
     */
    @Override
    public int getItemViewType(int i) {
        if (i != -1) {
            Object obj = items.get(i);
            if (obj instanceof d.k.b.e.a.x.k) {
                return TYPE_AD_ADMOB;
            }
            if (obj instanceof NativeAd) {
                return TYPE_AD_FB;
            }
            if (obj instanceof Response4KTemplates.Templates) {
                return TYPE_TEMPLATE;
            }
            if (obj instanceof ResponseMVTemplates.Templates) {
                return TYPE_TEMPLATE;
            }
            return TYPE_AD_ADMOB;
        }
        return TYPE_AD_ADMOB;
    }

    /**
     * Picks a branch by the holder's class, then by the entry's class inside the template branch.
     * The click listeners set here capture i as it was at bind time, so a later tap reads
     * items.get(i) at that index even if the list has shifted since.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(RecyclerView.ViewHolder webAddress, int i) {
        if (i != -1 && (webAddress instanceof TemplateViewHolder)) {
            GridItemBinding binding = ((TemplateViewHolder) webAddress).binding;
            if (items.get(i) instanceof Response4KTemplates.Templates) {
                Response4KTemplates.Templates templates = (Response4KTemplates.Templates) items.get(i);

                binding.titleView.setText(templates.getTitle());

                // The thumbView, whose click handles the see-more action, is visible only on the
                // last row and only when the host is HomeActivity; it is set to GONE in every
                // other case because holders are recycled.
                if (activity instanceof HomeActivity) {
                    if (i == items.size() - 1) {
                        binding.thumbView.setVisibility(View.VISIBLE);
                    } else {
                        binding.thumbView.setVisibility(View.GONE);
                    }
                } else {
                    binding.thumbView.setVisibility(View.GONE);
                }

                try {
                    // Card width is half the screen minus 30dp, and height keeps the template's
                    // aspect ratio with integer division: on a 1080 px wide screen at density 3,
                    // width = 540 - 90 = 450, and a 720x1280 template gives height 450*1280/720 =
                    // 800. A zero template width throws ArithmeticException, which is swallowed
                    // and leaves the card's earlier layout params in place.
                    int width = (Resources.getSystem().getDisplayMetrics().widthPixels / 2) - this.dpToPx(30);
                    int height = (width * templates.getHeight()) / templates.getWidth();
                    // Only position 0 sets firstItemWidth, so ad rows match the first template's
                    // width.
                    if (i == 0) {
                        firstItemWidth = width;
                    }
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
                    params.setMargins(dpToPx(10), dpToPx(10), dpToPx(10), dpToPx(10));
                    binding.cardView.setLayoutParams(params);
                } catch (Exception ignored) {
                }
                binding.titleView.setText(templates.getTitle());
                // The heart shows filled when AppUtils.containsId reports this template's id as
                // liked. The click handler asks again at tap time instead of trusting the icon, so
                // the toggle follows the stored state even if it changed after the bind.
                if(AppUtils.containsId(activity, templates.getId())){
                    binding.iconView.setImageResource(R.drawable.ic_heart_fill_red);
                }else {
                    binding.iconView.setImageResource(R.drawable.ic_heart_border_white);
                }
                binding.iconView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (i != -1) {
                            AppUtils.playSound(activity, R.raw.sound_wave);
                            if(AppUtils.containsId(activity, templates.getId())){
                                AdUtils.removeLikedVideo(activity, templates.getId());
                                binding.iconView.setImageResource(R.drawable.ic_heart_border_white);
                            }else {
                                AdUtils.addLikedVideo(activity, templates.getId());
                                binding.iconView.setImageResource(R.drawable.ic_heart_fill_red);
                            }
                        }
                    }
                });
                // Thumbnails are cached on disk only, skipping Glide's memory cache, and drawn
                // with 9 px rounded corners; any exception thrown while starting the load is
                // ignored.
                try {
                    Glide.with(activity)
                            .load(templates.getThumb_url())
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(true)
                            .transform(new RoundedCorners(9))
                            .into(binding.actionIcon);
                } catch (Exception ignored) {
                }
                // i is checked against items.size() before the entry is cast, so a position past
                // the end does nothing. HomeActivity receives the template object itself, while
                // TemplateAllActivity and LikedVideosActivity receive the position; in each case
                // the selection and mClickButton are written before showInterstitialAd is called,
                // and any other host gets only the tap sound.
                binding.infoLayout.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (i != -1 && i < items.size()) {
                            AppUtils.playSound(activity, R.raw.tap_sound);
                            if (activity instanceof HomeActivity) {
                                ((HomeActivity) activity).mClickedTemplates4K = (Response4KTemplates.Templates) items.get(i);
                                ((HomeActivity) activity).mClickButton = "rvHomeTemplateClick4k";
                                ((HomeActivity) activity).showInterstitialAd();
                            } else if (activity instanceof TemplateAllActivity) {
                                ((TemplateAllActivity) activity).clickPosition = i;
                                ((TemplateAllActivity) activity).mClickButton = "rvTemplateList";
                                ((TemplateAllActivity) activity).showInterstitialAd();
                            } else if (activity instanceof LikedVideosActivity) {
                                ((LikedVideosActivity) activity).clickPosition = i;
                                ((LikedVideosActivity) activity).mClickButton = "rvTemplateList";
                                ((LikedVideosActivity) activity).showInterstitialAd();
                            }
                        }
                    }
                });
                // Acts only for HomeActivity and only when the adapter was built with a category
                // name; it copies categoryName and categoryId into the activity before calling
                // showInterstitialAd.
                binding.thumbView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (i != -1) {
                            if (activity instanceof HomeActivity) {
                                if (categoryName != null) {
                                    ((HomeActivity) activity).mClickButton = "seeMoreVideo";
                                    ((HomeActivity) activity).seeMoreCatName = categoryName;
                                    ((HomeActivity) activity).seeMoteCatId = categoryId;
                                    ((HomeActivity) activity).showInterstitialAd();
                                }
                            }
                        }
                    }
                });
            } else if (items.get(i) instanceof ResponseMVTemplates.Templates) {
                ResponseMVTemplates.Templates templates = (ResponseMVTemplates.Templates) items.get(i);
                // The premium badge appears only when is_premium is exactly 1 and is hidden
                // otherwise, since a recycled holder may still show it from an earlier row.
                if (templates.is_premium == 1) {
                    binding.badgeView.setVisibility(View.VISIBLE);
                }else {
                    binding.badgeView.setVisibility(View.GONE);
                }
                binding.titleView.setText(templates.getTitle());
                if (activity instanceof HomeActivity) {
                    if (i == items.size() - 1) {
                        binding.thumbView.setVisibility(View.VISIBLE);
                    } else {
                        binding.thumbView.setVisibility(View.GONE);
                    }
                } else {
                    binding.thumbView.setVisibility(View.GONE);
                }
                // On HomeActivity, MV cards are a third of the screen wide with no margin
                // subtracted, a 5dp top margin and the title capped to the card width: a 1080 px
                // screen gives width 360, and a 1080x1920 template gives height 360*1920/1080 =
                // 640. Other hosts use the same half-width sizing as the 4K branch.
                if (activity instanceof HomeActivity) {
                    try {
                        int width = (Resources.getSystem().getDisplayMetrics().widthPixels / 3);
                        int height = (width * templates.getHeight()) / templates.getWidth();
                        if (i == 0) {
                            firstItemWidth = width;
                        }
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
                        params.setMargins(dpToPx(10), dpToPx(5), dpToPx(10), dpToPx(10));
                        binding.cardView.setLayoutParams(params);
                        binding.titleView.setMaxWidth(width);
                    } catch (Exception ignored) {
                    }
                } else {
                    try {
                        int width = (Resources.getSystem().getDisplayMetrics().widthPixels / 2) - this.dpToPx(30);
                        int height = (width * templates.getHeight()) / templates.getWidth();
                        if (i == 0) {
                            firstItemWidth = width;
                        }
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
                        params.setMargins(dpToPx(10), dpToPx(10), dpToPx(10), dpToPx(10));
                        binding.cardView.setLayoutParams(params);
                    } catch (Exception ignored) {
                    }
                }
                binding.titleView.setText(templates.getTitle());

                // Same like toggle as the 4K branch, keyed by this template's id.
                if(AppUtils.containsId(activity, templates.getId())){
                    binding.iconView.setImageResource(R.drawable.ic_heart_fill_red);
                }else {
                    binding.iconView.setImageResource(R.drawable.ic_heart_border_white);
                }
                binding.iconView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (i != -1) {
                            AppUtils.playSound(activity, R.raw.sound_wave);
                            if(AppUtils.containsId(activity, templates.getId())){
                                AdUtils.removeLikedVideo(activity, templates.getId());
                                binding.iconView.setImageResource(R.drawable.ic_heart_border_white);
                            }else {
                                AdUtils.addLikedVideo(activity, templates.getId());
                                binding.iconView.setImageResource(R.drawable.ic_heart_fill_red);
                            }
                        }
                    }
                });
                try {
                    Glide.with(activity)
                            .load(templates.getThumb_url())
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(true)
                            .transform(new RoundedCorners(9))
                            .into(binding.actionIcon);
                } catch (Exception ignored) {
                }
                // Same routing as the 4K handler, but HomeActivity gets the object in
                // mClickedTemplatesMv with the tag "rvHomeTemplateClickMv".
                binding.infoLayout.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (i != -1) {
                            AppUtils.playSound(activity, R.raw.tap_sound);
                            if (activity instanceof HomeActivity) {
                                ((HomeActivity) activity).mClickedTemplatesMv = (ResponseMVTemplates.Templates) items.get(i);
                                ((HomeActivity) activity).mClickButton = "rvHomeTemplateClickMv";
                                ((HomeActivity) activity).showInterstitialAd();
                            } else if (activity instanceof TemplateAllActivity) {
                                ((TemplateAllActivity) activity).clickPosition = i;
                                ((TemplateAllActivity) activity).mClickButton = "rvTemplateList";
                                ((TemplateAllActivity) activity).showInterstitialAd();
                            } else if (activity instanceof LikedVideosActivity) {
                                ((LikedVideosActivity) activity).clickPosition = i;
                                ((LikedVideosActivity) activity).mClickButton = "rvTemplateList";
                                ((LikedVideosActivity) activity).showInterstitialAd();
                            }
                        }
                    }
                });
                // Same as the 4K see-more handler, tagged "seeMoreVideoMv" instead.
                binding.thumbView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (i != -1) {
                            if (activity instanceof HomeActivity) {
                                if (categoryName != null) {
                                    ((HomeActivity) activity).mClickButton = "seeMoreVideoMv";
                                    ((HomeActivity) activity).seeMoreCatName = categoryName;
                                    ((HomeActivity) activity).seeMoteCatId = categoryId;
                                    ((HomeActivity) activity).showInterstitialAd();
                                }
                            }
                        }
                    }
                });
            }
        } else if (i != -1 && (webAddress instanceof AdmobAdViewHolder)) {
            // Ad cards copy the first template's width and set height to width*16/9, e.g. 450 x
            // 800; if position 0 has not been bound yet, firstItemWidth is 0 and the card gets 0 x
            // 0 params.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(firstItemWidth, firstItemWidth*16/9);
            params.setMargins(dpToPx(10), dpToPx(10), dpToPx(10), dpToPx(10));
            ((AdmobAdViewHolder) webAddress).cardView.setLayoutParams(params);
            // Entries that reach this holder but are null or not a k, which getItemViewType sends
            // here by default, show the no-ad layout instead.
            if (items.get(i) == null || !(items.get(i) instanceof d.k.b.e.a.x.k)) {
                ((AdmobAdViewHolder) webAddress).adLayout.setVisibility(View.GONE);
                ((AdmobAdViewHolder) webAddress).noAdLayout.setVisibility(View.VISIBLE);
            } else {
                d.k.b.e.a.x.k unifiedNativeAd = (d.k.b.e.a.x.k) items.get(i);
                d.k.b.e.a.x.c_2.b_2 icon = null;
                UnifiedNativeAdView adView = ((AdmobAdViewHolder) webAddress).unifiedAdView;
                // All asset filling shares one try block: an exception stops the remaining steps
                // and is only printed, and the ad layout is still made visible below, possibly
                // only partly filled.
                try {
                    ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.e());
                    ((Button) adView.getCallToActionView()).setText(unifiedNativeAd.d());
                    // The body text is set, colored white and handed to EllipsizeTextRunnable
                    // through post, so the two-line trim runs later on the view's message queue
                    // rather than during the bind; the body view is hidden right after.
                    if (unifiedNativeAd.c() != null && adView.getBodyView() != null) {
                        TextView textView = (TextView) adView.getBodyView();
                        String adBodyText = unifiedNativeAd.c();
                        textView.setText(adBodyText);
                        textView.setTextColor(ContextCompat.getColor(activity, R.color.white));
                        textView.post(new EllipsizeTextRunnable(this, textView, adBodyText));
                        adView.getBodyView().setVisibility(View.GONE);
                    }
                    icon = unifiedNativeAd.f();
                    if (unifiedNativeAd.h() != null) {
                        adView.getMediaView().setMediaContent(unifiedNativeAd.h());
                    }
                    // Visibility is set in both cases because a recycled holder may carry the
                    // previous ad's state.
                    if (icon == null) {
                        adView.getIconView().setVisibility(View.GONE);
                    } else {
                        ((ImageView) adView.getIconView()).setImageDrawable(icon.a());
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
                    // setNativeAd is called last, after every asset view holds this ad's content.
                    adView.setNativeAd(unifiedNativeAd);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ((AdmobAdViewHolder) webAddress).adLayout.setVisibility(View.VISIBLE);
                ((AdmobAdViewHolder) webAddress).noAdLayout.setVisibility(View.GONE);
            }
        } else if (i != -1 && (webAddress instanceof FbAdViewHolder)) {
            NativeAdItemBinding binding = ((FbAdViewHolder) webAddress).binding;
            NativeAd unifiedNativeAd = (NativeAd) items.get(i);
            if (unifiedNativeAd != null) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(firstItemWidth, firstItemWidth*16/9);
                params.setMargins(dpToPx(10), dpToPx(10), dpToPx(10), dpToPx(10));
                ((FbAdViewHolder) webAddress).cardView.setLayoutParams(params);

                // The options view is rebuilt on each bind and the container is emptied first, so
                // a recycled holder never stacks a second options icon.
                AdOptionsView adOptionsView = new AdOptionsView(activity, unifiedNativeAd, binding.nativeAdContainer);
                binding.adChoicesContainer.removeAllViews();
                binding.adChoicesContainer.addView(adOptionsView, 0);

                MediaView nativeAdIcon = binding.nativeAdIcon;
                TextView nativeAdTitle = binding.nativeAdTitle;
                MediaView nativeAdMedia = binding.nativeAdMedia;
                TextView nativeAdSocialContext = binding.nativeAdSocialContext;
                TextView nativeAdBody = binding.nativeAdBody;
                TextView sponsoredLabel = binding.nativeAdSponsoredLabel;
                Button nativeAdCallToAction = binding.nativeAdCallToAction;

                // Setting the Text.
                if (unifiedNativeAd.getAdvertiserName() != null)
                    nativeAdTitle.setText(unifiedNativeAd.getAdvertiserName());
                // Here and above, each text is set only when non-null, so a missing field keeps
                // whatever a recycled holder last showed.
                if (unifiedNativeAd.getAdBodyText() != null)
                    nativeAdBody.setText(unifiedNativeAd.getAdBodyText());
                if (unifiedNativeAd.getAdSocialContext() != null)
                    nativeAdSocialContext.setText(unifiedNativeAd.getAdSocialContext());
                // INVISIBLE rather than GONE keeps the button's space, so the layout does not
                // shift between ads with and without a call to action.
                nativeAdCallToAction.setVisibility(unifiedNativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                if (unifiedNativeAd.getAdCallToAction() != null)
                    nativeAdCallToAction.setText(unifiedNativeAd.getAdCallToAction());
                if (unifiedNativeAd.getSponsoredTranslation() != null)
                    sponsoredLabel.setText(unifiedNativeAd.getSponsoredTranslation());
                // Only the title and the call-to-action button are clickable.
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);
                // Registration comes after the text is filled and ties the ad to nativeAdUnit,
                // nativeAdMedia and nativeAdIcon.
                unifiedNativeAd.registerViewForInteraction(
                        binding.nativeAdUnit,
                        nativeAdMedia,
                        nativeAdIcon,
                        clickableViews);

                binding.nativeAdUnit.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Builds a holder for each view-type code: TYPE_TEMPLATE inflates row_template and binds its
     * views by hand, TYPE_AD_FB and TYPE_HEADER use their own layouts, and every other code,
     * TYPE_AD_ADMOB included, produces an AdmobAdViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (i == TYPE_TEMPLATE) {
            // Inflating with a null parent means the root's XML layout params are not applied; the
            // template bind sets the card's params itself.
            View webAddress = LayoutInflater.from(activity).inflate(R.layout.row_template, null, false);
            // resourceID always holds the view being looked up, so a missing one can be reported by name
            int resourceID = R.id.cv_video_thumb;
            // The lookups nest, so a binding is built only when all eight views exist; otherwise
            // control falls out to the throw below.
            CardView videoThumbCard = webAddress.findViewById(R.id.cv_video_thumb);
            if (videoThumbCard != null) {
                resourceID = R.id.ivFavourite;
                ImageView favouriteIcon = webAddress.findViewById(R.id.ivFavourite);
                if (favouriteIcon != null) {
                    resourceID = R.id.ivRightArraow;
                    ImageView rightArrowIcon = webAddress.findViewById(R.id.ivRightArraow);
                    if (rightArrowIcon != null) {
                        resourceID = R.id.ivpremium;
                        ImageView premiumIcon = webAddress.findViewById(R.id.ivpremium);
                        if (premiumIcon != null) {
                            resourceID = R.id.parentLayout;
                            LinearLayout parentLayout = webAddress.findViewById(R.id.parentLayout);
                            if (parentLayout != null) {
                                resourceID = R.id.rlTitle;
                                RelativeLayout titleLayout = webAddress.findViewById(R.id.rlTitle);
                                if (titleLayout != null) {
                                    resourceID = R.id.tv_video_name;
                                    TextView videoName = webAddress.findViewById(R.id.tv_video_name);
                                    if (videoName != null) {
                                        resourceID = R.id.video_list_thumb;
                                        ImageView videoThumb = webAddress.findViewById(R.id.video_list_thumb);
                                        if (videoThumb != null) {
                                            // The root view is cast to LinearLayout, so
                                            // row_template's root must be one.
                                            GridItemBinding binding = new GridItemBinding((LinearLayout)webAddress, videoThumbCard,
                                                    favouriteIcon,
                                                    rightArrowIcon,
                                                    premiumIcon,
                                                    parentLayout,
                                                    titleLayout,
                                                    videoName,
                                                    videoThumb);
                                            return new TemplateViewHolder(binding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // getResourceName turns the id into its full resource name for the message.
            throw new NullPointerException("Missing required view with ID: ".concat(webAddress.getResources().getResourceName(resourceID)));
        } else if (i == TYPE_AD_FB) {
            // Facebook rows are inflated through NativeAdItemBinding, whose root becomes the
            // holder's item view.
            NativeAdItemBinding binding = NativeAdItemBinding.inflate(LayoutInflater.from(activity));
            return new FbAdViewHolder(binding);
        }else if (i == TYPE_HEADER) {
            // The header layout needs only the rv_cat list and must have a LinearLayout root.
            View webAddress = LayoutInflater.from(activity).inflate(R.layout.header_layout_video_cat, null, false);
            RecyclerView categoryList = webAddress.findViewById(R.id.rv_cat);
            if (categoryList != null) {
                RowBinding binding = new RowBinding((LinearLayout)webAddress, categoryList);
                return new HeaderViewHolder(binding);
            }
            throw new NullPointerException("Missing required view with ID: ".concat(webAddress.getResources().getResourceName(R.id.rv_cat)));
        }
        // Fallback for TYPE_AD_ADMOB and any unrecognised code; the holder looks up its ad views
        // under the binding's rootLayout.
        AdContainerBinding binding = AdContainerBinding.inflate(LayoutInflater.from(activity));
        return new AdmobAdViewHolder(binding.rootLayout);
    }

    /**
     * catName and catId feed the see-more handlers, which do nothing when catName is null; the
     * list is stored as given.
     */
    public TemplateListAdapter(ArrayList<Object> itemModels, Activity activity, String catName, int catId, String catListName) {
        items = itemModels;
        this.activity = activity;
        categoryName = catName;
        categoryId = catId;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Converts dp to pixels with the system display density and truncates, e.g. 10dp at density
     * 2.75 gives 27 px; the system metrics are used, not the activity's.
     */
    public final Integer dpToPx(Integer i) {
        return (int) (i * Resources.getSystem().getDisplayMetrics().density);
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(RowBinding binding) {
            super(binding.rootLayout);
        }
    }

    /**
     * Keeps the hand-built binding so onBindViewHolder can reach the card, icons and title.
     */
    public class TemplateViewHolder extends RecyclerView.ViewHolder {

        public GridItemBinding binding;

        public TemplateViewHolder(GridItemBinding binding) {
            super(binding.rootView);

            this.binding = binding;
        }
    }

    /**
     * Looks up the ad and placeholder layouts once and assigns each asset view to its slot on
     * unifiedAdView, so the bind reads them back through the getters; a layout without ad_view
     * makes the constructor throw when the slots are set.
     */
    public class AdmobAdViewHolder extends RecyclerView.ViewHolder {

        public UnifiedNativeAdView unifiedAdView;
        public RelativeLayout adLayout, noAdLayout;
        public CardView cardView;

        public AdmobAdViewHolder(View view) {
            super(view);
            adLayout = view.findViewById(R.id.rladView);
            noAdLayout = view.findViewById(R.id.rlNoadView);
            unifiedAdView = view.findViewById(R.id.ad_view);
            cardView = view.findViewById(R.id.cv_video_thumb);
            LinearLayout mediaLayout = view.findViewById(R.id.llparent);
            unifiedAdView.setMediaView(view.findViewById(R.id.ad_media));
            unifiedAdView.setHeadlineView(view.findViewById(R.id.ad_headline));
            unifiedAdView.setBodyView(view.findViewById(R.id.ad_body));
            unifiedAdView.setCallToActionView(view.findViewById(R.id.ad_call_to_action));
            unifiedAdView.setIconView(view.findViewById(R.id.ad_icon));
            unifiedAdView.setPriceView(view.findViewById(R.id.ad_price));
            unifiedAdView.setStarRatingView(view.findViewById(R.id.ad_stars));
            unifiedAdView.setStoreView(view.findViewById(R.id.ad_store));
            unifiedAdView.setAdvertiserView(view.findViewById(R.id.ad_advertiser));
        }
    }

    /**
     * Exposes the binding's videoThumbCard as cardView so the bind can size it like the AdMob
     * card.
     */
    public class FbAdViewHolder extends RecyclerView.ViewHolder {

        public NativeAdItemBinding binding;
        public CardView cardView;

        public FbAdViewHolder(NativeAdItemBinding binding) {
            super(binding.rootView);

            this.binding = binding;
            cardView = binding.videoThumbCard;
        }
    }
}
