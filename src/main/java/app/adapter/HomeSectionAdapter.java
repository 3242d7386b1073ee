/*
 * Drives a vertical RecyclerView that mixes an optional category header, template sections and two
 * kinds of native ad, all held in one items list. getItemViewType picks a type from position 0 and
 * from the item's class, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * fills it. The header, MV sections and both ad rows are finished by Runnables posted to a view,
 * which then call runOnUiThread on the shared activity, and the ad Runnables read items again when
 * they run. A tap on a section title stores the choice on a HomeActivity before asking it to show
 * an interstitial ad.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.HomeActivity;
import com.jalvomex.storymaker.activity.LikedVideosActivity;
import com.jalvomex.storymaker.activity.TemplateAllActivity;
import com.jalvomex.storymaker.model.Response4KTemplates;
import com.jalvomex.storymaker.model.ResponseMVTemplates;
import com.jalvomex.storymaker.utils.CustomLinearLayoutManager;

import app.ui.binding.GalleryNativeFbBinding;
import app.ui.binding.GalleryNativeGoogleBinding;
import app.ui.binding.ListSectionBinding;
import app.ui.binding.RecyclerRowBinding;
import app.util.AppUtils;

import java.util.ArrayList;

public class HomeSectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These type codes are returned by getItemViewType and matched in onCreateViewHolder, and
     * viewTypeAd is also the fallback for any unrecognised item.
     */
    public int viewTypeTemplate = 1;
    public int viewTypeAd = 2;
    public int viewTypeNativeAd = 3;

    public int viewTypeHeader = 4;

    /**
     * items holds one entry per row; when headerItems is not null, it feeds the header's
     * CategoryAdapter and makes slot 0 of items the header, whatever that slot holds.
     */
    public ArrayList<Object> items, headerItems;

    public Activity activity;

    /**
     * Compared case-insensitively with "mv" on title taps, and passed to each TemplateListAdapter.
     */
    public String contentType;

    public HomeSectionAdapter(ArrayList<Object> items, ArrayList<Object> headerItems, Activity activity, String contentType) {
        this.items = items;
        this.headerItems = headerItems;
        this.activity = activity;
        this.contentType = contentType;
    }

    @Override
    public int getItemCount() {
        // Counts every entry of items, including slot 0 when it serves as the header.
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object obj = items.get(position);
        if (position == -1) {
            return viewTypeAd;
        }

        if (position == 0 && headerItems != null) {
            return viewTypeHeader;
        }

        // Example with headerItems set: items [anything, MV Data, NativeAdLayout,
        // UnifiedNativeAdView, null] map to types 4, 1, 3, 2, 2, so a null or unrecognised entry
        // gets an ad row that shows its loading card.
        if (obj instanceof UnifiedNativeAdView) {
            return viewTypeAd;
        } else if (obj instanceof NativeAdLayout) {
            return viewTypeNativeAd;
        } else if (obj instanceof Response4KTemplates.Data) {
            return viewTypeTemplate;
        }  else if (obj instanceof ResponseMVTemplates.Data) {
            return viewTypeTemplate;
        } else {
            return viewTypeAd;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every branch also requires position != -1, the value of RecyclerView.NO_POSITION, so a
        // bind at that position changes nothing.
        if (position != -1 && holder instanceof CategoryListViewHolder) {
            RecyclerRowBinding binding = ((CategoryListViewHolder) holder).binding;
            // Each bind of the header builds a new layout manager and CategoryAdapter, which are
            // applied only once the posted Runnable runs.
            CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(this.activity, RecyclerView.HORIZONTAL, false);
            CategoryAdapter categoryAdapter = new CategoryAdapter(headerItems, this.activity);
            // Posting waits until the row's view handles its message queue; because that queue
            // runs on the UI thread, the inner runOnUiThread call runs ApplyCategoryListRunnable
            // at once.
            binding.rowList.post(new SetupCategoryListRunnable(this, binding, linearLayoutManager, categoryAdapter));
        } else if (position != -1 && holder instanceof TemplateRowViewHolder) {
            ListSectionBinding binding = ((TemplateRowViewHolder) holder).binding;

            // MV sections are set up through a posted Runnable, while 4K sections in the branch
            // below are set up directly during the bind.
            if (items.get(position) instanceof ResponseMVTemplates.Data) {
                ResponseMVTemplates.Data data = (ResponseMVTemplates.Data) items.get(position);

                // Only subtitleText gets the section name, and titleText receives the see-more
                // tap.
                binding.subtitleText.setText(data.getName());
                CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(this.activity, RecyclerView.HORIZONTAL, false);
                binding.recyclerView.post(new SetupTemplateListRunnable(this, binding, linearLayoutManager, data));

                // A new listener on each bind captures this data, so a recycled row's tap uses the
                // section it was last bound to. It acts only in a HomeActivity, where it stores
                // the button key, section name and id before calling showInterstitialAd, so those
                // fields are set by the time that call runs.
                binding.titleText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppUtils.playSound(activity, R.raw.tap_sound);
                        if (activity instanceof HomeActivity) {
                            if (contentType.equalsIgnoreCase("mv")) {
                                ((HomeActivity) activity).mClickButton = "seeMoreVideoMv";
                            } else {
                                ((HomeActivity) activity).mClickButton = "seeMoreVideo";
                            }
                            ((HomeActivity) activity).seeMoreCatName = data.getName();
                            ((HomeActivity) activity).seeMoteCatId = data.getId();

                            ((HomeActivity) activity).showInterstitialAd();
                        }
                    }
                });

            } else if (items.get(position) instanceof Response4KTemplates.Data) {
                Response4KTemplates.Data data = (Response4KTemplates.Data) items.get(position);

                binding.subtitleText.setText(data.getName());
                CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(this.activity, RecyclerView.HORIZONTAL, false);
                binding.recyclerView.setLayoutManager(linearLayoutManager);
                // Templates are copied into a fresh list, so a null list gives an empty row
                // instead of an exception.
                ArrayList<Object> allTemplates = new ArrayList<>();
                if (data.getTemplates() != null) {
                    allTemplates.addAll(data.getTemplates());
                }

                TemplateListAdapter templateListAdapter = new TemplateListAdapter(allTemplates, activity, data.getName(), data.getId(), contentType);
                binding.recyclerView.setAdapter(templateListAdapter);

                // Handles the tap like the MV branch, using this 4K section's name and id.
                binding.titleText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppUtils.playSound(activity, R.raw.tap_sound);
                        if (activity instanceof HomeActivity) {
                            if (contentType.equalsIgnoreCase("mv")) {
                                ((HomeActivity) activity).mClickButton = "seeMoreVideoMv";
                            } else {
                                ((HomeActivity) activity).mClickButton = "seeMoreVideo";
                            }

                            ((HomeActivity) activity).seeMoreCatName = data.getName();
                            ((HomeActivity) activity).seeMoteCatId = data.getId();

                            ((HomeActivity) activity).showInterstitialAd();
                        }
                    }
                });
            }
        } else if (position != -1 && holder instanceof UnifiedAdViewHolder) {
            // Only a UnifiedNativeAdView item starts the swap; any other item leaves the row
            // showing its loading card with the ad card hidden.
            if (items.get(position) instanceof UnifiedNativeAdView) {
                ((UnifiedAdViewHolder) holder).adView.post(new ShowUnifiedAdRunnable(this, holder, position));
            } else {
                ((UnifiedAdViewHolder) holder).loadingView.setVisibility(View.VISIBLE);
                ((UnifiedAdViewHolder) holder).adView.setVisibility(View.GONE);
            }
        } else if (position != -1 && holder instanceof AdLayoutViewHolder) {
            GalleryNativeFbBinding binding = ((AdLayoutViewHolder) holder).binding;

            if (items.get(position) instanceof NativeAdLayout) {
                // Passes the position rather than the ad, so AddNativeAdRunnable fetches whatever
                // items holds there when it runs.
                binding.videoThumbCard.post(new ShowNativeAdRunnable(this, binding, position));
            } else {
                binding.loadingAdCard.setVisibility(View.VISIBLE);
                binding.videoThumbCard.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Inner rather than static, so onClick can read the adapter's activity.
     */
    public class TemplateRowViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        public ListSectionBinding binding;

        public TemplateRowViewHolder(ListSectionBinding rowBinding) {
            super(rowBinding.rootLayout);
            this.binding = rowBinding;
        }

        @Override
        public void onClick(View v) {
            // The click acts only when both positions differ from NO_POSITION. The adapter one is then
            // stored as clickPosition on whichever of the three hosts is in use; any other host
            // ignores the click.
            if (getAdapterPosition() != RecyclerView.NO_POSITION && getLayoutPosition() != RecyclerView.NO_POSITION) {
                // The tap sound plays before the host check, so it sounds for any host.
                AppUtils.playSound(activity, R.raw.tap_sound);
                if (activity instanceof HomeActivity) {
                    ((HomeActivity) activity).clickPosition = getAdapterPosition();
                    ((HomeActivity) activity).mClickButton = "rvTemplateList";
                    ((HomeActivity) activity).showInterstitialAd();
                } else if (activity instanceof TemplateAllActivity) {
                    ((TemplateAllActivity) activity).clickPosition = getAdapterPosition();
                    ((TemplateAllActivity) activity).mClickButton = "rvTemplateList";
                    ((TemplateAllActivity) activity).showInterstitialAd();
                } else if (activity instanceof LikedVideosActivity) {
                    ((LikedVideosActivity) activity).clickPosition = getAdapterPosition();
                    ((LikedVideosActivity) activity).mClickButton = "rvTemplateList";
                    ((LikedVideosActivity) activity).showInterstitialAd();
                }
            }
        }
    }

    /**
     * Holds the ad card and loading card, found by id in the GalleryNativeGoogleBinding root;
     * AddUnifiedAdRunnable swaps ad content into adView.
     */
    public class UnifiedAdViewHolder extends RecyclerView.ViewHolder {
        public CardView adView, loadingView;

        public UnifiedAdViewHolder(View itemView) {
            super(itemView);

            adView = itemView.findViewById(R.id.cv_video_thumb);
            loadingView = itemView.findViewById(R.id.cvLoadingAd);
        }
    }

    /**
     * Wraps a GalleryNativeFbBinding whose videoThumbCard receives the NativeAdLayout and whose
     * loadingAdCard shows until then.
     */
    public class AdLayoutViewHolder extends RecyclerView.ViewHolder {

        public GalleryNativeFbBinding binding;

        public AdLayoutViewHolder(GalleryNativeFbBinding itemBinding) {
            super(itemBinding.rootLayout);
            this.binding = itemBinding;
        }
    }

    /**
     * Header row that holds the horizontal category RecyclerView.
     */
    public class CategoryListViewHolder extends RecyclerView.ViewHolder {

        public RecyclerRowBinding binding;

        public CategoryListViewHolder(RecyclerRowBinding rowBinding) {
            super(rowBinding.rootView);
            this.binding = rowBinding;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Each branch builds the holder type that onBindViewHolder tests with instanceof; any code
        // other than header, template or native ad, including viewTypeAd, gets a
        // UnifiedAdViewHolder.
        if (i == viewTypeHeader) {
            // Inflated without a parent, and a missing rv_cat fails at once with a
            // NullPointerException that names the resource.
            View view = LayoutInflater.from(activity).inflate(R.layout.header_layout_home, null, false);

            View rowList = view.findViewById(R.id.rv_cat);
            if (rowList == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.rv_cat)));
            }
            RecyclerRowBinding binding = new RecyclerRowBinding((LinearLayout) view, (RecyclerView) rowList);

            CategoryListViewHolder viewHolder = new CategoryListViewHolder(binding);
            return viewHolder;
        } else if (i == viewTypeTemplate) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_home_template, null, false);

            View rowList = view.findViewById(R.id.rv_home_video_list);
            if (rowList == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.rv_home_video_list)));
            }
            View tvSeeAll = view.findViewById(R.id.tvSeeAll);
            if (tvSeeAll == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvSeeAll)));
            }
            View tvVideoName = view.findViewById(R.id.tv_video_name);
            if (tvVideoName == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_video_name)));
            }

            ListSectionBinding binding = new ListSectionBinding((LinearLayout) view, (RecyclerView) rowList, (TextView) tvSeeAll, (TextView) tvVideoName);

            TemplateRowViewHolder viewHolder = new TemplateRowViewHolder(binding);
            return viewHolder;
        } else if (i == viewTypeNativeAd) {
            GalleryNativeFbBinding binding = GalleryNativeFbBinding.inflate(LayoutInflater.from(activity));

            AdLayoutViewHolder viewHolder = new AdLayoutViewHolder(binding);
            return viewHolder;
        } else {
            GalleryNativeGoogleBinding binding = GalleryNativeGoogleBinding.inflate(LayoutInflater.from(activity));

            UnifiedAdViewHolder viewHolder = new UnifiedAdViewHolder(binding.rootLayout);
            return viewHolder;
        }
    }
}
