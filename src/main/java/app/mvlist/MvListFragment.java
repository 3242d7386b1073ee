/*
 * Shows a swipe-to-refresh list of template categories with native ads mixed in. onCreateView
 * binds the views, builds the adapter over the adItems and templates lists, and calls
 * loadTemplates. The Retrofit callback of loadTemplates runs on the UI thread and appends
 * categories to adItems after a null entry at index 0. When native ads are enabled, it also leaves
 * a null placeholder at each nonzero multiple of four. Each placeholder starts a Facebook or AdMob
 * load, and that load's listener later calls populateFacebookAd or populateGoogleAd to put the ad
 * view at that index and notify the adapter. An unusable response, a failure or no network leads
 * to showRetryButton.
 */
package app.mvlist;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.model.ResponseMVTemplates;
import com.jalvomex.storymaker.utils.CustomLinearLayoutManager;
import com.jalvomex.storymaker.utils.InternetClient;
import com.jalvomex.storymaker.utils.InternetInterfaces;
import com.jalvomex.storymaker.utils.MyUtil;

import app.adapter.HomeSectionAdapter;
import app.ui.binding.NoInternetBinding;
import app.ui.binding.SwipeListBinding;
import app.util.AdUtils;
import app.util.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import d.k.b.e.f.a.a3;
import d.k.b.e.f.a.dn2;
import d.k.b.e.f.a.eb;
import d.k.b.e.f.a.fm2;
import d.k.b.e.f.a.hn2;
import d.k.b.e.f.a.pp2;
import d.k.b.e.f.a.sm2;
import d.k.b.e.f.a.sn2;
import d.k.b.e.f.a.sp2;
import d.k.b.e.f.a.u5;
import d.k.b.e.f.a.zl2;

import java.util.ArrayList;
import java.util.List;

public class MvListFragment extends Fragment {

    /**
     * Set in onCreateView; loadTemplates and showRetryButton read views through it, so they need
     * onCreateView to have run first.
     */
    public SwipeListBinding binding;
    public Activity activity;
    public HomeSectionAdapter adapter;
    public CustomLinearLayoutManager layoutManager;
    /**
     * Last enqueued request, kept so that a later loadTemplates can cancel it.
     */
    public Call<ResponseMVTemplates> templatesCall = null;
    /**
     * Rows for the adapter, passed to it at construction. Index 0 is a null entry added on the
     * first usable response, and categories follow. Any later null entry is an ad slot that a
     * listener replaces with an inflated ad view. In this class entries are only appended or set
     * in place, never removed.
     */
    public ArrayList<Object> adItems = new ArrayList<>();
    /**
     * Categories from the most recent usable response; cleared and refilled on each one, unlike
     * adItems.
     */
    public ArrayList<Object> templates = new ArrayList<>();
    /**
     * Reset to false when a response or failure is handled; while it is true, showRetryButton
     * leaves the empty-state layout as it is.
     */
    public boolean isLoadingMore = false;
    public boolean isRefreshing = false;
    public String sortOrder = "random";

    /**
     * Looks up each required view in turn and sets missingId to that view's id just before the
     * lookup. When a lookup returns null, the nested ifs fall through to the throw, which names
     * that exact id. Only when all six views are found does it build the binding, attach the
     * adapter and the refresh and scroll listeners, and start the first load.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_m_v, null, false);
        int missingId = R.id.fab;
        FloatingActionButton fab = view.findViewById(R.id.fab);
        if (fab != null) {
            missingId = R.id.layout_no_internet;
            View noInternetView = view.findViewById(R.id.layout_no_internet);
            if (noInternetView != null) {
                NoInternetBinding noInternetBinding = NoInternetBinding.bind(noInternetView);
                missingId = R.id.pb_load_more;
                ProgressBar loadMoreProgress = view.findViewById(R.id.pb_load_more);
                if (loadMoreProgress != null) {
                    missingId = R.id.progress_loading;
                    ProgressBar loadingProgress = view.findViewById(R.id.progress_loading);
                    if (loadingProgress != null) {
                        missingId = R.id.rv_video_list;
                        RecyclerView recyclerView = view.findViewById(R.id.rv_video_list);
                        if (recyclerView != null) {
                            missingId = R.id.swipe_video_list;
                            SwipeRefreshLayout refreshLayout = view.findViewById(R.id.swipe_video_list);
                            if (refreshLayout != null) {
                                // The inflated root is cast to FrameLayout, so the layout's root
                                // element must be one or this cast throws.
                                binding = new SwipeListBinding((FrameLayout) view, fab, noInternetBinding,
                                        loadMoreProgress, loadingProgress, recyclerView, refreshLayout);
                                activity = getActivity();
                                binding.refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
                                layoutManager = new CustomLinearLayoutManager(activity, 1, false);
                                binding.recyclerView.setLayoutManager(layoutManager);
                                // The adapter is built over adItems and templates; the load
                                // callback and both populate methods change these lists and then
                                // report each change through a notify call.
                                adapter = new HomeSectionAdapter(adItems, templates, activity, "mv");
                                binding.recyclerView.setAdapter(adapter);
                                binding.refreshLayout.setOnRefreshListener(new SwipeRefreshHandler(this));
                                binding.fab.setOnClickListener(new ScrollTopClickListener(this));
                                // An empty search string makes loadTemplates show secondProgress
                                // for this first load.
                                loadTemplates("");
                                return binding.rootView;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId then holds the id of that view, and
        // its resource name goes into the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Without network it only stops the refresh spinner and calls showRetryButton(false). With
     * network it cancels any call still pending, enqueues a new one built with MyUtil headers, and
     * handles the result on the UI thread. The search argument only decides whether secondProgress
     * is shown; it is not sent with the request.
     */
    public final void loadTemplates(String search) {
        if (AppUtils.isNetworkAvailable(activity)) {
            if (search.isEmpty()) {
                binding.secondProgress.setVisibility(View.VISIBLE);
            }

            InternetInterfaces internetInterfaces = InternetClient.getClient(activity).create(InternetInterfaces.class);
            // A cancelled call reaches onFailure with isCanceled() true and skips every UI change
            // there, so only the newest request drives the progress bars and lists.
            if (templatesCall != null) templatesCall.cancel();
            templatesCall = internetInterfaces.getCategoriesWithTemplates(MyUtil.getHeaders());
            templatesCall.enqueue(new Callback<ResponseMVTemplates>() {
                @Override
                public void onResponse(Call<ResponseMVTemplates> call, Response<ResponseMVTemplates> response) {
                    // The handling is posted with runOnUiThread because it changes views and the
                    // lists behind the adapter.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Gson gson = new Gson();
                            gson.toJson(response.body());
                            int logFlag = MyUtil.ZERO;

                            // Both progress bars and the refresh spinner are cleared before the
                            // body is checked, so this happens for both usable and unusable
                            // bodies.
                            binding.firstProgress.setVisibility(View.GONE);
                            binding.secondProgress.setVisibility(View.GONE);
                            if (binding.refreshLayout.isRefreshing()) {
                                binding.refreshLayout.setRefreshing(false);
                            }

                            // A body is used only when it is non-null, getStatus() is true and
                            // getData() is non-null; an empty data list still passes and appends
                            // nothing.
                            if (response.body() != null && response.body().getStatus() && response.body().getData() != null) {
                                // On a repeat load the category list is replaced and position 0 is
                                // redrawn, but adItems keeps its entries, so the new categories
                                // are appended after the existing ones.
                                if (templates.size() > 0) {
                                    templates.clear();
                                    if (adItems.size() > 0)
                                        adapter.notifyItemChanged(0);
                                }

                                templates.addAll(response.body().getData());
                                // The null entry at index 0 is added only once and is notified as
                                // changed whenever templates are refilled; because of it,
                                // categories start at index 1.
                                if (adItems.isEmpty()) {
                                    adItems.add(null);
                                }
                                adapter.notifyItemChanged(0);
                                // Categories are handled one at a time. temp holds the category
                                // only if its template list is non-empty, so an empty category
                                // adds no row and no ad slot.
                                for (int i = 0; i < response.body().getData().size(); i++) {
                                    ArrayList<Object> temp = new ArrayList<>();
                                    if (response.body().getData().get(i).getTemplates() != null && response.body().getData().get(i).getTemplates().size() > 0) {
                                        temp.add(response.body().getData().get(i));
                                    }


                                    MvListFragment mvListFragment = MvListFragment.this;
                                    boolean isAdShow = AdUtils.isAdShow(activity);
                                    // Ad slots are placed only when AdUtils.isAdShow is true and
                                    // the is_home_list_native preference, which defaults to false,
                                    // is set; otherwise temp is appended unchanged.
                                    boolean isNativeAdShow = isAdShow && activity.getSharedPreferences("PREF_STORY", Context.MODE_PRIVATE).getBoolean("is_home_list_native", false);
                                    // sizeBefore and sizeAfter are taken on either side of the
                                    // append, so the range reported to the adapter covers the
                                    // category and any ad placeholder together.
                                    int sizeBefore = adapter.getItemCount();
                                    if (isAdShow && isNativeAdShow) {
                                        ArrayList<Object> modifiedArray = new ArrayList<>();
                                        // adIndex is the index that the next appended entry will
                                        // get. Example: adItems is [null, c1, c2, c3], so adIndex
                                        // is 4, and 4 % 4 == 0. A null slot therefore goes to
                                        // index 4, with its load keyed to 4, and c4 goes to index
                                        // 5. The next categories see sizes 6, 7 and 8, so the next
                                        // slot is at 8.
                                        int adIndex = adItems.size();
                                        for (Object item : temp) {
                                            // every fourth slot is reserved for a native ad
                                            if (adIndex != 0 && adIndex % 4 == 0) {
                                                // Both ad listeners test for this null before
                                                // filling the slot; if neither ad branch below runs,
                                                // no load starts and the entry stays null.
                                                modifiedArray.add(null);

                                                // finalAdIndex keeps the slot's index before adIndex
                                                // advances; each listener stores it to find its slot
                                                // later.
                                                int finalAdIndex = adIndex;
                                                Activity activity = mvListFragment.activity;

                                                /*for AdMob and fb Native*/
                                                boolean isFacebookInstalled;
                                                // Asks the PackageManager for two Facebook package
                                                // names in turn. A NameNotFoundException for the
                                                // first leads to the second, and any exception there
                                                // counts as not installed.
                                                try {
                                                    mvListFragment.activity.getPackageManager().getApplicationInfo("com.facebook.katana", 0);
                                                    isFacebookInstalled = true;
                                                } catch (PackageManager.NameNotFoundException e) {
                                                    //We also have to check for facebook lite
                                                    try {
                                                        mvListFragment.activity.getPackageManager().getApplicationInfo("com.facebook.lite", 0);
                                                        isFacebookInstalled = true;
                                                    } catch (Exception ex) {
                                                        isFacebookInstalled = false;
                                                    }
                                                }

                                                // Facebook is used only when AdUtils selects it and
                                                // one of those apps is installed; otherwise AdMob is
                                                // tried if AdUtils.isShowGoogleAd allows it.
                                                if (AdUtils.isAdNetworkFb(mvListFragment.activity) && isFacebookInstalled) {
                                                    String fb_native = "YOUR_FB_NATIVE_PLACEMENT_ID";
                                                    // The placement id comes from the
                                                    // fb_home_list_native preference; if the stored
                                                    // value is null or empty, the built-in default is
                                                    // used.
                                                    String fb_id = mvListFragment.activity.getSharedPreferences("PREF_STORY", Context.MODE_PRIVATE).getString("fb_home_list_native", fb_native);
                                                    if (fb_id == null || fb_id.isEmpty())
                                                        fb_id = fb_native;
                                                    NativeAd nativeAd = new NativeAd(mvListFragment.activity, fb_id);
                                                    NativeAdBase.NativeAdLoadConfigBuilder builder = nativeAd.buildLoadAdConfig();

                                                    // The listener holds this NativeAd and the slot
                                                    // index, so onAdLoaded can render this exact ad into
                                                    // the slot reserved for it.
                                                    builder.withAdListener(new FbNativeAdListener(mvListFragment, finalAdIndex, nativeAd));
                                                    nativeAd.loadAd(
                                                            builder.build()
                                                    );

                                                } else if (AdUtils.isShowGoogleAd(mvListFragment.activity)) {

                                                    /*for AdMob*/
                                                    d.k.b.e.a.u.a_2 videoOptionsBuilder = new d.k.b.e.a.u.a_2();
                                                    videoOptionsBuilder.a = true;
                                                    d.k.b.e.a.u videoOptions = videoOptionsBuilder.a();
                                                    d.k.b.e.a.x.d_2.a_2 adOptionsBuilder = new d.k.b.e.a.x.d_2.a_2();
                                                    adOptionsBuilder.e = videoOptions;
                                                    adOptionsBuilder.g = true;
                                                    d.k.b.e.a.x.d_2 adOptions = adOptionsBuilder.a();

                                                    SharedPreferences preferences = mvListFragment.activity.getSharedPreferences("PREF_STORY", Context.MODE_PRIVATE);
                                                    String google_native_home_list = "YOUR_ADMOB_NATIVE_AD_UNIT_ID";
                                                    // The AdMob unit id comes from gl_home_list_native,
                                                    // with the same fallback for a null or empty value
                                                    // as the Facebook placement.
                                                    String ad_id = preferences.getString("gl_home_list_native", google_native_home_list);
                                                    if (ad_id == null || ad_id.isEmpty())
                                                        ad_id = google_native_home_list;
                                                    d.k.b.e.a.e_2 adLoader;

                                                    Context context = activity;
                                                    d.k.b.e.a.z.a_2.o(context, "context cannot be null");
                                                    sm2 clientApi = hn2.a.c;
                                                    eb adapterCreator = d.b.b.a.a_2.V(clientApi);
                                                    sn2 loaderBuilder = (sn2) new dn2(clientApi, activity, ad_id, adapterCreator).b(context, false);
                                                    // Each builder step has its own try, so a
                                                    // RemoteException is passed to a_2.Y2 with a message
                                                    // and the following steps still run.
                                                    try {
                                                        loaderBuilder.X1(new a3(adOptions));
                                                    } catch (RemoteException e1) {
                                                        d.k.b.e.a.z.a_2.Y2("Failed to specify native ad options", e1);
                                                    }
                                                    // Only the success listener receives the slot index;
                                                    // the failure listener keeps nothing, so a failed
                                                    // AdMob load leaves the slot null.
                                                    GoogleNativeAdListener googleNativeAdListener = new GoogleNativeAdListener(mvListFragment, finalAdIndex);
                                                    try {
                                                        loaderBuilder.O6(new u5(googleNativeAdListener));
                                                    } catch (RemoteException e1) {
                                                        d.k.b.e.a.z.a_2.Y2("Failed to add google native ad listener", e1);
                                                    }
                                                    GoogleAdFailListener googleAdFailListener = new GoogleAdFailListener(mvListFragment);
                                                    try {
                                                        loaderBuilder.u6(new zl2(googleAdFailListener));
                                                    } catch (RemoteException e1) {
                                                        d.k.b.e.a.z.a_2.Y2("Failed to set AdListener.", e1);
                                                    }
                                                    // If building the loader throws, adLoader is set to
                                                    // null and the load call below is skipped.
                                                    try {
                                                        adLoader = new d.k.b.e.a.e_2(context, loaderBuilder.K1());
                                                    } catch (RemoteException e1) {
                                                        d.k.b.e.a.z.a_2.R2("Failed to build AdLoader.", e1);
                                                        adLoader = null;
                                                    }
                                                    sp2 adRequestBuilder = new sp2();
                                                    pp2 adRequest = d.b.b.a.a_2.W(adRequestBuilder.d, "YOUR_TEST_DEVICE_ID", adRequestBuilder);
                                                    try {
                                                        if (adLoader != null) adLoader.b.z1(fm2.a(adLoader.a, adRequest));
                                                    } catch (RemoteException e1) {
                                                        d.k.b.e.a.z.a_2.R2("Failed to load ad.", e1);
                                                    }
                                                }

                                                // This increment counts the ad slot just added; the
                                                // increment after the item counts the item. Together
                                                // they keep adIndex equal to the next free index.
                                                adIndex++;
                                            }
                                            modifiedArray.add(item);
                                            adIndex++;
                                        }
                                        // modifiedArray is appended in one step after the loop, so
                                        // the indices counted from adItems.size() match the
                                        // indices the entries actually get.
                                        mvListFragment.adItems.addAll(modifiedArray);
                                    } else {
                                        mvListFragment.adItems.addAll(temp);
                                    }

                                    int sizeAfter = adapter.getItemCount();

                                    // Reports the new entries as an insert starting at the old
                                    // count, so rows already shown are not rebound.
                                    adapter.notifyItemRangeInserted(sizeBefore, sizeAfter - sizeBefore);
                                }
                                // Cleared once every category has been appended; while it stays
                                // true, showRetryButton leaves the empty-state layout untouched.
                                isLoadingMore = false;
                                if (isRefreshing) {
                                    isRefreshing = false;
                                }

                            } else {
                                // For an unusable body on an empty list, showRetryButton(true)
                                // changes no visibility and only sets the retry click listener;
                                // when entries exist, only isLoadingMore is cleared.
                                if (adItems.isEmpty()) {
                                    showRetryButton(true);

                                } else {
                                    isLoadingMore = false;
                                }
                            }
                        }
                    });
                }

                @Override
                public void onFailure(Call<ResponseMVTemplates> call, Throwable throwable) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Any exception thrown while handling the failure is caught and
                            // ignored.
                            try {
                                throwable.printStackTrace();
                                // Calls cancelled by a newer loadTemplates are skipped, so they
                                // cannot hide the progress of the request that replaced them.
                                if (!call.isCanceled()) {
                                    Log.getStackTraceString(throwable);
                                    int logFlag = MyUtil.ZERO;
                                    binding.firstProgress.setVisibility(View.GONE);
                                    binding.secondProgress.setVisibility(View.GONE);
                                    if (binding.refreshLayout.isRefreshing())
                                        binding.refreshLayout.setRefreshing(false);
                                    if (adItems.isEmpty()) {
                                        showRetryButton(true);
                                    } else {
                                        isLoadingMore = false;
                                    }
                                    // After the empty-list handling, a missing network also shows
                                    // the empty-state layout through showRetryButton(false),
                                    // provided no load-more is in progress.
                                    if (!AppUtils.isNetworkAvailable(activity))
                                        showRetryButton(false);
                                }
                            } catch (Exception ignore) {
                            }
                        }
                    });
                }


            });
        } else {
            // No request is made here; the spinner is stopped so a pull-to-refresh does not stay
            // spinning, and the empty state is offered instead.
            if (binding.refreshLayout.isRefreshing())
                binding.refreshLayout.setRefreshing(false);
            showRetryButton(false);
        }
    }

    /**
     * The empty-state layout becomes visible only when isHide is false and isLoadingMore is false;
     * passing true never changes visibility. Every call attaches a new ClearSearchClickListener to
     * the try-again card.
     */
    @SuppressLint("SetTextI18n")
    public final void showRetryButton(boolean isHide) {
        if (!isLoadingMore) {
            if (!isHide)
                binding.emptyState.contentLayout.setVisibility(View.VISIBLE);
        }

        binding.emptyState.cardTryAgain.setOnClickListener(new ClearSearchClickListener(this));
    }

    /**
     * Inflates an AdMob native ad view, registers its asset views on adView before filling them,
     * then puts the view into adItems at position and rebinds that one row. If nativeAd is null,
     * the inner layout is made invisible but the view still replaces the slot. position must be a
     * valid index of adItems, which GoogleNativeAdListener checks before calling.
     */
    public void populateGoogleAd(d.k.b.e.a.x.k nativeAd, int position) {

        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                .inflate(R.layout.layout_gallery_native_google, null);
        TextView tv_headline = adView.findViewById(R.id.ad_headlinehidden);
        adView.setMediaView((com.google.android.gms.ads.formats.MediaView) adView.findViewById(R.id.ad_media));
        LinearLayout linearLayout = adView.findViewById(R.id.lladview);

// Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        if (nativeAd != null) {
            if (nativeAd.e() != null)
                ((TextView) adView.getHeadlineView()).setText(nativeAd.e());
            if (nativeAd.h() != null)
                adView.getMediaView().setMediaContent(nativeAd.h());

            // Posting defers the width read until after layout, when the hidden headline has a
            // size; the visible headline's max width is then matched to it. Example: if the width
            // is still 0, the max width becomes AppUtils.dpToPx(100).
            if (tv_headline != null) {
                tv_headline.post(new Runnable() {
                    @Override
                    public void run() {
                        int width = tv_headline.getWidth();
                        if (width <= 0) {
                            width = tv_headline.getWidth();
                            if (width <= 0) {
                                int px = AppUtils.dpToPx(100d);
                                ((TextView) adView.getHeadlineView()).setMaxWidth(px);
                                return;
                            }
                        }
                        ((TextView) adView.getHeadlineView()).setMaxWidth(width);
                    }
                });
            }
            // The body and call-to-action views are hidden when their value is null, and otherwise
            // made visible with that text.
            if (nativeAd.c() == null) {
                adView.getBodyView().setVisibility(View.GONE);
            } else {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(nativeAd.c());
            }

            if (nativeAd.d() == null) {
                adView.getCallToActionView().setVisibility(View.GONE);
            } else {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((TextView) adView.getCallToActionView()).setText(nativeAd.d());
            }

            // The icon, price, store, star-rating and advertiser views all end up GONE whatever
            // their values. Only the headline, media, body and call-to-action can be visible.
            if (nativeAd.f() != null) {
                ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.f().a());
            }
            adView.getIconView().setVisibility(View.GONE);

            nativeAd.i();
            adView.getPriceView().setVisibility(View.GONE);

            nativeAd.j();
            adView.getStoreView().setVisibility(View.GONE);

            // The rating is converted by parsing its string form, so that form must read as a
            // number or parseFloat throws.
            if (nativeAd.j() != null) {
                ((RatingBar) adView.getStarRatingView()).setRating(Float.parseFloat(nativeAd.j() + ""));
            }
            adView.getStarRatingView().setVisibility(View.GONE);

            if (nativeAd.b() != null) {
                ((TextView) adView.getAdvertiserView()).setText(nativeAd.b());
            }
            adView.getAdvertiserView().setVisibility(View.GONE);

            linearLayout.setVisibility(View.VISIBLE);
// Assign native ad object to the native view.
            adView.setNativeAd(nativeAd);
        } else {
            linearLayout.setVisibility(View.INVISIBLE);
        }

        // Replacing the placeholder and notifying a one-item range makes the adapter rebind only
        // this row.
        adItems.set(position, adView);
        adapter.notifyItemRangeChanged(position, 1);
    }

    /**
     * Facebook counterpart of populateGoogleAd. It inflates the ad layout, fills its text from
     * nativeAd, registers the views for interaction, and stores the layout in adItems at
     * finalPosition. finalPosition must be in range, which FbNativeAdListener checks before
     * calling.
     */
    public static void populateFacebookAd(MvListFragment mvListFragment, NativeAd nativeAd, int finalPosition) {
        NativeAdLayout nativeAdView = (NativeAdLayout) mvListFragment.activity.getLayoutInflater()
                .inflate(R.layout.layout_gallery_native_fb, null);

        // The ad is detached from any view it was registered with before it is registered with
        // this new layout below.
        nativeAd.unregisterView();
        LinearLayout nativeAdLayout = nativeAdView.findViewById(R.id.native_ad_unit);
        LinearLayout adChoicesContainer = nativeAdView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(mvListFragment.activity, nativeAd,
                nativeAdView.findViewById(R.id.native_ad_container));
        // The choices container is emptied before the options view is inserted at index 0, so it
        // holds only that view.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        MediaView nativeAdIcon = nativeAdView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = nativeAdView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = nativeAdView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = nativeAdView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = nativeAdView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = nativeAdView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = nativeAdView.findViewById(R.id.native_ad_call_to_action);

        // Each text field is set only when its value is non-null; otherwise the text from the
        // layout stays.
        if (nativeAd.getAdvertiserName() != null) {
            nativeAdTitle.setText(nativeAd.getAdvertiserName());
        }

        if (nativeAd.getAdBodyText() != null) {
            nativeAdBody.setText(nativeAd.getAdBodyText());
        }

        if (nativeAd.getAdSocialContext() != null) {
            nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        }
        // INVISIBLE rather than GONE keeps the button's space in the layout when there is no call
        // to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);

        if (nativeAd.getAdCallToAction() != null) {
            nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        }
        if (nativeAd.getSponsoredTranslation() != null) {
            sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
        }

        // Only the title and the call-to-action button are passed as clickable; the media and icon
        // views are passed to the registration call separately.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeAd.registerViewForInteraction(nativeAdLayout, nativeAdMedia, nativeAdIcon, clickableViews);
        nativeAdLayout.setVisibility(View.VISIBLE);
        // The whole NativeAdLayout replaces the null slot, and the one-item notify rebinds just
        // that row.
        mvListFragment.adItems.set(finalPosition, nativeAdView);

        mvListFragment.adapter.notifyItemRangeChanged(finalPosition, 1);
    }

}
