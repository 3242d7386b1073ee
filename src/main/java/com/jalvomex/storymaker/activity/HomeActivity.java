/*
 * Runs the app's home screen: an MV fragment tab and a 4K tab whose sections come from a Retrofit
 * call, plus toolbar buttons, a first-run policy dialog, an exit dialog and Facebook or Google
 * ads. A 500 ms timer preloads an interstitial as the ad interval nears its end.
 * showInterstitialAd() shows that ad when it is loaded and the interval allows it; otherwise
 * proceedAfterAd() runs. proceedAfterAd() acts on whatever mClickButton a tap recorded. The timer
 * reads adInProgress and paused, which the show path and the pause and resume callbacks change, so
 * those fields must be kept consistent.
 */
package com.jalvomex.storymaker.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.installreferrer.api.InstallReferrerClient;
import com.facebook.ads.AdSize;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.model.Response4KTemplates;
import com.jalvomex.storymaker.model.ResponseMVTemplates;
import com.jalvomex.storymaker.utils.AppOpenManager;
import com.jalvomex.storymaker.utils.CustomLinearLayoutManager;
import com.jalvomex.storymaker.utils.InternetClient;
import com.jalvomex.storymaker.utils.InternetInterfaces;
import com.jalvomex.storymaker.utils.MyUtil;

import app.adapter.HomeSectionAdapter;
import app.listeners.AdViewLoadedListener;
import app.listeners.HomePolicyCloseClickListener;
import app.listeners.ExitAppClickListener;
import app.listeners.HomeAdCallback;
import app.listeners.HomeAdListener;
import app.listeners.HomeAdsRunnable;
import app.listeners.HomeDialogDismissClick;
import app.listeners.HomeDialogRunnable;
import app.listeners.HomeDismissClickListener;
import app.listeners.HomeDismissListener;
import app.listeners.HomeNativeAdListener;
import app.listeners.HomeFacebookNativeAdListener;
import app.listeners.HomeNativeAdLoadListener;
import app.listeners.HomePermissionDialogListener;
import app.listeners.HomeReferrerRunnable;
import app.listeners.HomeRefreshTask;
import app.listeners.HomeLikedClick;
import app.listeners.HomeSettingsClick;
import app.listeners.HomeStatusSaverClick;
import app.listeners.LoadHomeInterstitialTask;
import app.listeners.RemoteConfigListener;
import app.listeners.HomeSearchClickListener;
import app.mvlist.MvListFragment;
import app.search.TabSelectedAdapter;
import app.ui.binding.ActivityHomeBinding;
import app.ui.binding.ExitInterstitialBinding;
import app.util.AdUtils;
import app.util.AppUtils;

import d.k.b.e.a.c_2;
import d.k.b.e.a.e_2;
import d.k.b.e.a.f_2;
import d.k.b.e.a.m;
import d.k.b.e.a.x.k;
import d.k.b.e.f.a.dn2;
import d.k.b.e.f.a.fm2;
import d.k.b.e.f.a.hn2;
import d.k.b.e.f.a.sm2;
import d.k.b.e.f.a.sn2;
import d.k.b.e.f.a.sp2;
import d.k.b.e.f.a.u5;
import d.k.b.e.f.a.zl2;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home: the MV tab (MvListFragment) and the 4K sections, the status saver, search and settings
 * buttons, the first-run policy dialog and the exit dialog. A tap that leaves Home records
 * mClickButton and calls showInterstitialAd(); proceedAfterAd() then opens its screen, at once
 * when no interstitial is shown, else when the ad closes.
 */
public class HomeActivity extends AppCompatActivity {
    /**
     * Set to this in onCreate before the timer is scheduled. The timer task, ad helpers and
     * preference reads all use it as their Context.
     */
    public Activity activity;
    public ActivityHomeBinding mBinding;
    public ExitInterstitialBinding exitInterstitialBinding;
    public Dialog dialog;
    public Dialog exitDialog;
    public Dialog exitInterstitialDialog;
    public Menu optionsMenu;
    /**
     * Fetched once in onCreate. RemoteConfigListener receives the result, bound to this activity's
     * lifecycle.
     */
    public d.k.d.y.g_2 remoteConfig;

    /**
     * The pending navigation key, compared case-insensitively in proceedAfterAd. Empty means
     * nothing is pending, and it is reset to empty after each proceed.
     */
    public String mClickButton = "";
    /**
     * Sent as the CatName and CatID extras for both see-more cases; these fields are read only
     * there.
     */
    public String seeMoreCatName = "";
    public int seeMoteCatId = 0;
    public int clickPosition = -1;
    /**
     * Serialized with Gson into the video_object extra when the matching template tap proceeds.
     */
    public Response4KTemplates.Templates mClickedTemplates4K;
    public ResponseMVTemplates.Templates mClickedTemplatesMv;

    /**
     * Replaced with a fresh instance on every timer-driven load. Show paths check whether it is
     * loaded before using it, so a null or still-loading ad never blocks navigation.
     */
    public m adMobInterstitial;
    public InterstitialAd fbInterstitial;
    public NativeAdBase fbNativeAd;
    public k secondaryAdView;
    public k nativeAd;
    public UnifiedNativeAdView googleNativeAdView;
    public AdView googleBanner;

    public MvListFragment mvListFragment;
    public HomeSectionAdapter fourKAdapter;
    /**
     * Shared by reference with fourKAdapter, so it is cleared and refilled in place, never
     * reassigned. Index 0 is always a null header placeholder once data has arrived.
     */
    public ArrayList<Object> fourKItems = new ArrayList<>();
    /**
     * Holds every category, including those with no templates, unlike fourKItems.
     */
    public ArrayList<Object> fourKCategories = new ArrayList<>();
    /**
     * Kept so a reload or onDestroy can cancel a request that is still running.
     */
    public Call<Response4KTemplates> fourKCall;

    /**
     * Set when the timer starts a load and reset only when showInterstitialAd shows an ad. While
     * it is true, no second load begins.
     */
    public boolean adInProgress = false;
    /**
     * Toggled in onPause and onResume so the timer does not start loads while Home is not in the
     * foreground.
     */
    public boolean paused = false;
    public Timer timer;
    public TimerTask adTimerTask = new TimerTask() {
        // Polled every 500 ms on the timer thread: an interstitial is loaded 9.5 s before the ad
        // interval has passed, one at a time and only while Home is in the foreground.
        @Override
        public void run() {
            // Worked example: with an ad duration of 30000 ms, a load starts once 20500 ms have
            // passed since the last ad, as long as no load is running and Home is not paused.
            if (AdUtils.isAdShow(activity) && (System.currentTimeMillis() - AdUtils.getLastAdDate(activity) > AdUtils.getAdDuration(activity) - 9500L) && !adInProgress && !paused) {
                // Raised before anything is posted, so the next tick 500 ms later cannot start a
                // duplicate load.
                adInProgress = true;
                if (AdUtils.isAdNetworkFb(activity) && MyUtil.canShowFacebookAds(activity)) {
                    // The ad object is created on the timer thread, but LoadHomeInterstitialTask
                    // is posted to run on the UI thread.
                    fbInterstitial = new InterstitialAd(activity, adId("fbinter_home", "YOUR_FB_INTERSTITIAL_HOME_ID"));
                    runOnUiThread(new LoadHomeInterstitialTask(HomeActivity.this));
                } else if (AdUtils.isShowGoogleAd(activity)) {
                    adMobInterstitial = new m(activity);
                    adMobInterstitial.d(adId("glinter_home", "YOUR_ADMOB_INTERSTITIAL_HOME_ID"));
                    // Like the Facebook branch, the rest of the Google setup is handed to the UI
                    // thread through HomeAdsRunnable.
                    runOnUiThread(new HomeAdsRunnable(HomeActivity.this));
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        mBinding = ActivityHomeBinding.inflate(getLayoutInflater());
        setContentView(mBinding.rootView);
        setSupportActionBar(mBinding.toolbar);

        // Each toolbar button gets a listener that holds this activity, so the click can set
        // mClickButton and go through the ad flow.
        mBinding.b.f.setOnClickListener(new HomeStatusSaverClick(this));
        mBinding.b.search.setOnClickListener(new HomeSearchClickListener(this));
        mBinding.b.setting.setOnClickListener(new HomeSettingsClick(this));
        mBinding.b.liked.setOnClickListener(new HomeLikedClick(this));

        // The MV tab is the fragment; the 4K tab is Home's own list of 4K sections.
        mvListFragment = new MvListFragment();
        // replace rather than add, so frameLayout holds exactly one MvListFragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, mvListFragment).commit();
        // The adapter receives both lists by reference with kind "4k", so load4kSections only has
        // to notify it after refilling them.
        fourKAdapter = new HomeSectionAdapter(fourKItems, fourKCategories, this, "4k");
        mBinding.rvFourK.setLayoutManager(new CustomLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mBinding.rvFourK.setAdapter(fourKAdapter);
        mBinding.tabLayout.addOnTabSelectedListener(new TabSelectedAdapter() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 shows the fragment and position 1 shows the 4K list; any one tab
                // makes exactly one of them visible.
                mBinding.frameLayout.setVisibility(tab.getPosition() == 0 ? View.VISIBLE : View.GONE);
                mBinding.rvFourK.setVisibility(tab.getPosition() == 1 ? View.VISIBLE : View.GONE);
            }
        });
        // Starts right away; the 4K list stays empty until the response arrives.
        load4kSections();

        // Built once and reused by every onBackPressed. googleNativeAdView is looked up here so
        // the exit native ad can be placed in it before the dialog ever shows.
        exitDialog = new Dialog(activity, R.style.MyAlertDialog);
        exitDialog.setContentView(R.layout.dialog_exit);
        googleNativeAdView = exitDialog.findViewById(R.id.googleNativeAdView);
        exitDialog.findViewById(R.id.btnExit).setOnClickListener(new ExitAppClickListener(this));
        exitDialog.findViewById(R.id.btnCancel).setOnClickListener(new HomeDialogDismissClick(this));
        exitDialog.findViewById(R.id.ivClose).setOnClickListener(new HomeDismissClickListener(this));
        exitDialog.setOnDismissListener(new HomeDismissListener(this));

        // Until the policy is accepted, Home opens with the policy dialog.
        if (!activity.getSharedPreferences("PREF_STORY", MODE_PRIVATE).getBoolean("PolicyAccept", false)) {
            dialog = new Dialog(activity, R.style.MyAlertDialog);
            dialog.setContentView(R.layout.dialog_policy);
            // Not cancelable, so back or an outside touch cannot dismiss it; only the accept and
            // close buttons act on it.
            dialog.setCancelable(false);
            dialog.findViewById(R.id.btnAccept).setOnClickListener(new HomePermissionDialogListener(this, dialog));
            dialog.findViewById(R.id.ivClose).setOnClickListener(new HomePolicyCloseClickListener(this, dialog));
            // Posting delays HomeDialogRunnable until after onCreate has returned on the main
            // looper.
            new Handler().post(new HomeDialogRunnable(this));
        }

        remoteConfig = d.k.d.y.g_2.getInstance();
        remoteConfig.fetch().addOnCompleteListener(this, new RemoteConfigListener(this));

        // The install referrer is read once; InstallReferrerListener records that it was.
        if (!getPreferences(MODE_PRIVATE).getBoolean("checkedInstallReferrer", false)) {
            new Handler().post(new HomeReferrerRunnable(this, InstallReferrerClient.newBuilder(activity).build()));
        }

        // With ads off, no banner, native ad or timer is created, so timer stays null; onDestroy
        // allows for that.
        if (AdUtils.isAdShow(activity)) {
            // Height in pixels decides the native template: for example 1920 picks
            // native_ad_layout_image_100, while 1280 or less picks native_ad_layout_image_70.
            int screenHeight = d.b.b.a.a_2.S(getWindowManager().getDefaultDisplay()).heightPixels;
            // isBannerHome chooses a banner for the home slot; otherwise only the Google network
            // gets a native ad there, and Facebook gets nothing.
            if (activity.getSharedPreferences("PREF_STORY", MODE_PRIVATE).getBoolean("isBannerHome", false)) {
                if (AdUtils.isAdNetworkFb(activity) && MyUtil.canShowFacebookAds(activity)) {
                    com.facebook.ads.AdView banner = new com.facebook.ads.AdView(activity, adId("fb_home_banner", "YOUR_FB_BANNER_HOME_ID"), AdSize.BANNER_HEIGHT_50);
                    // HomeAdListener is given the banner itself, so it can deal with that view
                    // once loading finishes.
                    banner.loadAd(banner.buildLoadAdConfig().withAdListener(new HomeAdListener(this, banner)).build());
                } else if (AdUtils.isShowGoogleAd(activity)) {
                    googleBanner = new AdView(activity);
                    googleBanner.setAdUnitId(adId("gl_home_banner", "YOUR_ADMOB_BANNER_HOME_ID"));
                    googleBanner.setAdSize(d.k.b.e.a.g_2.g);
                    googleBanner.setAdListener(new AdViewLoadedListener(this, googleBanner));
                    googleBanner.b(new f_2(new f_2.a_2()));
                }
            } else if (!AdUtils.isAdNetworkFb(activity) && AdUtils.isShowGoogleAd(activity)) {
                mBinding.layoutNativeAd.nativeTemplateView.setTemplateType(screenHeight > 1280 ? R.layout.native_ad_layout_image_100 : R.layout.native_ad_layout_image_70);
                mBinding.adLayout.nativeAdPlaceholder.setVisibility(View.VISIBLE);
                loadGoogleNativeAd(new HomeNativeAdLoadListener(this), new HomeAdCallback(this));
            }
            // The exit dialog's native ad is loaded whether the home slot uses a banner or a
            // native ad.
            if (AdUtils.isDownloadNative(activity)) {
                loadExitNativeAd();
            }
            timer = new Timer("HomeActivity");
            // First run after 500 ms, then every 500 ms on the timer's own thread until onDestroy
            // cancels it.
            timer.schedule(adTimerTask, 500L, 500L);
        }
    }

    /**
     * An ad id from PREF_STORY; a missing or empty one falls back to the placeholder.
     */
    public final String adId(String key, String placeholder) {
        // The getString default covers a missing key; the next line also maps a stored empty
        // string or null to the placeholder. For example, if fbinter_home is stored as "", the
        // placeholder comes back.
        String id = activity.getSharedPreferences("PREF_STORY", MODE_PRIVATE).getString(key, placeholder);
        return id != null && !id.isEmpty() ? id : placeholder;
    }

    /**
     * Loads every 4K category with its videos: the categories become the chips of the header row
     * (the null at the head of fourKItems holds its place), each category with videos a row.
     */
    public final void load4kSections() {
        // Cancelling the previous call keeps an older response from refilling the lists after a
        // newer request has started.
        if (fourKCall != null) fourKCall.cancel();
        fourKCall = InternetClient.getClient(activity).create(InternetInterfaces.class).get4kCategoriesWithTemplates(MyUtil.getHeaders());
        fourKCall.enqueue(new Callback<Response4KTemplates>() {
            @Override
            public void onResponse(Call<Response4KTemplates> call, Response<Response4KTemplates> response) {
                // A null body, a false status or null data leaves the lists exactly as they were.
                if (response.body() != null && response.body().getStatus() && response.body().getData() != null) {
                    fourKCategories.clear();
                    fourKItems.clear();
                    fourKCategories.addAll(response.body().getData());
                    // Example: categories A (3 templates), B (none) and C (2) give fourKCategories
                    // [A, B, C] and fourKItems [null, A, C].
                    fourKItems.add(null);
                    for (Response4KTemplates.Data data : response.body().getData()) {
                        if (data.getTemplates() != null && !data.getTemplates().isEmpty()) {
                            fourKItems.add(data);
                        }
                    }
                    fourKAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<Response4KTemplates> call, Throwable throwable) {
                // A failure is only logged. The lists keep their old contents and nothing retries.
                throwable.printStackTrace();
            }
        });
    }

    /**
     * The exit dialog's native ad: a Facebook one (HomeFacebookNativeAdListener shows it) or a Google one
     * that HomeNativeAdListener puts in googleNativeAdView. HomeDismissListener frees it when the
     * dialog closes.
     */
    public void loadExitNativeAd() {
        if (AdUtils.isAdNetworkFb(activity) && MyUtil.canShowFacebookAds(activity)) {
            int screenHeight = d.b.b.a.a_2.S(getWindowManager().getDefaultDisplay()).heightPixels;
            NativeAd exitNativeAd = new NativeAd(activity, AdUtils.getFbHomeNativeBannerId(activity));
            // Stored in fbNativeAd so HomeDismissListener can free it when the exit dialog closes.
            fbNativeAd = exitNativeAd;
            // The screen height goes to HomeFacebookNativeAdListener along with the ad, so the
            // listener can size what it shows.
            exitNativeAd.loadAd(exitNativeAd.buildLoadAdConfig().withAdListener(new HomeFacebookNativeAdListener(this, screenHeight, exitNativeAd)).build());
        } else if (AdUtils.isShowGoogleAd(activity)) {
            // No load-result listener is passed, so nothing hears whether the exit ad loaded.
            loadGoogleNativeAd(new HomeNativeAdListener(this), null);
        }
    }

    /**
     * Loads a Google native ad of the home native unit for listener; adListener, when given, hears
     * whether it loaded.
     */
    public final void loadGoogleNativeAd(k.a_2 listener, c_2 adListener) {
        sm2 adClient = hn2.a.c;
        sn2 loaderBuilder = (sn2) new dn2(adClient, activity, AdUtils.getNativeBannerId(activity), d.b.b.a.a_2.V(adClient)).b(activity, false);
        try {
            // listener is always wrapped in u5. adListener is wrapped in zl2 only when it is
            // non-null, which is how the exit ad skips it.
            loaderBuilder.O6(new u5(listener));
            if (adListener != null) {
                loaderBuilder.u6(new zl2(adListener));
            }
            e_2 adLoader = new e_2(activity, loaderBuilder.K1());
            sp2 requestBuilder = new sp2();
            adLoader.b.z1(fm2.a(adLoader.a, d.b.b.a.a_2.W(requestBuilder.d, "YOUR_TEST_DEVICE_ID", requestBuilder)));
        } catch (RemoteException e) {
            // A RemoteException while building or sending the request is logged with this message,
            // and no ad loads.
            d.k.b.e.a.z.a_2.R2("Failed to load ad.", e);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        // Kept so other code can reach the menu after it is inflated.
        optionsMenu = menu;
        // The toolbar's own search button stands for this item (HomeSearchClickListener).
        menu.findItem(R.id.action_search).setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Search opens the template list in search mode for the open tab's kind, with an empty query to
     * type into.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_search) {
            AppUtils.playSound(activity, R.raw.tap_sound);
            Intent intent = new Intent(activity, TemplateAllActivity.class);
            intent.putExtra("type", "search");
            // Only position 1 gives "4k"; position 0, or -1 with no tab selected, gives "mv".
            intent.putExtra("template_type", mBinding.tabLayout.getSelectedTabPosition() == 1 ? "4k" : "mv");
            intent.putExtra("SearchText", "");
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Before Android M, permissions are granted at install time, so the method returns true. It
     * also returns true for an empty list or a null activity, and false at the first permission
     * not granted.
     */
    public final boolean hasPermissions(String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && activity != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The status saver asked for storage first; with it granted, its tap goes on.
        if (requestCode == 1234 && hasPermissions(AppUtils.storagePermissions) && mClickButton.equalsIgnoreCase("StatusSaver")) {
            showInterstitialAd();
        }
    }

    /**
     * Shows a loaded interstitial once the ad interval (less 9.5 s) has passed since the last ad;
     * its listener calls proceedAfterAd() when it closes. Otherwise proceedAfterAd() runs now.
     */
    public void showInterstitialAd() {
        // Uses the same window as the timer's preload. For example, with a 60000 ms duration an ad
        // can show 50500 ms after the last one.
        if (AdUtils.isAdShow(activity) && System.currentTimeMillis() - AdUtils.getLastAdDate(activity) > AdUtils.getAdDuration(activity) - 9500L) {
            if (AdUtils.isAdNetworkFb(activity) && MyUtil.canShowFacebookAds(activity)) {
                // On the Facebook network with no loaded ad, control falls through to
                // proceedAfterAd rather than trying Google.
                if (fbInterstitial != null && fbInterstitial.isAdLoaded()) {
                    // Raised before every interstitial show in this class.
                    AppOpenManager.isLoadingAd = true;
                    fbInterstitial.show();
                    // Clearing adInProgress lets the timer preload the next ad. Saving the time
                    // closes the show window again for the duration minus 9.5 s.
                    adInProgress = false;
                    AdUtils.saveLastAdDate(activity, System.currentTimeMillis());
                    return;
                }
            } else if (adMobInterstitial != null && adMobInterstitial.a()) {
                AppOpenManager.isLoadingAd = true;
                // HomeRefreshTask is posted to the UI thread for the Google ad.
                runOnUiThread(new HomeRefreshTask(this));
                adInProgress = false;
                AdUtils.saveLastAdDate(activity, System.currentTimeMillis());
                return;
            }
        }
        // Reached when ads are off, the window has not opened, or no ad is loaded, so the tap
        // proceeds without an ad.
        proceedAfterAd();
    }

    /**
     * Opens the screen that mClickButton names and clears it.
     */
    public void proceedAfterAd() {
        // An unrecognized or empty mClickButton leaves intent null, so the call only clears the
        // key.
        Intent intent = null;
        if (mClickButton.equalsIgnoreCase("StatusSaver")) {
            intent = new Intent(activity, StatusActivity.class);
        } else if (mClickButton.equalsIgnoreCase("rvHomeTemplateClickMv")) {
            intent = new Intent(activity, PlayMvVideoActivity.class);
            intent.putExtra("video_object", new Gson().toJson(mClickedTemplatesMv));
        } else if (mClickButton.equalsIgnoreCase("rvHomeTemplateClick4k")) {
            intent = new Intent(activity, PlayFourKVideoActivity.class);
            intent.putExtra("video_object", new Gson().toJson(mClickedTemplates4K));
        } else if (mClickButton.equalsIgnoreCase("seeMoreVideo") || mClickButton.equalsIgnoreCase("seeMoreVideoMv")) {
            intent = new Intent(activity, TemplateAllActivity.class);
            intent.putExtra("type", "category");
            // "seeMoreVideoMv" gives template_type "mv", and "seeMoreVideo" gives "4k"; both open
            // the category list.
            intent.putExtra("template_type", mClickButton.equalsIgnoreCase("seeMoreVideoMv") ? "mv" : "4k");
            intent.putExtra("CatID", seeMoteCatId);
            intent.putExtra("CatName", seeMoreCatName);
        } else if (mClickButton.equalsIgnoreCase("ExitApp")) {
            finishAffinity();
            // System.exit does not return, so the key is not cleared on this path.
            System.exit(0);
        }
        // Cleared before starting the activity, so a repeated call does nothing instead of opening
        // the screen twice.
        mClickButton = "";
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * With the exit interstitial switched on and an ad loaded, the ad plays over the exit screen and
     * its listener ends the app; otherwise the exit dialog asks.
     */
    @Override
    public void onBackPressed() {
        // Readiness is taken once, so the ad that was checked is the one that gets shown. Facebook
        // wins when both are ready.
        boolean fbReady = fbInterstitial != null && fbInterstitial.isAdLoaded();
        boolean googleReady = adMobInterstitial != null && adMobInterstitial.a();
        // Unlike showInterstitialAd, this path ignores the ad interval and the network choice: any
        // loaded interstitial plays.
        if (activity.getSharedPreferences("PREF_STORY", MODE_PRIVATE).getBoolean("exit_interstitial", false) && (fbReady || googleReady)) {
            // Set first so that when the ad closes, proceedAfterAd takes the ExitApp branch.
            mClickButton = "ExitApp";
            exitInterstitialBinding = ExitInterstitialBinding.inflate(getLayoutInflater());
            // A fullscreen dialog that cannot be cancelled sits behind the ad, so Home is covered
            // while the app closes.
            exitInterstitialDialog = new Dialog(activity, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
            exitInterstitialDialog.setContentView(exitInterstitialBinding.rootView);
            exitInterstitialDialog.setCancelable(false);
            exitInterstitialDialog.show();
            AppOpenManager.isLoadingAd = true;
            // Saving the time here also restarts the wait used by the timer and by
            // showInterstitialAd.
            AdUtils.saveLastAdDate(activity, System.currentTimeMillis());
            if (fbReady) {
                fbInterstitial.show();
            } else {
                runOnUiThread(new HomeRefreshTask(this));
            }
        } else {
            exitDialog.show();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (googleBanner != null)
            googleBanner.c();
        // Loads already under way carry on; only new timer loads stop.
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (googleBanner != null)
            googleBanner.d();
        // The timer may start a load again on its next tick, within 500 ms.
        paused = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling ends the 500 ms task, so no load starts once the activity is gone.
        if (timer != null)
            timer.cancel();
        if (fourKCall != null)
            fourKCall.cancel();
        // One try covers all three releases: an exception in one skips the rest but never escapes
        // onDestroy.
        try {
            if (googleBanner != null)
                googleBanner.a();
            if (fbInterstitial != null)
                fbInterstitial.destroy();
            if (nativeAd != null)
                nativeAd.a();
        } catch (Exception e) {
        }
    }
}
