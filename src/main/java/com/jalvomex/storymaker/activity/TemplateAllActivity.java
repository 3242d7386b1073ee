/*
 * Shows a paged two-column list of video templates for either a category or a search query, and
 * mixes ads into it. onCreate binds the views, reads the intent to pick search or category mode
 * and the template kind, wires listeners, sets up banner or native-banner ads and a 500 ms timer,
 * then calls loadTemplates. loadTemplates keeps one request in flight and, on the UI thread,
 * passes results through appendItems, which may reserve null slots every ninth position for native
 * ads loaded with their slot index. The items list is shared with the adapter, so each change to
 * it is followed by a notify call, and resetList clears it and reloads from page 1. Back presses
 * and resumes go through showInterstitialAd, which either shows a prepared interstitial or falls
 * through to handleClickAction, which finishes, opens a player or does nothing, depending on
 * isExiting and mClickButton.
 */
package com.jalvomex.storymaker.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.model.Response4KTemplates;
import com.jalvomex.storymaker.model.ResponseMVTemplates;
import com.jalvomex.storymaker.model.ResponseTemplatesCat;
import com.jalvomex.storymaker.searchview.SearchView;
import com.jalvomex.storymaker.utils.AdLayoutView;
import com.jalvomex.storymaker.utils.AppOpenManager;
import com.jalvomex.storymaker.utils.InternetClient;
import com.jalvomex.storymaker.utils.InternetInterfaces;
import com.jalvomex.storymaker.utils.MyUtil;

import app.adapter.TemplateListAdapter;
import app.ui.binding.NoInternetBinding;
import app.ui.binding.NotFoundBinding;
import app.ui.binding.TemplateBinding;
import app.util.AdUtils;
import app.util.AppUtils;
import app.util.BaseItemDecoration;

import d.k.b.e.a.e_2;
import d.k.b.e.a.m;
import d.k.b.e.a.u;
import d.k.b.e.f.a.a3;
import d.k.b.e.f.a.dn2;
import d.k.b.e.f.a.eb;
import d.k.b.e.f.a.fm2;
import d.k.b.e.f.a.hn2;
import d.k.b.e.f.a.pp2;
import d.k.b.e.f.a.rn2;
import d.k.b.e.f.a.sm2;
import d.k.b.e.f.a.sn2;
import d.k.b.e.f.a.sp2;
import d.k.b.e.f.a.u5;
import d.k.b.e.f.a.zl2;
import app.listeners.TemplateRefreshListener;
import app.listeners.TemplateSearchEditorListener;
import app.listeners.GoogleInterstitialRunnable;
import app.listeners.SearchClickListener;
import app.listeners.NativeAdLoadListener;
import app.listeners.RecyclerScrollListener;
import app.listeners.FbNativeBannerAdListener;
import app.listeners.ClearSearchClickListener;
import app.listeners.GoogleNativeAdFailureListener;
import app.listeners.FbBannerAdListener;
import app.listeners.GoogleBannerAdListener;
import app.listeners.TemplateAllBackClickListener;
import app.listeners.EmptyRetryClickListener;
import app.listeners.InterstitialAdListener;
import app.listeners.SortClickListener;
import app.listeners.NativeAdInsertListener;
import app.listeners.RetryClickListener;
import app.listeners.TemplateAllNativeAdRemoveListener;
import app.listeners.NoResultRetryListener;
import app.listeners.GoogleNativeInsertListener;
import app.listeners.SearchBackClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TemplateAllActivity extends AppCompatActivity {

    /**
     * Used as the default CatID extra, the start index of the ad-release loops and a constructor
     * argument to the adapter.
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * Released in onDestroy when non-null, separately from ad objects held in items.
     */
    public d.k.b.e.a.x.k nativeAd;
    public Menu menu = null;
    /**
     * Set to this in onCreate after the view binding; the ad helpers, preferences and network
     * calls all take it as their context, so nothing that uses it may run before that assignment.
     */
    public Activity activity;
    public TemplateListAdapter adapter;

    /**
     * Backing list shared with the adapter: template objects from the server, null slots reserved
     * for native ads, and ad objects of the two types that resetList and onDestroy check for and
     * release. Change it only on the UI thread and follow each change with a matching adapter
     * notify call.
     */
    public ArrayList<Object> items = new ArrayList<>();


    /**
     * IDs of mv templates already received; joinTemplateIds turns them into the exclusion text
     * sent with mv requests, and resetList clears them.
     */
    public ArrayList<Integer> templateIds = new ArrayList<>();
    public BaseItemDecoration endlessRecyclerViewScrollListener;
    public AdView googleAdView;
    public InterstitialAd fbInterstitialAd;

    public m googleInterstitialAd;
    public StaggeredGridLayoutManager layoutManager;
    /**
     * Set by scrollToTop and cleared by the next response that brings templates.
     */
    public boolean isScrollingToTop = false;
    /**
     * Comes from the CatID extra in category mode and stays 0 in search mode.
     */
    public int categoryId = 0;
    /**
     * Sort order sent with category requests: random by default, newest or popular when the
     * category name is latest or popular.
     */
    public String mSortBy = "random";
    public TemplateBinding mBinding;

    /**
     * Next page to request; reset to 1 whenever the list is empty or reset, and advanced only
     * after a response that carried templates.
     */
    public int page = 1;

    /**
     * clickPosition and mClickButton tell handleClickAction what to do: mClickButton is checked
     * for "resume", "rvTemplateList" or empty, and clickPosition is the list index to open.
     */
    public int clickPosition = 0;
    public String mClickButton = "";
    /**
     * Set once the timer starts preparing an interstitial, so later ticks create no second ad;
     * showInterstitialAd clears it when it shows one.
     */
    public boolean isInterstitialPending = false;
    /**
     * Set by onBackPressed so handleClickAction finishes the activity instead of acting on
     * mClickButton.
     */
    public boolean isExiting = false;
    /**
     * Follows onPause and onResume; adCheckTask prepares nothing while it is true.
     */
    public boolean isPaused = false;
    /**
     * isLoading is true while a request is in flight; hasMorePages turns true after a response
     * with templates and false after an empty or unsuccessful one.
     */
    public boolean isLoading = false, hasMorePages = false;
    /**
     * Either the default "category" or the type extra's value; "search" selects the search
     * endpoints and search toolbar.
     */
    public String listType = "category";
    /**
     * Created in onCreate only when ads may show, so it can be null.
     */
    public Timer adTimer;
    /**
     * template_type "mv" selects the mv endpoints and result lists, any other value the 4k ones;
     * mSearchstring is the query in search mode and an extra parameter in category mode.
     */
    public String template_type = "mv", mSearchstring = "";

    /**
     * Runs on the Timer's background thread every 500 ms; it only creates ad objects there and
     * passes the chosen runnable to the UI thread.
     */
    public TimerTask adCheckTask = new TimerTask() {
        @Override
        public void run() {
            // Prepare an interstitial shortly before the configured ad interval has passed
            if (!(AdUtils.isAdShow(activity) && System.currentTimeMillis() - AdUtils.getLastAdDate(activity) > (AdUtils.getAdDuration(activity) - 9500))) {
                // Example: with an ad duration of 60000 ms the task goes on once more than 50500
                // ms have passed since the last ad; before that each tick returns here.
                return;
            }
            // Nothing is prepared while paused or while an ad is already pending. The flag is set
            // before the network checks, so the early returns below leave it set and later ticks
            // skip.
            if (!isInterstitialPending && !isPaused) {
                isInterstitialPending = true;
                Runnable runnable;
                if (AdUtils.isAdNetworkFb(activity)) {

                    // True when either of the two listed packages is installed; only then is the
                    // Facebook interstitial created, otherwise the Google path is tried.
                    Boolean isFBInstalled;
                    try {
                        activity.getPackageManager().getApplicationInfo("com.facebook.katana", 0);
                        isFBInstalled = true;
                    } catch (PackageManager.NameNotFoundException e) {
                        // The first lookup throws when its package is absent, so the second is
                        // tried; any failure there counts as not installed.
                        try {
                            activity.getPackageManager().getApplicationInfo("com.facebook.lite", 0);
                            isFBInstalled = true;
                        } catch (Exception e1) {
                            isFBInstalled = false;
                        }
                    }
                    if (isFBInstalled) {
                        SharedPreferences preferences = activity.getSharedPreferences("PREF_STORY", Context.MODE_PRIVATE);
                        // A missing or empty preference falls back to the default ID; the same
                        // fallback is used for every ad ID in this class.
                        String intertitial_id = preferences.getString("fbinter_templateall", "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");
                        if (intertitial_id == null || intertitial_id.isEmpty()) {
                            intertitial_id = "YOUR_FB_INTERSTITIAL_PLACEMENT_ID";
                        }
                        fbInterstitialAd = new InterstitialAd(activity, intertitial_id);

                        runnable = new InterstitialAdListener(TemplateAllActivity.this);

                    } else if (!AdUtils.isShowGoogleAd(activity)) {
                        return;
                    } else {
                        googleInterstitialAd = new m(TemplateAllActivity.this);
                        SharedPreferences preferences = activity.getSharedPreferences("PREF_STORY", Context.MODE_PRIVATE);
                        String intertitial_id = preferences.getString("glinter_templateall", "YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
                        if (intertitial_id == null || intertitial_id.isEmpty()) {
                            intertitial_id = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";
                        }
                        googleInterstitialAd.d(intertitial_id);

                        runnable = new GoogleInterstitialRunnable(TemplateAllActivity.this);

                    }

                } else if (!AdUtils.isShowGoogleAd(activity)) {
                    return;
                } else {
                    // Same setup as the Google fallback above, used when the configured network is
                    // not Facebook.
                    googleInterstitialAd = new m(TemplateAllActivity.this);
                    SharedPreferences preferences = activity.getSharedPreferences("PREF_STORY", Context.MODE_PRIVATE);
                    String intertitial_id = preferences.getString("glinter_templateall", "YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
                    if (intertitial_id == null || intertitial_id.isEmpty()) {
                        intertitial_id = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";
                    }
                    googleInterstitialAd.d(intertitial_id);

                    runnable = new GoogleInterstitialRunnable(TemplateAllActivity.this);

                }
                // Every branch that reaches this line has assigned runnable; it runs on the main
                // thread.
                runOnUiThread(runnable);
            }
        }
    };

    /**
     * Adds a page of templates to items and notifies the adapter of the inserted range. With
     * native ads on, a null slot goes at every absolute index that is a nonzero multiple of 9, an
     * ad request is started with that index, and the template takes the next index. Example: from
     * an empty list with 20 templates, nulls land at 9 and 18, templates fill 0-8, 10-17 and
     * 19-21, and 22 entries are added.
     */
    public void appendItems(List<Object> newItems) {
        int itemCount = items.size();
        List<Object> tmpList = new ArrayList<>();
        // Ads must be allowed and the is_all_list_native preference on; otherwise the page is
        // appended unchanged.
        if (AdUtils.isAdShow(activity) && activity.getSharedPreferences("PREF_STORY", Context.MODE_PRIVATE).getBoolean("is_all_list_native", false)) {
            // position is the absolute index in items the next entry will take, so the every-9
            // pattern continues across pages.
            int position = items.size();
            for (int x = 0; x < newItems.size(); x++, position++) {
                // Reserve a slot for a native ad every 9 positions
                if (position != 0 && position % 9 == 0) {
                    tmpList.add(null);
                    // The slot's absolute index is captured for the listeners; it stays valid only
                    // until resetList clears items and positions restart from 0.
                    final Integer nativeItemAddPosition = position;
                    // Facebook is used when it is the configured network and the helper allows it,
                    // otherwise Google if allowed; when neither applies the null slot stays with
                    // no request.
                    if (AdUtils.isAdNetworkFb(activity) && MyUtil.canShowFacebookAds(activity)) {
                        SharedPreferences preferences = activity.getSharedPreferences("PREF_STORY", MODE_PRIVATE);
                        String nativeId = preferences.getString("fb_all_list_native", "YOUR_FB_NATIVE_LIST_PLACEMENT_ID");
                        if (nativeId == null || nativeId.isEmpty()) {
                            nativeId = "YOUR_FB_NATIVE_LIST_PLACEMENT_ID";
                        }
                        NativeAd nativeAd = new NativeAd(activity, nativeId);
                        NativeAdInsertListener nBannerAdListener = new NativeAdInsertListener(TemplateAllActivity.this, nativeItemAddPosition, nativeAd);
                        nativeAd.loadAd(
                                nativeAd.buildLoadAdConfig()
                                        .withAdListener(nBannerAdListener)
                                        .build());

                    } else if (AdUtils.isShowGoogleAd(activity)) {
                        u.a_2 videoOptionsBuilder = new u.a_2();
                        videoOptionsBuilder.a = true;
                        u videoOptions = videoOptionsBuilder.a();
                        d.k.b.e.a.x.d_2.a_2 optionsBuilder = new d.k.b.e.a.x.d_2.a_2();
                        optionsBuilder.e = videoOptions;
                        optionsBuilder.g = true;
                        d.k.b.e.a.x.d_2 options = optionsBuilder.a();
                        SharedPreferences preferences = activity.getSharedPreferences("PREF_STORY", MODE_PRIVATE);
                        String nativeId = preferences.getString("gl_all_list_native", "YOUR_ADMOB_NATIVE_LIST_UNIT_ID");
                        if (nativeId == null || nativeId.isEmpty()) {
                            nativeId = "YOUR_ADMOB_NATIVE_LIST_UNIT_ID";
                        }
                        e_2 adLoader = null;
                        d.k.b.e.a.z.a_2.o(activity, "context cannot be null");
                        sm2 adClient = hn2.a.c;
                        eb adapterCreator = d.b.b.a.a_2.V(adClient);
                        sn2 builder = (sn2) new dn2(adClient, activity, nativeId, adapterCreator).b(activity, false);
                        // Each builder step has its own catch, so a RemoteException is logged and
                        // the later steps still run.
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            builder.X1(new a3(options));
                        } catch (RemoteException e) {
                            d.k.b.e.a.z.a_2.Y2("Failed to specify native ad options", e);
                        }
                        // Both the success and the failure listener receive the same slot index.
                        GoogleNativeInsertListener googleNativeInsertListener = new GoogleNativeInsertListener(TemplateAllActivity.this, nativeItemAddPosition);
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            builder.O6(new u5(googleNativeInsertListener));
                        } catch (RemoteException e) {
                            d.k.b.e.a.z.a_2.Y2("Failed to add google native ad listener", e);
                        }
                        TemplateAllNativeAdRemoveListener googleAdListener = new TemplateAllNativeAdRemoveListener(TemplateAllActivity.this, nativeItemAddPosition);
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            builder.u6(new zl2(googleAdListener));
                        } catch (RemoteException e) {
                            d.k.b.e.a.z.a_2.Y2("Failed to set AdListener.", e);
                        }
                        // If building the loader fails, adLoader stays null and the load call
                        // below is skipped.
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            adLoader = new e_2(activity, builder.K1());
                        } catch (RemoteException e) {
                            d.k.b.e.a.z.a_2.R2("Failed to build AdLoader.", e);
                        }
                        sp2 requestBuilder = new sp2();
                        pp2 request = d.b.b.a.a_2.W(requestBuilder.d, "YOUR_TEST_DEVICE_ID", requestBuilder);
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            if (adLoader != null) adLoader.b.z1(fm2.a(adLoader.a, request));
                        } catch (RemoteException e) {
                            d.k.b.e.a.z.a_2.R2("Failed to load ad.", e);
                        }
                    }
                    // Steps past the reserved slot so the template lands after it: at position 9
                    // the null takes 9 and the template 10, and the next slot is counted from
                    // there.
                    position++;
                }
                tmpList.add(newItems.get(x));
            }
            // The batch is added in one call after the loop, so itemCount still holds the old size
            // for the notify call.
            items.addAll(tmpList);
        } else {
            items.addAll(newItems);
        }
        // Taken as the start of the inserted range: the list size read before addAll is
        // passed together with the number of entries added.
        adapter.notifyItemRangeInserted(itemCount, items.size() - itemCount);
    }

    /**
     * The latest request; loadTemplates cancels it before sending a new one, so only one result is
     * applied.
     */
    public Call<ResponseTemplatesCat> templatesCall;

    /**
     * Requests the next batch for the current mode and kind, showing the full-screen spinner for
     * the first page and the load-more spinner otherwise. The callbacks clear isLoading, hide both
     * spinners, stop pull-to-refresh, then append results or show the empty or error state;
     * without a network connection it only stops the refresh and shows the no-internet state.
     */
    public final void loadTemplates() {
        if (AppUtils.isNetworkAvailable(activity)) {
            // An empty list always starts again from page 1, for example after a failed first
            // load.
            if (items.size() == 0) {
                page = 1;
            }
            (page == 1 || items.isEmpty() ? mBinding.pbLoading : mBinding.pbLoadMore).setVisibility(View.VISIBLE);

            InternetInterfaces general = InternetClient.getClient(activity).create(InternetInterfaces.class);
            // Cancelling makes the old call's onFailure run with isCanceled true, which that
            // handler ignores, so a replaced request cannot show the error state.
            if (templatesCall != null) {
                templatesCall.cancel();
            }
            isLoading = true;
            // Four endpoints: search sends the page (as a string for mv, an int for 4k), category
            // sends the sort order; the mv calls also send the seen IDs, while the 4k category
            // call sends neither page nor IDs.
            templatesCall = listType.equalsIgnoreCase("search") ?
                    (template_type.equalsIgnoreCase("mv")) ? general.searchMvTemplates(MyUtil.getApiKey(), mSearchstring, joinTemplateIds(), page + "") :
                            general.search4kTemplates(MyUtil.getApiKey(), mSearchstring, page, joinTemplateIds()) :
                    (template_type.equalsIgnoreCase("mv")) ?
                            general.getMvCategoryTemplates(MyUtil.getApiKey(), categoryId, mSortBy, joinTemplateIds(), mSearchstring) :
                            general.get4kCategoryTemplates(MyUtil.getApiKey(), String.valueOf(categoryId), mSortBy, mSearchstring);
            templatesCall.enqueue(new Callback<ResponseTemplatesCat>() {

                @Override
                public void onResponse(Call<ResponseTemplatesCat> call, final Response<ResponseTemplatesCat> response) {
                    // All state changes and view updates below happen on the main thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MyUtil.hideKeyboard(TemplateAllActivity.this);
                            isLoading = false;
                            mBinding.pbLoadMore.setVisibility(View.GONE);
                            mBinding.pbLoading.setVisibility(View.GONE);
                            SwipeRefreshLayout u2 = mBinding.swipeVideoList;
                            if (u2.isRefreshing()) {
                                u2.setRefreshing(false);
                            }
                            // A missing body or false status ends paging; the not-found message
                            // shows only when nothing is loaded yet.
                            if (response.body()==null || !response.body().getStatus()) {

                                hasMorePages = false;
                                if (listType != null && listType.equalsIgnoreCase("search") ? !items.isEmpty() : !items.isEmpty()) {
                                    return;
                                }
                            } else if (template_type.equalsIgnoreCase("mv")) {
                                // A non-empty mv page is appended, advances page, and its IDs are
                                // recorded so the next mv request excludes them.
                                if (response.body().getmvVideos() != null && response.body().getmvVideos().size() > 0) {
                                    mBinding.llNoSearch.setVisibility(View.GONE);
                                    appendItems(new ArrayList<>(response.body().getmvVideos()));
                                    page++;
                                    hasMorePages = true;

                                    if (isScrollingToTop) {
                                        isScrollingToTop = false;
                                    }
                                    for (ResponseMVTemplates.Templates template : response.body().getmvVideos()) {
                                        templateIds.add(template.getId());
                                    }
                                    return;
                                }
                                // An empty mv page ends paging; the no-results view appears only
                                // if the list is still empty.
                                hasMorePages = false;
                                if (!items.isEmpty()) {
                                    return;
                                }

                            } else {
                                // 4k results take the same steps, but no IDs are recorded, so
                                // templateIds does not change.
                                if (response.body().get4kVideos() != null && response.body().get4kVideos().size() > 0) {
                                    mBinding.llNoSearch.setVisibility(View.GONE);
                                    appendItems(new ArrayList<>(response.body().get4kVideos()));
                                    page++;
                                    hasMorePages = true;

                                    if (isScrollingToTop) {
                                        isScrollingToTop = false;
                                    }
                                    return;
                                }
                                hasMorePages = false;
                                if (listType != null && listType.equalsIgnoreCase("search") ? !items.isEmpty() : !items.isEmpty()) {
                                    return;
                                }
                            }
                            // Reached only when the response carried no templates and items is
                            // empty.
                            mBinding.llNoSearch.setVisibility(View.VISIBLE);
                        }
                    });
                }

                @Override
                public void onFailure(final Call<ResponseTemplatesCat> call, final Throwable throwable) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            throwable.printStackTrace();
                            // A cancelled call changes nothing; the request that replaced it owns
                            // the loading flag and the spinners.
                            boolean isCanceled = call.isCanceled();
                            if (!isCanceled) {
                                Log.getStackTraceString(throwable);
                                int a = MyUtil.logLevel;
                                isLoading = false;
                                SwipeRefreshLayout u2 = mBinding.swipeVideoList;
                                if (u2.isRefreshing()) {
                                    u2.setRefreshing(false);
                                }
                                mBinding.pbLoadMore.setVisibility(View.GONE);
                                mBinding.pbLoading.setVisibility(View.GONE);
                                // true selects the not-found layout, shown only while items is
                                // empty.
                                showErrorState(true);
                            }
                        }
                    });
                }
            });
        } else {
            SwipeRefreshLayout u1 = mBinding.swipeVideoList;
            if (u1.isRefreshing()) {
                u1.setRefreshing(false);
            }
            // false selects the no-internet layout; isLoading is not touched on this path.
            showErrorState(false);
        }
    }

    /**
     * Hides both empty-state layouts and marks a scroll to top; a grid scrolled down jumps to
     * position 0, and one already at the top reloads from page 1 through resetList. With an empty
     * list only the flag and layouts change.
     */
    public final void scrollToTop() {
        if (mBinding.layoutNoInternet.contentLayout.getVisibility() == View.VISIBLE) {
            mBinding.layoutNoInternet.contentLayout.setVisibility(View.GONE);
        }
        if (mBinding.layoutNotFound.contentLayout.getVisibility() == View.VISIBLE) {
            mBinding.layoutNotFound.contentLayout.setVisibility(View.GONE);
        }
        isScrollingToTop = true;
        if (items.size() > 0) {
            // First visible item position of each span
            int[] iArr = layoutManager.findFirstVisibleItemPositions(null);
            // Only the first span is checked: [4, 5] scrolls, while [0, 1] means the top is
            // visible and starts a reload.
            if (iArr[0] > 0) {
                mBinding.rvVideoList.scrollToPosition(0);
            } else {
                resetList();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated without a parent; the root becomes the content view only after every required
        // child is found.
        View view = layoutInflater.inflate(R.layout.activity_template_all, null, false);
        // Bind the layout views; the first missing one is reported after this block
        int missingId;
        // A break jumps past the rest of the block with mBinding still null and missingId naming
        // the view not found; reaching the end builds the binding and sets the content view.
        findViews:
        {
            missingId = R.id.adZone;
            LinearLayout adZone = (LinearLayout) view.findViewById(R.id.adZone);
            if (adZone == null) break findViews;
            missingId = R.id.etSearch;
            EditText etSearch = (EditText) view.findViewById(R.id.etSearch);
            if (etSearch == null) break findViews;
            missingId = R.id.fab;
            FloatingActionButton fab = (FloatingActionButton) view.findViewById(R.id.fab);
            if (fab == null) break findViews;
            missingId = R.id.fab_sort;
            FloatingActionButton fabSort = (FloatingActionButton) view.findViewById(R.id.fab_sort);
            if (fabSort == null) break findViews;
            missingId = R.id.ib_back;
            ImageView ibBack = (ImageView) view.findViewById(R.id.ib_back);
            if (ibBack == null) break findViews;
            missingId = R.id.ivSearch;
            ImageView ivSearch = (ImageView) view.findViewById(R.id.ivSearch);
            if (ivSearch == null) break findViews;
            missingId = R.id.ivSearchToolbar;
            ImageView ivSearchToolbar = (ImageView) view.findViewById(R.id.ivSearchToolbar);
            if (ivSearchToolbar == null) break findViews;
            missingId = R.id.layout_no_internet;
            View noInternetView = view.findViewById(R.id.layout_no_internet);
            if (noInternetView == null) break findViews;
            NoInternetBinding layoutNoInternet = NoInternetBinding.bind(noInternetView);
            missingId = R.id.layout_try_more;
            LinearLayout layoutTryMore = (LinearLayout) view.findViewById(R.id.layout_try_more);
            if (layoutTryMore == null) break findViews;
            missingId = R.id.layoutnotfound;
            View notFoundView = view.findViewById(R.id.layoutnotfound);
            if (notFoundView == null) break findViews;
            NotFoundBinding layoutNotFound = NotFoundBinding.bind(notFoundView);
            missingId = R.id.llNoSearch;
            LinearLayout llNoSearch = (LinearLayout) view.findViewById(R.id.llNoSearch);
            if (llNoSearch == null) break findViews;
            missingId = R.id.llSearch;
            LinearLayout llSearch = (LinearLayout) view.findViewById(R.id.llSearch);
            if (llSearch == null) break findViews;
            missingId = R.id.lltoolbarcategory;
            LinearLayout llToolbarCategory = (LinearLayout) view.findViewById(R.id.lltoolbarcategory);
            if (llToolbarCategory == null) break findViews;
            missingId = R.id.nativeTemplate;
            AdLayoutView nativeTemplate = (AdLayoutView) view.findViewById(R.id.nativeTemplate);
            if (nativeTemplate == null) break findViews;
            missingId = R.id.pb_load_more;
            ProgressBar pbLoadMore = (ProgressBar) view.findViewById(R.id.pb_load_more);
            if (pbLoadMore == null) break findViews;
            missingId = R.id.pb_loading;
            ProgressBar pbLoading = (ProgressBar) view.findViewById(R.id.pb_loading);
            if (pbLoading == null) break findViews;
            missingId = R.id.rladzone;
            RelativeLayout rlAdZone = (RelativeLayout) view.findViewById(R.id.rladzone);
            if (rlAdZone == null) break findViews;
            missingId = R.id.rv_video_list;
            RecyclerView rvVideoList = (RecyclerView) view.findViewById(R.id.rv_video_list);
            if (rvVideoList == null) break findViews;
            missingId = R.id.searchView;
            SearchView searchView = (SearchView) view.findViewById(R.id.searchView);
            if (searchView == null) break findViews;
            missingId = R.id.separator;
            View separator = view.findViewById(R.id.separator);
            if (separator == null) break findViews;
            missingId = R.id.swipe_video_list;
            SwipeRefreshLayout swipeVideoList = (SwipeRefreshLayout) view.findViewById(R.id.swipe_video_list);
            if (swipeVideoList == null) break findViews;
            missingId = R.id.toolbar;
            Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
            if (toolbar == null) break findViews;
            missingId = R.id.toolbar_title;
            TextView toolbarTitle = (TextView) view.findViewById(R.id.toolbar_title);
            if (toolbarTitle == null) break findViews;
            missingId = R.id.toolbarsearch;
            Toolbar toolbarSearch = (Toolbar) view.findViewById(R.id.toolbarsearch);
            if (toolbarSearch == null) break findViews;
            missingId = R.id.tvNoResultDescription;
            TextView tvNoResultDescription = (TextView) view.findViewById(R.id.tvNoResultDescription);
            if (tvNoResultDescription == null) break findViews;
            missingId = R.id.tv_retry_more;
            TextView tvRetryMore = (TextView) view.findViewById(R.id.tv_retry_more);
            if (tvRetryMore == null) break findViews;
            // The root is cast to LinearLayout, so the layout's top element must be one.
            LinearLayout root = (LinearLayout) view;
            mBinding = new TemplateBinding(root, adZone, etSearch, fab, fabSort, ibBack, ivSearch, ivSearchToolbar,
                    layoutNoInternet, layoutTryMore, layoutNotFound, llNoSearch, llSearch, llToolbarCategory,
                    nativeTemplate, pbLoadMore, pbLoading, rlAdZone, rvVideoList, searchView, separator,
                    swipeVideoList, toolbar, toolbarTitle, toolbarSearch, tvNoResultDescription, tvRetryMore);
            setContentView(root);
        }
        if (mBinding == null) {
            // Reports the resource name of the first missing view, for example the rv_video_list
            // ID when only that one is absent.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        // Assigned after the binding and before any other use; the intent handling, ads and
        // loadTemplates below all go through activity.
        activity = this;
        if (getIntent() != null) {
            // listType keeps its default "category" unless a type extra is present.
            if (getIntent().hasExtra("type")) {
                listType = getIntent().getStringExtra("type");
            }
            template_type = getIntent().getStringExtra("template_type");
            MyUtil.hideKeyboard(this);
            if (listType.equalsIgnoreCase("search")) {
                mBinding.toolbarSearch.setVisibility(View.VISIBLE);
                mBinding.llToolbarCategory.setVisibility(View.GONE);
                mBinding.fabSort.setVisibility(View.GONE);
                // In search mode the query comes from SearchText and categoryId stays 0.
                mSearchstring = getIntent().getStringExtra("SearchText");
            } else {
                mBinding.toolbarSearch.setVisibility(View.GONE);
                mBinding.llToolbarCategory.setVisibility(View.VISIBLE);
                // Category mode: CatID defaults to 0, and CatName sets the title and, for latest
                // or popular, the sort order.
                categoryId = getIntent().getIntExtra("CatID", DEFAULT_VALUE);
                String catName = getIntent().getStringExtra("CatName");
                if (catName.equalsIgnoreCase("latest")) {
                    mSortBy = "newest";
                }
                if (catName.equalsIgnoreCase("popular")) {
                    mSortBy = "popular";
                }
                mBinding.toolbarTitle.setText(catName);
            }
        }
        setSupportActionBar(mBinding.toolbar);

        mBinding.ibBack.setOnClickListener(new TemplateAllBackClickListener(this));

        mBinding.ivSearchToolbar.setOnClickListener(new SearchClickListener(this));

        // Two columns in vertical orientation; 1 is the manager's vertical constant.
        layoutManager = new StaggeredGridLayoutManager(2, 1);

        // The adapter gets the same items list, so appendItems and resetList change what it shows
        // directly.
        adapter = new TemplateListAdapter(items, activity, null, DEFAULT_VALUE, template_type);
        mBinding.rvVideoList.setLayoutManager(layoutManager);
        mBinding.rvVideoList.setAdapter(adapter);
        mBinding.rvVideoList.addOnScrollListener(new RecyclerScrollListener(this));

        mBinding.swipeVideoList.setColorSchemeColors(ContextCompat.getColor(activity, R.color.colorPrimary));
        mBinding.swipeVideoList.setOnRefreshListener(new TemplateRefreshListener(this));

        mBinding.fab.setOnClickListener(new SortClickListener(this));
        mBinding.fabSort.setOnClickListener(new ClearSearchClickListener(this));


        // The search bar is prepared in both modes; its text starts as the query, which is empty
        // in category mode.
        mBinding.ivSearch.setImageResource(R.drawable.ic_back_search_arrow);
        mBinding.etSearch.setText(mSearchstring);
        mBinding.etSearch.requestFocus();
        mBinding.ivSearch.setOnClickListener(new SearchBackClickListener(this));
        mBinding.etSearch.setOnEditorActionListener(new TemplateSearchEditorListener(this));

        // Banner and timer setup happen only when ads may show; otherwise neither exists and
        // adTimer stays null.
        if (AdUtils.isAdShow(activity)) {
            if (AdUtils.isShowBannerAd(activity)) {
                mBinding.rlAdZone.setVisibility(View.VISIBLE);
                if (AdUtils.isNativeAsBanner(activity)) {
                    // Screen height in pixels from the default display's metrics, passed to the
                    // Facebook listener or used to choose the Google layout.
                    int height = d.b.b.a.a_2.S(getWindowManager().getDefaultDisplay()).heightPixels;
                    if (AdUtils.isAdNetworkFb(activity) && MyUtil.canShowFacebookAds(activity)) {

                        SharedPreferences preferences = activity.getSharedPreferences("PREF_STORY", MODE_PRIVATE);
                        String nativeId = preferences.getString("fbnativebanner_templateall", "YOUR_FB_NATIVE_BANNER_PLACEMENT_ID");
                        if (nativeId == null || nativeId.isEmpty()) {
                            nativeId = "YOUR_FB_NATIVE_BANNER_PLACEMENT_ID";
                        }
                        NativeAd nativeAd = new NativeAd(activity, nativeId);
                        FbNativeBannerAdListener nBannerAdListener = new FbNativeBannerAdListener(this, height, nativeAd);
                        nativeAd.loadAd(
                                nativeAd.buildLoadAdConfig()
                                        .withAdListener(nBannerAdListener)
                                        .build());

                    } else if (AdUtils.isShowGoogleAd(activity)) {
                        // Example: a 1920-pixel-high screen uses native_ad_layout_image_100, a
                        // 1280-pixel one native_ad_layout_image_70.
                        if (height > 1280) {
                            mBinding.nativeTemplate.setTemplateType(R.layout.native_ad_layout_image_100);
                        } else {
                            mBinding.nativeTemplate.setTemplateType(R.layout.native_ad_layout_image_70);
                        }
                        SharedPreferences preferences = activity.getSharedPreferences("PREF_STORY", MODE_PRIVATE);
                        String nativeId = preferences.getString("glnativebanner_templateall", "YOUR_ADMOB_NATIVE_BANNER_UNIT_ID");
                        if (nativeId == null || nativeId.isEmpty()) {
                            nativeId = "YOUR_ADMOB_NATIVE_BANNER_UNIT_ID";
                        }
                        e_2 adLoader = null;
                        d.k.b.e.a.z.a_2.o(activity, "context cannot be null");
                        sm2 adClient = hn2.a.c;
                        eb adapterCreator = d.b.b.a.a_2.V(adClient);
                        sn2 builder = (sn2) new dn2(adClient, activity, nativeId, adapterCreator).b(activity, false);
                        NativeAdLoadListener adLoadListener = new NativeAdLoadListener(this);
                        // As in appendItems, each step catches and logs RemoteException, and a
                        // null adLoader skips the load.
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            builder.O6(new u5(adLoadListener));
                        } catch (RemoteException e) {
                            d.k.b.e.a.z.a_2.Y2("Failed to add google native ad listener", e);
                        }
                        GoogleNativeAdFailureListener nativeAdFailureListener = new GoogleNativeAdFailureListener(this);
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            builder.u6(new zl2(nativeAdFailureListener));
                        } catch (RemoteException e) {
                            d.k.b.e.a.z.a_2.Y2("Failed to set AdListener.", e);
                        }
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            rn2 rn2 = builder.K1();
                            adLoader = new e_2(activity, rn2);
                        } catch (RemoteException e) {
                            d.k.b.e.a.z.a_2.R2("Failed to build AdLoader.", e);
                        }
                        sp2 requestBuilder = new sp2();
                        pp2 request = d.b.b.a.a_2.W(requestBuilder.d, "YOUR_TEST_DEVICE_ID", requestBuilder);
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            if (adLoader != null) adLoader.b.z1(fm2.a(adLoader.a, request));
                        } catch (RemoteException e) {
                            d.k.b.e.a.z.a_2.R2("Failed to load ad.", e);
                        }
                    }
                } else if (AdUtils.isAdNetworkFb(activity) && MyUtil.canShowFacebookAds(activity)) {
                    SharedPreferences preferences = activity.getSharedPreferences("PREF_STORY", MODE_PRIVATE);
                    String bannerId = preferences.getString("fb_templateall_banner", "YOUR_FB_BANNER_PLACEMENT_ID");
                    if (bannerId == null || bannerId.isEmpty()) {
                        bannerId = "YOUR_FB_BANNER_PLACEMENT_ID";
                    }
                    com.facebook.ads.AdView adView = new com.facebook.ads.AdView(activity, bannerId, AdSize.BANNER_HEIGHT_50);
                    FbBannerAdListener bannerAdListener = new FbBannerAdListener(this, adView);
                    adView.loadAd(adView.buildLoadAdConfig().withAdListener(bannerAdListener).build());

                } else if (AdUtils.isShowGoogleAd(activity)) {
                    d.k.b.e.a.f_2.a_2 requestBuilder = new d.k.b.e.a.f_2.a_2();
                    d.k.b.e.a.f_2 request = new d.k.b.e.a.f_2(requestBuilder);
                    // Kept in a field so onPause, onResume and onDestroy can pass lifecycle calls
                    // to it.
                    googleAdView = new AdView(activity);
                    SharedPreferences preferences = activity.getSharedPreferences("PREF_STORY", Context.MODE_PRIVATE);
                    String bannerId = preferences.getString("gl_templateall_banner", "YOUR_ADMOB_BANNER_UNIT_ID");
                    if (bannerId == null || bannerId.isEmpty()) {
                        bannerId = "YOUR_ADMOB_BANNER_UNIT_ID";
                    }
                    googleAdView.setAdUnitId(bannerId);
                    googleAdView.setAdSize(d.k.b.e.a.g_2.g);
                    googleAdView.b(request);
                    googleAdView.setAdListener(new GoogleBannerAdListener(this));
                }
            } else {
                // The banner zone is hidden, but the interstitial timer below still starts.
                mBinding.rlAdZone.setVisibility(View.GONE);
            }

            adTimer = new Timer("VideoByCatActivity");
            // First tick after 500 ms, then every 500 ms until onDestroy cancels the timer.
            adTimer.schedule(adCheckTask, 500, 500);
        }
        // Runs in every case, with or without ads.
        loadTemplates();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        this.menu = menu;
        MenuItem item = menu.findItem(R.id.action_search);
        mBinding.searchView.setMenuItem(item);
        mBinding.searchView.getRevealAnimationCenter().x -= d.p.a.a_2.a(40, this);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Releases ad objects of the two checked types in items, empties items and templateIds,
     * returns to page 1, redraws and loads the first page again. Any exception is swallowed, so a
     * failure partway leaves the list as far as it got.
     */
    public void resetList() {
        try {
            for (int i = DEFAULT_VALUE; i < items.size(); i++) {
                if (items.get(i) instanceof d.k.b.e.a.x.k) {
                    ((d.k.b.e.a.x.k) items.get(i)).a();
                } else if (items.get(i) instanceof NativeAd) {
                    ((NativeAd) items.get(i)).destroy();
                }
            }
            items.clear();
            // Clearing the IDs keeps the next mv request from still excluding templates loaded
            // before the reset.
            templateIds.clear();
            page = 1;
            // Runs before loadTemplates so the adapter sees the empty list before new items
            // arrive.
            adapter.notifyDataSetChanged();
            loadTemplates();
        } catch (Exception e) {
        }

    }

    /**
     * Turns the ID list into request text via ArrayList.toString: [12, 7, 30] becomes "12, 7, 30",
     * and an empty list gives "".
     */
    public final String joinTemplateIds() {
        if (!templateIds.isEmpty()) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(templateIds);
            return stringBuilder.toString().replace("[", "").replace("]", "").trim();
        }
        return "";
    }

    /**
     * Runs once the interstitial decision is made: when exiting it finishes the activity;
     * otherwise "resume" is cleared, and "rvTemplateList" opens the player for the template at
     * clickPosition, passed as JSON in video_object. Any other mClickButton value, an out-of-range
     * index or a null ad slot does nothing.
     */
    public final void handleClickAction() {
        if (!isExiting) {
            if (mClickButton.equalsIgnoreCase("resume")) {
                mClickButton = "";
                return;
            } else if (mClickButton.equalsIgnoreCase("rvTemplateList")) {
                // The bound and type checks keep null ad slots and stale positions from starting a
                // player; 4k templates go to PlayFourKVideoActivity, mv templates to
                // PlayMvVideoActivity.
                if (clickPosition != -1 && clickPosition < items.size() && items.get(clickPosition) instanceof Response4KTemplates.Templates) {
                    Intent intent = new Intent(activity, PlayFourKVideoActivity.class);
                    intent.putExtra("video_object", new Gson().toJson(((Response4KTemplates.Templates) items.get(clickPosition))));
                    activity.startActivity(intent);
                    return;
                } else if (clickPosition != -1 && clickPosition < items.size() && items.get(clickPosition) instanceof ResponseMVTemplates.Templates) {
                    Intent intent = new Intent(activity, PlayMvVideoActivity.class);
                    intent.putExtra("video_object", new Gson().toJson(((ResponseMVTemplates.Templates) items.get(clickPosition))));
                    activity.startActivity(intent);
                    return;
                } else {
                    return;
                }
            } else {
                return;
            }
        }
        // Reached only when isExiting is set.
        activity.finish();
    }

    @SuppressLint("SetTextI18n")
    public final void showErrorState(boolean showErrorForFailure) {
        if (items.isEmpty()) {
            (!showErrorForFailure ? mBinding.layoutNoInternet.contentLayout : mBinding.layoutNotFound.contentLayout).setVisibility(View.VISIBLE);
        }

        mBinding.layoutNoInternet.cardTryAgain.setOnClickListener(new EmptyRetryClickListener(this));
        mBinding.layoutNotFound.cardTryAgain.setOnClickListener(new RetryClickListener(this));
        mBinding.tvRetryMore.setOnClickListener(new NoResultRetryListener(this));
    }

    @Override
    public void onBackPressed() {
        // The exit goes through showInterstitialAd; handleClickAction finishes when no ad is
        // shown, and when one is shown this method does not finish the activity itself.
        isExiting = true;
        showInterstitialAd();
    }

    @Override
    public void onDestroy() {
        // Releases the banner, the Facebook interstitial, ad objects left in items and the
        // nativeAd field, then stops the timer; any exception is swallowed so destruction goes on.
        super.onDestroy();
        try {
            if (googleAdView != null) {
                googleAdView.a();
            }
            if (fbInterstitialAd != null) {
                fbInterstitialAd.destroy();
            }
            for (int i = DEFAULT_VALUE; i < items.size(); i++) {
                if (items.get(i) instanceof d.k.b.e.a.x.k) {
                    ((d.k.b.e.a.x.k) items.get(i)).a();
                } else if (items.get(i) instanceof NativeAd) {
                    ((NativeAd) items.get(i)).destroy();
                }
            }
            if (nativeAd != null) {
                nativeAd.a();
            }
            // The timer is cancelled here, so adCheckTask stops with the activity.
            if (adTimer != null) {
                adTimer.cancel();
            }
            googleInterstitialAd = null;
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Plays the tap sound and goes through onBackPressed, so this exit also passes the
        // interstitial check.
        if (id == R.id.home) {
            AppUtils.playSound(activity, R.raw.tap_sound);
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (googleAdView != null) {
            googleAdView.c();
        }
        // While set, adCheckTask returns without preparing an ad.
        isPaused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (googleAdView != null) {
            googleAdView.d();
        }
        isPaused = false;
        try {
            // Redraws the last clicked row on return; the bound check avoids an index past the
            // end.
            if (adapter != null && clickPosition < items.size()) {
                adapter.notifyItemChanged(clickPosition);
            }
        } catch (Exception e) {
        }
        // On any resume with no click action set, including the first after onCreate, non-premium
        // users may get an interstitial; "resume" makes handleClickAction only reset mClickButton
        // afterwards.
        if (mClickButton.isEmpty() && !AdUtils.isPremiumUser(activity)) {
            mClickButton = "resume";
            showInterstitialAd();
        }
    }

    /**
     * Posts a RemoveItemRunnable to the recycler view's queue, so the slot check runs later on the
     * UI thread rather than inside the caller; exceptions from posting are swallowed.
     */
    public void removeItem(Integer index) {
        try {
            mBinding.rvVideoList.post(new RemoveItemRunnable(this, index));
        } catch (Exception e) {
        }
    }

    public void showInterstitialAd() {
        // Same threshold as adCheckTask: with a 60000 ms duration and 40000 ms since the last ad,
        // 40000 <= 50500, so no ad is shown and handleClickAction runs at once.
        long elapsed = System.currentTimeMillis() - AdUtils.getLastAdDate(activity);
        if (!AdUtils.isAdShow(activity) || elapsed <= (AdUtils.getAdDuration(activity) - 9500)) {
            handleClickAction();
        } else if (AdUtils.isAdNetworkFb(activity) && MyUtil.canShowFacebookAds(activity)) {
            if (fbInterstitialAd != null && fbInterstitialAd.isAdLoaded()) {
                // Showing an ad sets AppOpenManager.isLoadingAd, clears the pending flag so the
                // timer can prepare the next one, and stores the time that starts the next
                // interval.
                AppOpenManager.isLoadingAd = true;
                fbInterstitialAd.show();
                isInterstitialPending = false;
                AdUtils.saveLastAdDate(activity, System.currentTimeMillis());
                return;
            }
            handleClickAction();
        } else if (googleInterstitialAd != null && googleInterstitialAd.a()) {
            AppOpenManager.isLoadingAd = true;
            googleInterstitialAd.f();
            isInterstitialPending = false;
            AdUtils.saveLastAdDate(activity, System.currentTimeMillis());
        } else {
            handleClickAction();
        }
    }
}
