/*
 * Hosts a two-page status screen ("Recent" and "Downloaded") whose toolbar and tab clicks are
 * handled by listener objects that receive this activity. Multi-selection state is split between
 * the static flags of OfflineMediaAdapter and LocalVideoAdapter and this activity's selection
 * lists, and both page changes and the back key reset it. On creation, and only with a network, it
 * loads a banner or native banner and starts a timer that preloads an interstitial shortly before
 * the ad interval allows one. Actions that may be preceded by an ad are stored in strClickButton,
 * and showInterstitialAd runs handleClickAction directly whenever no interstitial is shown.
 */
package com.jalvomex.storymaker.activity;

import android.content.Context;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.AdSize;
import com.facebook.ads.InterstitialAd;
import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.model.LocalVideo;
import com.jalvomex.storymaker.utils.AppOpenManager;
import com.jalvomex.storymaker.utils.MyUtil;

import d.k.b.e.a.c_2;
import d.k.b.e.a.g_2;
import d.k.b.e.a.m;
import d.k.b.e.a.e_2;
import d.k.b.e.a.f_2;
import d.k.b.e.a.x.k;
import d.k.b.e.f.a.zl2;
import d.k.b.e.f.a.eb;
import d.k.b.e.f.a.sm2;
import d.k.b.e.f.a.hn2;
import d.k.b.e.f.a.sn2;
import d.k.b.e.f.a.rn2;
import d.k.b.e.f.a.dn2;
import d.k.b.e.f.a.u5;
import d.k.b.e.f.a.pp2;
import d.k.b.e.f.a.sp2;
import d.k.b.e.f.a.fm2;
import app.listeners.StatusBackListener;
import app.listeners.StatusDeleteClickListener;
import app.listeners.StatusBannerAdListener;
import app.listeners.StatusShareInterstitialLoadRunnable;
import app.listeners.StatusAdLoadRunnable;
import app.listeners.StatusFacebookNativeAdListener;
import app.listeners.StatusBannerAdCallback;
import app.listeners.StatusLoadRunnable;
import app.listeners.StatusAdLoadCallback;
import app.listeners.StatusNativeAdListener;
import app.listeners.StatusRefreshClick;
import app.listeners.StatusDownloadClick;
import app.listeners.StatusSavedTabClickListener;
import app.listeners.StatusSelectAllListener;
import app.listeners.ShareVideosClickListener;
import app.listeners.StatusTabClickListener;
import app.story.main.databinding.ActivityStatusBinding;
import app.adapter.TitlePagerAdapter;
import app.adapter.LocalVideoAdapter;
import app.adapter.OfflineMediaAdapter;
import app.mvlist.StatusSavedFragment;
import app.mvlist.StatusAllFragment;
import app.util.AdUtils;
import app.util.AppUtils;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Fields are public, and each listener is built with this activity as its constructor argument.
 */
public class StatusActivity extends AppCompatActivity {

    public ActivityStatusBinding binding;
    /**
     * Casts elsewhere assume page 0 holds a StatusAllFragment and page 1 a StatusSavedFragment.
     */
    public TitlePagerAdapter adapterDashFragments;
    /**
     * googleInterstitial is created by adCheckTask, and googleInterstitial2 by
     * requestNewInterstitial2; the second is shown only from onActivityResult for request code
     * 100.
     */
    public m googleInterstitial, googleInterstitial2;
    public InterstitialAd fbInterstitial, fbInterstitial2;
    /**
     * On page 0 this indexes the fragment's items list, which handleClickAction maps to an index
     * in its videos list; on page 1 it is passed through unchanged.
     */
    public int clickPosition = 0;
    /**
     * Non-null here only if set from outside this class; onDestroy calls a() on it and drops the
     * reference.
     */
    public k nativeAd;
    /**
     * Pending action name: "back", "resume" or "OpenFile", compared case-insensitively and cleared
     * by the branch that handles it. Empty means nothing is pending, and only then does onResume
     * try to show an ad.
     */
    public String strClickButton = "";
    /**
     * Set when the timer starts an interstitial load and reset only when showInterstitialAd shows
     * one, so at most one load is started per shown ad.
     */
    public boolean adRequested = false;
    /**
     * Stays null when there was no network during onCreate, which is why onDestroy checks it.
     */
    public Timer timer;
    public Activity activity;
    /**
     * True between onPause and onResume; while set, the timer starts no new load.
     */
    public boolean paused = false;
    /**
     * Selection on the Recent page; cleared on page change and when the back key leaves selection
     * mode.
     */
    public ArrayList<Object> selectedArrayList = new ArrayList<>();
   /**
    * Static, so the count is shared across instances; turnOnMultipleNew increments it, and page
    * changes and the back key reset it to 0.
    */
   public static int selectedCount;
    public ArrayList<LocalVideo> selectedDownloadedArrayList = new ArrayList<>();
    public boolean selectionActive = false;
    public TextView tvSelectedCount;

    /**
     * Runs on the Timer's own thread every 500 ms. The ad object is created there, but loading is
     * handed to the UI thread through runOnUiThread.
     */
    public TimerTask adCheckTask = new TimerTask() {
        @Override
        public void run() {
            if (AppUtils.isNetworkAvailable(activity)) {
                long currentTime = System.currentTimeMillis();
                long lastInterstitialTime = AdUtils.getLastAdDate(activity);

                // Start loading an interstitial shortly before the ad interval has elapsed
                if (currentTime - lastInterstitialTime > (AdUtils.getAdDuration(activity) - 9500) && !adRequested && !paused) {
                    // Set before loading so the next tick, 500 ms later, does not build a second
                    // ad object.
                    adRequested = true;
                    if (AdUtils.isAdNetworkFb(activity) && MyUtil.canShowFacebookAds(activity)) {
                        // Unit id comes from the "PREF_STORY" preferences; a null or empty stored
                        // value falls back to the literal default, as with every id read below.
                        String interstitialId = activity.getSharedPreferences("PREF_STORY", Context.MODE_PRIVATE).getString("fbinter_statussaver", "YOUR_FB_INTERSTITIAL_ID");
                        fbInterstitial = new InterstitialAd(activity, interstitialId == null || interstitialId.isEmpty() ? "YOUR_FB_INTERSTITIAL_ID" : interstitialId);
                        runOnUiThread(new StatusAdLoadRunnable(StatusActivity.this));
                    } else if (AdUtils.isShowGoogleAd(activity)) {
                        // Google is tried only when the Facebook path is not taken; if neither
                        // applies, adRequested stays false and the next tick checks again.
                        googleInterstitial = new m(StatusActivity.this.activity);
                        String interstitialId = activity.getSharedPreferences("PREF_STORY", Context.MODE_PRIVATE).getString("glinter_statussaver", "YOUR_ADMOB_INTERSTITIAL_ID");
                        googleInterstitial.d(interstitialId == null || interstitialId.isEmpty() ? "YOUR_ADMOB_INTERSTITIAL_ID" : interstitialId);
                        runOnUiThread(new StatusLoadRunnable(StatusActivity.this));
                    }
                }
            }
        }
    };

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;

        // Must run before setVpDashboard and the listener setup, which all read views from
        // binding.
        binding = ActivityStatusBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        tvSelectedCount = binding.tvSelectedCount;
        // The selection menu starts hidden and is shown only by turnOnMultipleNew or
        // turnOnMultipleDownloaded.
        binding.menuLayoutSelect.setVisibility(View.GONE);
        setSupportActionBar(binding.toolbar);
        setVpDashboard(binding.vpDash);
        binding.menuLayoutSelect.setOnClickListener(null);

        binding.ibBackButton.setOnClickListener(new StatusBackListener(this));
        binding.ibSelectAll.setOnClickListener(new StatusSelectAllListener(this));
        binding.ibSave.setOnClickListener(new StatusDownloadClick(this));
        binding.ibShare.setOnClickListener(new ShareVideosClickListener(this));
        binding.ibDelete.setOnClickListener(new StatusDeleteClickListener(this));
        binding.ibRefresh.setOnClickListener(new StatusRefreshClick(this));

        // Switching pages always leaves selection mode and shows the title again.
        binding.vpDash.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                binding.menuLayoutSelect.setVisibility(View.GONE);
                binding.tvAppTitle.setVisibility(View.VISIBLE);
                binding.ibHelp.setVisibility(View.GONE);
                selectedCount = 0;

                // The else-if means that when both adapters are in multi-select mode, only the
                // Recent page's state is cleared here.
                if (OfflineMediaAdapter.multiSelectMode) {
                    OfflineMediaAdapter.multiSelectMode = false;
                    OfflineMediaAdapter.selectionVisible = false;
                    OfflineMediaAdapter.visibilityMode = 0;
                    selectedArrayList.clear();
                    // The instanceof check also skips the call when getFragment returns null.
                    if (adapterDashFragments != null && adapterDashFragments.getFragment(0) instanceof StatusAllFragment) {
                        ((StatusAllFragment) adapterDashFragments.getFragment(0)).updateEmptyState();
                    }
                } else if (LocalVideoAdapter.multiSelectMode) {
                    LocalVideoAdapter.multiSelectMode = false;
                    LocalVideoAdapter.selectionVisible = false;
                    LocalVideoAdapter.visibilityMode = 0;
                    selectedDownloadedArrayList.clear();
                    if (adapterDashFragments != null && adapterDashFragments.getFragment(1) instanceof StatusSavedFragment) {
                        ((StatusSavedFragment) adapterDashFragments.getFragment(1)).updateEmptyState();
                    }
                }

                // Refreshes the Downloaded page whenever it becomes visible, even when no
                // selection was cleared.
                if (position == 1 && adapterDashFragments != null && adapterDashFragments.getFragment(1) instanceof StatusSavedFragment) {
                    ((StatusSavedFragment) adapterDashFragments.getFragment(1)).updateEmptyState();
                }

                // Runs last, so the tab colours follow the page that was actually selected,
                // whether by swipe or by tab click.
                updateTabUi(position);
            }

            @Override
            public void onPageScrollStateChanged(int position) {
            }
        });

        // All ads and the interstitial timer depend on a network at creation; without one, no
        // interstitial is ever preloaded for this instance.
        if (AppUtils.isNetworkAvailable(activity)) {
            if (AdUtils.isAdShow(activity)) {
                if (AdUtils.isNativeAsBanner(activity)) {
                    int screenHeight = d.b.b.a.a_2.S(getWindowManager().getDefaultDisplay()).heightPixels;
                    if (AdUtils.isAdNetworkFb(activity) && MyUtil.canShowFacebookAds(activity)) {
                        String nativeBannerId = activity.getSharedPreferences("PREF_STORY", Context.MODE_PRIVATE).getString("fb_statussaver_nativebanner", "YOUR_FB_NATIVE_BANNER_ID");
                        com.facebook.ads.NativeAd fbNativeAd = new com.facebook.ads.NativeAd(activity, nativeBannerId != null && !nativeBannerId.isEmpty() ? nativeBannerId : "YOUR_FB_NATIVE_BANNER_ID");
                        fbNativeAd.loadAd(fbNativeAd.buildLoadAdConfig().withAdListener(new StatusFacebookNativeAdListener(StatusActivity.this, screenHeight, fbNativeAd)).build());
                    } else if (AdUtils.isShowGoogleAd(activity)) {
                        // Strictly greater: a 1920 px screen gets the 100 layout, while a 1280 px
                        // screen gets the 70 layout.
                        if (screenHeight > 1280) {
                            binding.nativeTemplate.setTemplateType(R.layout.native_ad_layout_image_100);
                        } else {
                            binding.nativeTemplate.setTemplateType(R.layout.native_ad_layout_image_70);
                        }
                        String nativeBannerId = activity.getSharedPreferences("PREF_STORY", Context.MODE_PRIVATE).getString("gl_statussaver_nativebanner", "YOUR_ADMOB_NATIVE_ID");
                        String nativeUnitId = nativeBannerId != null && !nativeBannerId.isEmpty() ? nativeBannerId : "YOUR_ADMOB_NATIVE_ID";
                        // Both listeners are attached to builderService before the loader is
                        // built. Each RemoteException is logged and setup continues.
                        d.k.b.e.a.z.a_2.o(activity, "context cannot be null");
                        sm2 clientApi = hn2.a.c;
                        eb adapterCreator = d.b.b.a.a_2.V(clientApi);
                        sn2 builderService = (sn2) new dn2(clientApi, activity, nativeUnitId, adapterCreator).b(activity, false);
                        StatusNativeAdListener loadedListener = new StatusNativeAdListener(StatusActivity.this);
                        try {
                            builderService.O6(new u5(loadedListener));
                        } catch (RemoteException e) {
                            d.k.b.e.a.z.a_2.Y2("Failed to add google native ad listener", e);
                        }
                        StatusAdLoadCallback adListener = new StatusAdLoadCallback(StatusActivity.this);
                        try {
                            builderService.u6(new zl2(adListener));
                        } catch (RemoteException e) {
                            d.k.b.e.a.z.a_2.Y2("Failed to set AdListener.", e);
                        }
                        // If building the loader fails, adLoader stays null and the load call
                        // below is skipped.
                        e_2 adLoader = null;
                        try {
                            rn2 loaderService = builderService.K1();
                            adLoader = new e_2(activity, loaderService);
                        } catch (RemoteException e) {
                            d.k.b.e.a.z.a_2.R2("Failed to build AdLoader.", e);
                        }
                        sp2 requestDataBuilder = new sp2();
                        pp2 requestData = d.b.b.a.a_2.W(requestDataBuilder.d, "YOUR_TEST_DEVICE_ID", requestDataBuilder);
                        try {
                            if (adLoader != null) adLoader.b.z1(fm2.a(adLoader.a, requestData));
                        } catch (RemoteException e) {
                            d.k.b.e.a.z.a_2.R2("Failed to load ad.", e);
                        }
                    }
                } else if (AdUtils.isAdNetworkFb(activity) && MyUtil.canShowFacebookAds(activity)) {
                    String bannerId = activity.getSharedPreferences("PREF_STORY", Context.MODE_PRIVATE).getString("fb_statussaver_banner", "YOUR_FB_BANNER_ID");
                    com.facebook.ads.AdView fbAdView = new com.facebook.ads.AdView(activity, bannerId != null && !bannerId.isEmpty() ? bannerId : "YOUR_FB_BANNER_ID", AdSize.BANNER_HEIGHT_50);
                    fbAdView.loadAd(fbAdView.buildLoadAdConfig().withAdListener(new StatusBannerAdListener(StatusActivity.this, fbAdView)).build());
                } else if (AdUtils.isShowGoogleAd(activity)) {
                    // Unit id and size are set on adView before adView.b(adRequest) is called.
                    f_2 adRequest = new f_2(new f_2.a_2());
                    com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(StatusActivity.this.activity);
                    String bannerId = activity.getSharedPreferences("PREF_STORY", Context.MODE_PRIVATE).getString("gl_statussaver_banner", "YOUR_ADMOB_BANNER_ID");
                    adView.setAdUnitId(bannerId == null || bannerId.isEmpty() ? "YOUR_ADMOB_BANNER_ID" : bannerId);
                    adView.setAdSize(g_2.a);
                    adView.b(adRequest);
                    adView.setAdListener(new StatusBannerAdCallback(StatusActivity.this, adView));
                }
            }
            // First run after 500 ms, then every 500 ms until onDestroy cancels the timer.
            timer = new Timer("SDActivity");
            timer.schedule(adCheckTask, 500, 500);
        }
    }

    /**
     * Needs a network and isShareInter. Each call replaces any earlier second interstitial,
     * picking Facebook when that network is allowed and Google otherwise.
     */
    public void requestNewInterstitial2() {
        if (AppUtils.isNetworkAvailable(activity) && AdUtils.isShareInter(activity)) {
            if (AdUtils.isAdNetworkFb(activity) && MyUtil.canShowFacebookAds(activity)) {
                String interstitialId2 = activity.getSharedPreferences("PREF_STORY", Context.MODE_PRIVATE).getString("fbinter_statussaver2", "YOUR_FB_INTERSTITIAL_ID_2");
                fbInterstitial2 = new InterstitialAd(this.activity, interstitialId2 == null || interstitialId2.isEmpty() ? "YOUR_FB_INTERSTITIAL_ID_2" : interstitialId2);
                runOnUiThread(new StatusShareInterstitialLoadRunnable(StatusActivity.this));
            } else if (AdUtils.isShowGoogleAd(activity)) {
                googleInterstitial2 = new m(this);
                String interstitialId2 = activity.getSharedPreferences("PREF_STORY", Context.MODE_PRIVATE).getString("glinter_statussaver2", "YOUR_ADMOB_INTERSTITIAL_ID_2");
                googleInterstitial2.d(interstitialId2 == null || interstitialId2.isEmpty() ? "YOUR_ADMOB_INTERSTITIAL_ID_2" : interstitialId2);
                // The Google ad loads here directly; the Facebook one loads through
                // StatusShareInterstitialLoadRunnable on the UI thread.
                googleInterstitial2.b(new f_2(new f_2.a_2()));
                // The anonymous callback's k() clears AppOpenManager.isLoadingAd.
                googleInterstitial2.c(new c_2() {
                    @Override
                    public void k() {
                        AppOpenManager.isLoadingAd = false;
                    }
                });
            }
        }
    }

    /**
     * Builds external storage / app name / "Status Downloader - " + app name, creating the folders
     * if missing (the mkdirs result is not checked). For an app name X the result ends in
     * "X/Status Downloader - X/", with a trailing separator so a file name can be appended
     * directly.
     */
    public final String getStatusDirectory() {
        File dir = new File(Environment.getExternalStorageDirectory() + File.separator + activity.getResources().getString(R.string.app_name_main) + File.separator + "Status Downloader - " + activity.getResources().getString(R.string.app_name_main) + File.separator);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getPath() + File.separator;
    }

    /**
     * Each branch clears strClickButton before acting; an empty or unknown value does nothing.
     */
    public final void handleClickAction() {
        if (strClickButton.equalsIgnoreCase("back")) {
            strClickButton = "";
            activity.finish();
        } else if (strClickButton.equalsIgnoreCase("resume")) {
            strClickButton = "";
        } else if (strClickButton.equalsIgnoreCase("OpenFile")) {
            strClickButton = "";
            Intent intent = new Intent(activity, SlideShowActivity.class);
            // If SlideShowActivity is already in the task, the activities above it are cleared
            // rather than a second copy being stacked.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            ArrayList<LocalVideo> videos;
            if (binding.vpDash.getCurrentItem() == 0) {
                // Find the clicked item's index within the list of videos only
                int videoIndex = 0;
                // Looks for the videos entry whose path matches, case-insensitively, the clicked
                // item's path. Example: items [header, v1, v2] with clickPosition 2 gives
                // videoIndex 1. If the clicked item is not a LocalVideo or has no match,
                // videoIndex stays 0.
                for (int count = 0; count < ((StatusAllFragment) adapterDashFragments.getFragment(0)).videos.size(); count++) {
                    if (((StatusAllFragment) adapterDashFragments.getFragment(0)).items.get(clickPosition) instanceof LocalVideo
                            && ((LocalVideo) ((StatusAllFragment) adapterDashFragments.getFragment(0)).items.get(clickPosition)).getFilePath()
                            .equalsIgnoreCase(((StatusAllFragment) adapterDashFragments.getFragment(0)).videos.get(count).getFilePath())) {
                        videoIndex = count;
                        break;
                    }
                }
                intent.putExtra("Position", videoIndex);
                intent.putExtra("isDownloadScreen", false);
                videos = ((StatusAllFragment) adapterDashFragments.getFragment(0)).videos;
            } else {
                // The Downloaded page's list is the videos list itself, so no mapping is needed.
                intent.putExtra("Position", clickPosition);
                intent.putExtra("isDownloadScreen", true);
                videos = ((StatusSavedFragment) adapterDashFragments.getFragment(1)).videos;
            }
            // The player receives the whole list along with the start index, not just the clicked
            // video.
            intent.putExtra("VideoObject", videos);
            startActivity(intent);
        }
    }

    /**
     * Two titles and an offscreen limit of 2 mean neither page is destroyed while off-screen.
     */
    public void setVpDashboard(ViewPager pager) {
        ArrayList<String> titles = new ArrayList<>();
        titles.add("Recent");
        titles.add("Downloaded");
        adapterDashFragments = new TitlePagerAdapter(getSupportFragmentManager(), titles);
        pager.setAdapter(adapterDashFragments);
        pager.setOffscreenPageLimit(2);

        // Tab clicks go to listener objects; the pager listener then recolours the tabs through
        // updateTabUi.
        binding.llStatus.setOnClickListener(new StatusTabClickListener(this));
        binding.llSaved.setOnClickListener(new StatusSavedTabClickListener(this));

        // Highlights the Recent tab at start, because no page-selected event fires for the first
        // page.
        updateTabUi(0);
    }

    /**
     * Only positions 0 and 1 are handled; any other value leaves the tabs unchanged. Refresh is
     * visible only on the Recent page.
     */
    public final void updateTabUi(int position) {
        switch (position) {
            case 0:
                binding.ivStatus.setColorFilter(ContextCompat.getColor(activity, R.color.colorPrimary));
                binding.tvStatus.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
                binding.ivSaved.setColorFilter(Color.parseColor("#CCCCCC"));
                binding.tvSaved.setTextColor(ContextCompat.getColor(activity, R.color.black_light));
                binding.ibRefresh.setVisibility(View.VISIBLE);
                break;
            case 1:
                binding.ivStatus.setColorFilter(Color.parseColor("#CCCCCC"));
                binding.tvStatus.setTextColor(ContextCompat.getColor(activity, R.color.black_light));
                binding.ivSaved.setColorFilter(ContextCompat.getColor(activity, R.color.colorPrimary));
                binding.tvSaved.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
                binding.ibRefresh.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Uses the same interval threshold as adCheckTask. Showing an ad resets adRequested so the
     * timer can preload the next one, and it saves the current time, which pushes the next chance
     * a full threshold away. The pending action is then left for later instead of running here.
     */
    public void showInterstitialAd() {
        long currentTime = System.currentTimeMillis();
        long lastAdTime = AdUtils.getLastAdDate(activity);

        if (AppUtils.isNetworkAvailable(activity) && currentTime - lastAdTime > (AdUtils.getAdDuration(activity) - 9500)) {
            // When the Facebook condition holds but its ad is not loaded, Google is not tried, and
            // the code falls through to handleClickAction.
            if (AdUtils.isAdNetworkFb(activity) && MyUtil.canShowFacebookAds(activity)) {
                if (fbInterstitial != null && fbInterstitial.isAdLoaded()) {
                    AppOpenManager.isLoadingAd = true;
                    fbInterstitial.show();
                    adRequested = false;
                    AdUtils.saveLastAdDate(activity, System.currentTimeMillis());
                    return;
                }
            } else if (googleInterstitial != null && googleInterstitial.a()) {
                AppOpenManager.isLoadingAd = true;
                googleInterstitial.f();
                adRequested = false;
                AdUtils.saveLastAdDate(activity, System.currentTimeMillis());
                return;
            }
        }
        // Reached when there is no network, the interval has not elapsed, or no ad is ready, so
        // the pending action runs immediately.
        handleClickAction();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Google's second interstitial is checked before Facebook's, and at most one is shown.
        if (requestCode == 100 && AppUtils.isNetworkAvailable(activity)) {
            if (googleInterstitial2 != null && googleInterstitial2.a()) {
                AppOpenManager.isLoadingAd = false;
                googleInterstitial2.f();
            } else if (fbInterstitial2 != null && fbInterstitial2.isAdLoaded()) {
                AppOpenManager.isLoadingAd = false;
                fbInterstitial2.show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The back key first leaves selection mode on the current page only; selection mode on the
        // other page does not stop it from leaving.
        if (binding.vpDash.getCurrentItem() == 0 && OfflineMediaAdapter.multiSelectMode) {
            selectedArrayList.clear();
            selectionActive = false;
            selectedCount = 0;
            OfflineMediaAdapter.selectionVisible = false;
            OfflineMediaAdapter.visibilityMode = 0;
            OfflineMediaAdapter.multiSelectMode = false;

            ((StatusAllFragment) adapterDashFragments.getFragment(0)).updateEmptyState();
            binding.menuLayoutSelect.setVisibility(View.GONE);
            binding.tvAppTitle.setVisibility(View.VISIBLE);
            binding.ibHelp.setVisibility(View.GONE);
        } else if (binding.vpDash.getCurrentItem() == 1 && LocalVideoAdapter.multiSelectMode) {
            selectedDownloadedArrayList.clear();
            selectionActive = false;
            selectedCount = 0;
            LocalVideoAdapter.selectionVisible = false;
            LocalVideoAdapter.visibilityMode = 0;
            LocalVideoAdapter.multiSelectMode = false;

            ((StatusSavedFragment) adapterDashFragments.getFragment(1)).updateEmptyState();
            binding.menuLayoutSelect.setVisibility(View.GONE);
            binding.tvAppTitle.setVisibility(View.VISIBLE);
            binding.ibHelp.setVisibility(View.GONE);
        } else {
            // The activity finishes only through handleClickAction's "back" branch, which runs
            // right away when no ad is shown.
            strClickButton = "back";
            showInterstitialAd();
        }
    }

    /**
     * Facebook ads are destroyed; Google interstitials are only dropped. The timer is
     * cancelled here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) timer.cancel();
        // a() is called before the reference is dropped, and only when nativeAd is non-null.
        if (nativeAd != null) {
            nativeAd.a();
            nativeAd = null;
        }
        if (fbInterstitial != null) fbInterstitial.destroy();
        if (fbInterstitial2 != null) fbInterstitial2.destroy();

        googleInterstitial = null;
        googleInterstitial2 = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops adCheckTask from starting a load while the screen is in the background.
        paused = true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
        // Also runs on the first resume after onCreate, because strClickButton starts empty. While
        // a previous action is still pending, later resumes do not try again.
        if (strClickButton.isEmpty() && !AdUtils.isFullScreenAdShowing(activity)) {
            strClickButton = "resume";
            showInterstitialAd();
        }
    }

    /**
     * Downloaded-page selection menu: delete is shown, save is hidden, and selectedCount is left
     * unchanged.
     */
    public void turnOnMultipleDownloaded() {
        binding.menuLayoutSelect.setVisibility(View.VISIBLE);
        binding.tvAppTitle.setVisibility(View.GONE);
        binding.ibSave.setVisibility(View.GONE);
        binding.ibHelp.setVisibility(View.GONE);
        binding.ibDelete.setVisibility(View.VISIBLE);
    }

    /**
     * Recent-page selection menu: save is shown, delete is hidden, and each call adds one to the
     * shared selectedCount.
     */
    public void turnOnMultipleNew() {
        binding.menuLayoutSelect.setVisibility(View.VISIBLE);
        binding.ibSave.setVisibility(View.VISIBLE);
        binding.ibHelp.setVisibility(View.GONE);
        binding.tvAppTitle.setVisibility(View.GONE);
        binding.ibDelete.setVisibility(View.GONE);
        selectedCount++;
    }

}
