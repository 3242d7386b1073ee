/*
 * Shows the user's liked templates in a two-column staggered grid, fetching them from the server
 * by the IDs stored through AdUtils and ordering them by that stored list. onCreate binds the
 * views, wires the refresh, scroll and button handlers, optionally requests a native ad and starts
 * a timer that preloads an interstitial, then calls loadLikedVideos. The Retrofit callback appends
 * templates to items, the list the adapter reads, and switches the progress, retry and empty
 * views. Back presses and resumes go through showInterstitialAd, which either shows a loaded
 * interstitial or calls openPendingAction. openPendingAction then finishes the screen, clears the
 * pending action or opens the template at clickPosition, according to mClickButton.
 */
package com.jalvomex.storymaker.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.model.Response4KTemplates;
import com.jalvomex.storymaker.model.ResponseTemplatesCat;
import com.jalvomex.storymaker.utils.AdLayoutView;
import com.jalvomex.storymaker.utils.AppOpenManager;
import com.jalvomex.storymaker.utils.InternetClient;
import com.jalvomex.storymaker.utils.InternetInterfaces;
import com.jalvomex.storymaker.utils.MyUtil;

import androidx.core.content.ContextCompat;
import d.k.b.e.a.e_2;
import d.k.b.e.a.m;
import d.k.b.e.a.x.k;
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
import app.listeners.LikedVideosAdLoader;
import app.listeners.LikedVideosGoogleAdLoader;
import app.listeners.LikedVideosBannerListener;
import app.listeners.LikedVideosAdLoadedListener;
import app.listeners.LikedVideosBackListener;
import app.listeners.LikedVideosClickListener;
import app.listeners.LikedVideosScrollTopClickListener;
import app.listeners.LikedVideosConnectionRetryClickListener;
import app.listeners.LikedVideosLoadMoreRetryListener;
import app.listeners.LikedVideosTapSoundClick;
import app.adapter.TemplateListAdapter;
import app.ui.binding.NotFoundBinding;
import app.ui.binding.HomeBinding;
import app.ui.binding.ContainerBinding;
import app.ui.binding.NoInternetBinding;
import app.ui.binding.ToolbarBinding;
import app.util.AdUtils;
import app.util.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class LikedVideosActivity extends AppCompatActivity {

    public static final int START_POSITION = 0;

    public HomeBinding b;
    /**
     * Shared by reference with the adapter built in onCreate, so every change here must be
     * followed by an adapter notify call; the clear paths call a() on each k entry and destroy()
     * on each NativeAd entry before emptying it.
     */
    public ArrayList<Object> items = new ArrayList<>();
    public TemplateListAdapter adapter;
    public StaggeredGridLayoutManager layoutManager;
    public boolean isLoading, isRefresh = false;
    public Activity activity;
    public k nativeAd;
    public Timer timer;
    public InterstitialAd interstitialAd;
    public m adManagerInterstitialAd;

    /**
     * When true, showRetryView picks the load-more retry row, and the next failed load resets it
     * instead of showing a retry view.
     */
    public boolean isLoadingFailed = false;
    /**
     * Index into items of the template to open in openPendingAction and to redraw in onResume;
     * both check it against items.size() first.
     */
    public int clickPosition = 0;
    /**
     * isFBAdRequested stops the timer from starting a second interstitial load until one is shown;
     * isResume is set in onPause and cleared in onResume, and the timer does nothing while it is
     * true.
     */
    public boolean isFBAdRequested = false, isResume = false;
    /**
     * Pending action to run when no interstitial is shown: "back" finishes, "resume" is just
     * cleared, and an empty value opens the template at clickPosition.
     */
    public String mClickButton = "";
    /**
     * Runs on the Timer thread every 500 ms. Once more than the ad duration minus 9500 ms has
     * passed since the last ad, it creates one interstitial for the chosen network and posts its
     * loader to the UI thread; with a 60000 ms duration, loading starts after 50500 ms.
     */
    public TimerTask task = new TimerTask() {
        @Override
        public void run() {
            if (AdUtils.isAdShow(activity) && System.currentTimeMillis() - AdUtils.getLastAdDate(activity)
                    > AdUtils.getAdDuration(activity) - 9500L) {
                if (!isFBAdRequested && !isResume) {
                    isFBAdRequested = true;
                    Runnable loadTask;
                    // Facebook is used when it is the chosen network and MyUtil allows it;
                    // otherwise the Google path runs only if AdUtils permits Google ads.
                    if (AdUtils.isAdNetworkFb(activity) && MyUtil.canShowFacebookAds(activity)) {
                        // The placement ID is read from the PREF_STORY preferences, and a null or
                        // empty stored value falls back to the default constant.
                        String pId = activity.getSharedPreferences("PREF_STORY", MODE_PRIVATE).getString("fbinter_liked", "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");
                        interstitialAd = new InterstitialAd(activity,
                                pId != null && !pId.isEmpty() ? pId : "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");
                        loadTask = new LikedVideosAdLoader(LikedVideosActivity.this);
                    } else {
                        if (!AdUtils.isShowGoogleAd(activity)) {
                            return;
                        }
                        adManagerInterstitialAd = new m(LikedVideosActivity.this);
                        String pId = activity.getSharedPreferences("PREF_STORY", MODE_PRIVATE).getString("glinter_liked", "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");
                        adManagerInterstitialAd.d(pId != null && !pId.isEmpty() ? pId : "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");
                        loadTask = new LikedVideosGoogleAdLoader(LikedVideosActivity.this);
                    }
                    // The ad object is constructed here on the timer thread, but its loader is
                    // handed to the main thread.
                    runOnUiThread(loadTask);
                }
            }
        }
    };

    /**
     * The request in flight; a new load cancels it, so only the latest callback updates the views.
     */
    public Call<ResponseTemplatesCat> templatesCall;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // Inflated without a parent; each required view is then looked up, and a missing one fails
        // fast with a NullPointerException naming its resource.
        View root = LayoutInflater.from(this).inflate(R.layout.activity_liked_templates, null, false);

        AdView adView = (AdView) root.findViewById(R.id.adView);
        if (adView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.adView)));
        }
        LinearLayout adZone = (LinearLayout) root.findViewById(R.id.adZone);
        if (adZone == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.adZone)));
        }
        FloatingActionButton fab = (FloatingActionButton) root.findViewById(R.id.fab);
        if (fab == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.fab)));
        }
        FloatingActionButton fabSort = (FloatingActionButton) root.findViewById(R.id.fab_sort);
        if (fabSort == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.fab_sort)));
        }
        View connectionProblemView = root.findViewById(R.id.layout_connection_prob);
        if (connectionProblemView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.layout_connection_prob)));
        }
        NotFoundBinding connectionProblem = NotFoundBinding.bind(connectionProblemView);
        View noFavouritesView = root.findViewById(R.id.layout_no_favourite_videos);
        if (noFavouritesView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.layout_no_favourite_videos)));
        }
        LinearLayout noFavouritesLayout = (LinearLayout) noFavouritesView;
        LinearLayout noFavouritesItem = (LinearLayout) noFavouritesView.findViewById(R.id.ll_no_favourites_item);
        if (noFavouritesItem == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(noFavouritesView.getResources().getResourceName(R.id.ll_no_favourites_item)));
        }
        // The no-favourites layout serves both as root and as container, with its inner item row
        // as the third view.
        ContainerBinding noFavourites = new ContainerBinding(noFavouritesLayout, noFavouritesLayout, noFavouritesItem);
        View noInternetView = root.findViewById(R.id.layout_no_internet);
        if (noInternetView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.layout_no_internet)));
        }
        NoInternetBinding noInternet = NoInternetBinding.bind(noInternetView);
        LinearLayout tryMore = (LinearLayout) root.findViewById(R.id.layout_try_more);
        if (tryMore == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.layout_try_more)));
        }
        AdLayoutView nativeTemplate = (AdLayoutView) root.findViewById(R.id.nativeTemplate);
        if (nativeTemplate == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.nativeTemplate)));
        }
        ProgressBar pbLoadMore = (ProgressBar) root.findViewById(R.id.pb_load_more);
        if (pbLoadMore == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.pb_load_more)));
        }
        ProgressBar pbLoading = (ProgressBar) root.findViewById(R.id.pb_loading);
        if (pbLoading == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.pb_loading)));
        }
        RecyclerView recyclerView = (RecyclerView) root.findViewById(R.id.rv_video_list);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.rv_video_list)));
        }
        View separator = root.findViewById(R.id.separator);
        if (separator == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.separator)));
        }
        SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) root.findViewById(R.id.swipe_video_list);
        if (swipeRefresh == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.swipe_video_list)));
        }
        View toolbarView = root.findViewById(R.id.toolbar_layout);
        if (toolbarView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.toolbar_layout)));
        }
        ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
        TextView tvRetryMore = (TextView) root.findViewById(R.id.tv_retry_more);
        if (tvRetryMore == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.tv_retry_more)));
        }
        LinearLayout rootLayout = (LinearLayout) root;
        // Every looked-up view is gathered here, so the rest of the class reaches them through b.
        b = new HomeBinding(rootLayout, adView, adZone, fab, fabSort, connectionProblem, noFavourites,
                noInternet, tryMore, nativeTemplate, pbLoadMore, pbLoading, recyclerView, separator, swipeRefresh,
                toolbar, tvRetryMore);
        setContentView(rootLayout);
        b.toolbar.titleView.setText("Liked Videos");
        b.toolbar.backButton.setOnClickListener(new LikedVideosBackListener(this));

        // Two spans in vertical orientation, since 1 is StaggeredGridLayoutManager.VERTICAL.
        layoutManager = new StaggeredGridLayoutManager(2, 1);
        adapter = new TemplateListAdapter(items, activity, null, 0, "4k");

        b.recyclerView.setLayoutManager(layoutManager);
        b.recyclerView.setAdapter(adapter);

        b.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Positions come back one per span, and only the first span's entry is read, so
                // the scroll-to-top button appears once that span's first visible item is past
                // index 5.
                int[] firstVisibleInt = layoutManager.findFirstVisibleItemPositions(null);
                int[] lastVisibleItemView = layoutManager.findLastVisibleItemPositions(null);
                if (firstVisibleInt[0] > 5) {
                    b.fab.show();
                } else {
                    b.fab.hide();
                }
                // At the very top with isRefresh set, the list is rebuilt: entries are released,
                // items is cleared, the adapter is notified, and the liked videos are fetched
                // again.
                if (firstVisibleInt[0] == 0) {
                    if (isRefresh) {
                        try {
                            if (!isLoading) showLoading(true);
                            for (int i = 0; i < items.size(); i++) {
                                if (items.get(i) instanceof k) {
                                    ((k) items.get(i)).a();
                                } else if (items.get(i) instanceof NativeAd) {
                                    ((NativeAd) items.get(i)).destroy();
                                }
                            }
                            items.clear();
                            adapter.notifyDataSetChanged();
                            loadLikedVideos();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (lastVisibleItemView[0] > adapter.getItemCount() - 6) {
                    if (!isRefresh && !isLoadingFailed && !isLoading) {

                    }
                }
            }
        });

        b.swipeRefresh.setColorSchemeColors(ContextCompat.getColor(activity, R.color.colorPrimary));

        // Pull to refresh repeats the same release, clear and reload; the spinner is stopped by
        // loadLikedVideos, in its callbacks or in its offline and empty branches.
        b.swipeRefresh.setOnRefreshListener(() -> {
            try {
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i) instanceof k) {
                        ((k) items.get(i)).a();
                    } else if (items.get(i) instanceof NativeAd) {
                        ((NativeAd) items.get(i)).destroy();
                    }
                }
                items.clear();
                adapter.notifyDataSetChanged();
                loadLikedVideos();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        b.fab.setOnClickListener(new LikedVideosScrollTopClickListener(this));

        b.fabSort.setOnClickListener(new LikedVideosTapSoundClick(this));

        // The native ad and the interstitial timer are set up only when AdUtils allows ads at
        // creation time; otherwise timer stays null and onDestroy skips cancelling it.
        if (AdUtils.isAdShow(activity)) {
            DisplayMetrics displaymetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            int height = displaymetrics.heightPixels;
            int status = MyUtil.status;

            // Screens taller than 1280 px get the 100 layout; for example, a 1920 px display uses
            // native_ad_layout_image_100, while a 1280 px one uses the 70 layout.
            if (height > 1280) {
                b.nativeTemplate.setTemplateType(R.layout.native_ad_layout_image_100);
            } else {
                b.nativeTemplate.setTemplateType(R.layout.native_ad_layout_image_70);
            }

            String id = AdUtils.getNativeAdUnitId(activity);
            d.k.b.e.a.z.a_2.o(activity, "context cannot be null");
            sm2 factory = hn2.a.c;
            eb adapterCreator = new eb();
            // Each builder step below catches RemoteException and logs it, so a failed step is
            // reported without stopping onCreate.
            sn2 loaderBuilder = (sn2) new dn2(factory, activity, id, adapterCreator).b(activity, false);
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                // LikedVideosAdLoadedListener here and LikedVideosBannerListener in the next step
                // are the handlers passed to the builder; both receive this activity.
                loaderBuilder.O6(new u5(new LikedVideosAdLoadedListener(this)));
            } catch (RemoteException e) {
                d.k.b.e.a.z.a_2.Y2("Failed to add google native ad listener", e);
            }
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                loaderBuilder.u6(new zl2(new LikedVideosBannerListener(this)));
            } catch (RemoteException e) {
                d.k.b.e.a.z.a_2.Y2("Failed to set AdListener.", e);
            }
            e_2 adLoader;
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                // On a build failure adLoader stays null, and the load call below is skipped.
                adLoader = new e_2(activity, loaderBuilder.K1());
            } catch (RemoteException e) {
                d.k.b.e.a.z.a_2.R2("Failed to build AdLoader.", e);
                adLoader = null;
            }
            sp2 requestBuilder = new sp2();
            requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
            pp2 adRequest = new pp2(requestBuilder);
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                // The request is sent only if the loader was built.
                if (adLoader != null) adLoader.b.z1(fm2.a(adLoader.a, adRequest));
            } catch (RemoteException e) {
                d.k.b.e.a.z.a_2.R2("Failed to load ad.", e);
            }
            timer = new Timer("VideoByCatActivity");
            // The first tick comes after 500 ms, then one every 500 ms until onDestroy cancels the
            // timer.
            timer.schedule(task, 500, 500);
        }
        // The first load runs whether or not ads are enabled.
        loadLikedVideos();
    }

    /**
     * Has three outcomes: offline shows a retry view, an empty liked list shows the no-favourites
     * view, and otherwise a request for all liked IDs is sent.
     */
    public final void loadLikedVideos() {
        if (AppUtils.isNetworkAvailable(activity)) {
            // A missing or empty liked list shows the no-favourites view without sending any
            // request.
            if (AdUtils.getLikedVideos(LikedVideosActivity.this) != null && AdUtils.getLikedVideos(LikedVideosActivity.this).size() > 0) {
                String LikedIds = "";
                for (int i = 0; i < AdUtils.getLikedVideos(LikedVideosActivity.this).size(); i++) {
                    // Joins the stored IDs with commas and no trailing separator; for example,
                    // [12, 7, 30] becomes "12,7,30".
                    LikedIds = (i == 0 ? LikedIds : (LikedIds + ","))
                            + AdUtils.getLikedVideos(LikedVideosActivity.this).get(i) + "";
                }

                InternetInterfaces interfaces = InternetClient.getClient(activity).create(InternetInterfaces.class);

                // Cancelling the previous call makes Retrofit run its onFailure with isCanceled()
                // true, which is ignored below.
                if (templatesCall != null) {
                    templatesCall.cancel();
                }
                templatesCall = interfaces.getLikedTemplates(MyUtil.getApiKey(), LikedIds);
                templatesCall.enqueue(new Callback<ResponseTemplatesCat>() {
                    @Override
                    public void onResponse(Call<ResponseTemplatesCat> call, Response<ResponseTemplatesCat> response) {

                        if (b.swipeRefresh.isRefreshing())
                            b.swipeRefresh.setRefreshing(false);

                        // A null body or a false status counts as a failure.
                        if (response.body() != null && response.body().getStatus()) {

                            if (response.body().get4kVideos() != null) {
                                // Notifies an inserted range starting at the adapter count read
                                // before the new rows are appended.
                                int start = adapter.getItemCount();
                                getLibraryTemplates(response.body().get4kVideos());
                                // size is the number of rows that getLibraryTemplates added, which
                                // is zero when no returned ID matches a liked one.
                                int size = adapter.getItemCount() - start;
                                adapter.notifyItemRangeInserted(start, size);
                            }
                            showLoading(false);
                            isLoading = false;
                            isLoadingFailed = false;

                            if (isRefresh) {
                                isRefresh = false;
                            }
                        } else {

                            if (b.swipeRefresh.isRefreshing())
                                b.swipeRefresh.setRefreshing(false);

                            // A prior load-more failure is consumed here instead of a second retry
                            // view being shown.
                            if (isLoadingFailed) {
                                isLoadingFailed = false;
                            } else {
                                showRetryView(true);
                            }

                            isLoading = false;
                            showLoading(false);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseTemplatesCat> call, Throwable t) {
                        t.printStackTrace();

                        // Cancelled calls leave the views untouched, because the newer call owns
                        // them.
                        if (!call.isCanceled()) {

                            if (b.swipeRefresh.isRefreshing())
                                b.swipeRefresh.setRefreshing(false);

                            isLoading = false;
                            showLoading(false);

                            if (isLoadingFailed) {
                                isLoadingFailed = false;
                            } else {
                                showRetryView(true);
                            }
                        }
                    }
                });

            } else {
                if (b.swipeRefresh.isRefreshing())
                    b.swipeRefresh.setRefreshing(false);
                showLoading(false);
                b.noFavourites.root.setVisibility(View.VISIBLE);
            }
        } else {
            // When offline, showRetryView(false) shows the no-internet view, unless
            // isLoadingFailed selects the load-more row.
            if (b.swipeRefresh.isRefreshing())
                b.swipeRefresh.setRefreshing(false);
            showLoading(false);
            isLoading = false;
            showRetryView(false);
        }
    }

    @SuppressLint("SetTextI18n")
    public final void showRetryView(boolean isFullLoad) {
        View view;
        if (isLoadingFailed) {
            view = b.tryMore;
        } else if (isFullLoad) {
            view = b.connectionProblem.contentLayout;
        } else {
            view = b.noInternet.contentLayout;
        }
        view.setVisibility(View.VISIBLE);
        b.noInternet.cardTryAgain.setOnClickListener(new LikedVideosClickListener(this));
        b.connectionProblem.cardTryAgain.setOnClickListener(new LikedVideosConnectionRetryClickListener(this));
        b.tvRetryMore.setOnClickListener(new LikedVideosLoadMoreRetryListener(this));
    }

    /**
     * Hiding clears both the full-page bar and the load-more bar, while showing affects only the
     * full-page one.
     */
    public final void showLoading(boolean isProgressVisible) {
        if (isProgressVisible) {
            b.pbLoading.setVisibility(View.VISIBLE);
        } else {
            b.pbLoading.setVisibility(View.GONE);
            b.pbLoadMore.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps the returned templates whose ID is in the liked list, in liked-list order, and appends
     * them to items without clearing it. For liked IDs [3, 9, 5] and a response holding 5 and 3,
     * the loop yields [3, 5], which is reversed to [5, 3]. ID 9 has no match and is dropped, and
     * an ID stored twice adds its template twice.
     */
    private void getLibraryTemplates(List<Response4KTemplates.Templates> videos) {

        List<Response4KTemplates.Templates> template = new ArrayList<>();
        List<Integer> LikedIds = AdUtils.getLikedVideos(LikedVideosActivity.this);
        // Any exception is swallowed, and the matches found so far are kept.
        try {
            for (int i = 0; i < LikedIds.size(); i++) {
                for (int j = 0; j < videos.size(); j++) {
                    if (videos.get(j).getId() == LikedIds.get(i)) {
                        template.add(videos.get(j));
                        break;
                    }
                }
            }
        }
        catch (Exception e){}

        // newest liked first
        Collections.reverse(template);
        List<Response4KTemplates.Templates> templateList = new ArrayList<>(template);
        // Appends without notifying; the caller reports the inserted range.
        items.addAll(templateList);
    }

    @Override
    public void onBackPressed() {
        // If no interstitial is shown, openPendingAction finishes the activity right away.
        mClickButton = "back";
        showInterstitialAd();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the preload task so it no longer runs against a destroyed activity.
        if (timer != null) timer.cancel();
        // Releases ad entries and held ad objects, ignoring any exception during teardown.
        try {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) instanceof k) {
                    ((k) items.get(i)).a();
                } else if (items.get(i) instanceof NativeAd) {
                    ((NativeAd) items.get(i)).destroy();
                }
            }
            if (interstitialAd != null) interstitialAd.destroy();
            if (nativeAd != null) nativeAd.a();

        } catch (Exception e) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks the activity as paused, so the timer task starts no ad load in the meantime.
        isResume = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        isResume = false;
        try {
            // Redraws the row at clickPosition only while that index is still inside items.
            if (adapter != null && clickPosition < items.size()) {
                adapter.notifyItemChanged(clickPosition);
            }
        } catch (Exception e) {
        }
        // This also runs on the first resume after onCreate, since mClickButton starts empty;
        // premium users never reach this interstitial.
        if (mClickButton.isEmpty() && !AdUtils.isPremiumUser(activity)) {
            mClickButton = "resume";
            showInterstitialAd();
        }
    }

    public void removeItem(Integer removedPos) {
        try {
            // Posting defers the work to the view's UI-thread queue; RemoveItemTask then posts
            // RemoveItemCheckTask with the same position.
            b.recyclerView.post(new RemoveItemTask(this, removedPos));
        } catch (Exception ignored) {
        }
    }


    public void showInterstitialAd() {
        // Uses the same window as the timer task: ads must be enabled, and more than the duration
        // minus 9500 ms must have passed since the last ad.
        long elapsed = System.currentTimeMillis() - AdUtils.getLastAdDate(activity);
        if (AdUtils.isAdShow(activity) && elapsed > AdUtils.getAdDuration(activity) - 9500L) {
            // When the Facebook path is chosen, an unloaded ad falls through to openPendingAction
            // without trying the other network's object.
            if (AdUtils.isAdNetworkFb(activity) && MyUtil.canShowFacebookAds(activity)) {
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    // Showing sets AppOpenManager.isLoadingAd and clears isFBAdRequested, so the
                    // timer may load the next ad. It also saves the time, which restarts the
                    // window, and returns without running the pending action.
                    AppOpenManager.isLoadingAd = true;
                    interstitialAd.show();
                    isFBAdRequested = false;
                    AdUtils.saveLastAdDate(activity, System.currentTimeMillis());
                    return;
                }
            } else if (adManagerInterstitialAd != null && adManagerInterstitialAd.a()) {
                adManagerInterstitialAd.f();
                AppOpenManager.isLoadingAd = true;
                isFBAdRequested = false;
                AdUtils.saveLastAdDate(activity, System.currentTimeMillis());
                return;
            }
        }
        openPendingAction();
    }

    public final void openPendingAction() {
        if (mClickButton.equalsIgnoreCase("resume")) {
            mClickButton = "";
        } else if (mClickButton.equalsIgnoreCase("back")) {
            mClickButton = "";
            activity.finish();
        } else if (clickPosition < items.size() && items.get(clickPosition) instanceof Response4KTemplates.Templates) {
            Response4KTemplates.Templates video = (Response4KTemplates.Templates) items.get(clickPosition);
            Intent intent = new Intent(activity, PlayFourKVideoActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP reuses a PlayFourKVideoActivity already in the task by
            // closing the activities above it.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("video_object", new Gson().toJson(video));
            activity.startActivity(intent);
        }
    }
}
