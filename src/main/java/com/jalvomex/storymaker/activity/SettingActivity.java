/*
 * Runs the settings screen. It loads the sound, notification and update-card state from the
 * "PREF_STORY" preferences, hands each row's click to its own listener class, and, when ads are
 * enabled, loads a banner or native ad and starts a 500 ms timer that prepares an interstitial.
 * The flags adInProgress, paused, pendingAction and backPressed are shared by the timer thread,
 * the lifecycle callbacks and showInterstitialAd. Those flags decide whether a ready interstitial
 * is shown or handlePendingAction runs the deferred step. Once storage permissions are granted, a
 * background task counts the saved .mp4 videos.
 */
package com.jalvomex.storymaker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import androidx.core.content.ContextCompat;
import com.facebook.ads.AdSize;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdView;
import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.model.LocalVideo;
import com.jalvomex.storymaker.utils.AppOpenManager;
import com.jalvomex.storymaker.utils.MyUtil;

import d.k.b.e.a.e_2;
import d.k.b.e.a.f_2;
import d.k.b.e.a.g_2;
import d.k.b.e.a.m;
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
import app.listeners.FileModifiedComparator;
import app.listeners.SettingBackClickListener;
import app.listeners.SettingEmailClickListener;
import app.listeners.SettingBannerAdListener;
import app.listeners.SettingInterstitialLoader;
import app.listeners.SettingNativeAdListener;
import app.listeners.SettingAdListener;
import app.listeners.SettingLoadRunnable;
import app.listeners.SettingRewardedAdCallback;
import app.listeners.SettingGoogleNativeAdListener;
import app.listeners.SettingFacebookListener;
import app.listeners.SettingInstagramListener;
import app.video.story.callback.SettingMyVideoClickListener;
import app.video.story.callback.SettingNotificationSwitchListener;
import app.listeners.SettingPrivacyClickListener;
import app.listeners.RateAppClickListener;
import app.listeners.SettingShareClickListener;
import app.listeners.SettingSoundSwitchListener;
import app.listeners.SettingUpdateClickListener;
import app.listeners.SettingProgressRunnable;
import app.video.story.databinding.ActivitySettingBinding;
import app.util.AdUtils;
import app.util.AppUtils;

import java.io.File;
import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

public class SettingActivity extends AppCompatActivity {
    public static final int defaultValue = 0;
    public d.k.b.e.a.x.k adController;
    public Activity activity;
    public m googleInterstitial;
    public InterstitialAd fbInterstitial;
    public ActivitySettingBinding binding;

    public AdView googleBanner;

    /**
     * Only read in handlePendingAction, after the "resume" and "llMyVideo" checks on
     * pendingAction.
     */
    public String strClickButton = "";

    /**
     * Set by the timer when it starts building an interstitial and cleared when one is shown, so
     * only one ad is built at a time.
     */
    public boolean adInProgress = false;
    /**
     * When true, handlePendingAction finishes the activity instead of running the pending step.
     */
    public boolean backPressed = false;
    /**
     * Set in onPause and cleared in onResume, so the timer does not build ads while the screen is
     * in the background.
     */
    public boolean paused = false;
    /**
     * An empty value means nothing is queued; onResume only queues "resume" while it is empty, so
     * it cannot start a second ad attempt while one is still pending.
     */
    public String pendingAction = "";
    public Timer timer;
    /**
     * Runs on the Timer's own thread every 500 ms and builds at most one interstitial per eligible
     * window.
     */
    public TimerTask adTimerTask = new TimerTask()
    {
        // Runs on the timer thread; the ad is created here and loaded on the UI thread
        @Override
        public void run()
        {
            // An ad becomes eligible 9500 ms before the configured duration has passed since the
            // last ad. For example, with a 30000 ms duration and the last ad at time T, ticks
            // after T+20500 pass this check.
            if (AdUtils.isAdShow(activity) && (System.currentTimeMillis() - AdUtils.getLastAdDate(activity) > AdUtils.getAdDuration(activity) - 9500L) && !adInProgress && !paused){
                // Set before the ad object is built, so ticks that follow skip this block even
                // while loading is still going on.
                adInProgress = true;
                Runnable loader;
                if (AdUtils.isAdNetworkFb(activity) && MyUtil.canShowFacebookAds(activity)) {
                    // The placement comes from preferences, and the literal fallback is used when
                    // the stored value is null or empty. The Google unit id below is chosen the
                    // same way.
                    String placementId = activity.getSharedPreferences("PREF_STORY", MODE_PRIVATE).getString("fbinter_setting", "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");
                    fbInterstitial = new InterstitialAd(activity, placementId != null && !placementId.isEmpty() ? placementId : "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");
                    loader = new SettingInterstitialLoader(SettingActivity.this);
                } else {
                    // When Facebook is not chosen or not allowed, and Google ads are turned off,
                    // no ad is built on this tick.
                    if (!AdUtils.isShowGoogleAd(activity)) {
                        return;
                    }
                    googleInterstitial = new m(activity);
                    String adUnitId = activity.getSharedPreferences("PREF_STORY", MODE_PRIVATE).getString("glinter_setting", "YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
                    googleInterstitial.d(adUnitId != null && !adUnitId.isEmpty() ? adUnitId : "YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
                    loader = new SettingLoadRunnable(SettingActivity.this);
                }
                // The ad object is created on the timer thread, but the loader runnable, which
                // gets this activity, runs on the main thread.
                runOnUiThread(loader);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        binding = ActivitySettingBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        // The update card stays hidden unless "is_app_update" has been saved as true.
        if (activity.getSharedPreferences("PREF_STORY",Context.MODE_PRIVATE).getBoolean("is_app_update", false)){
            this.binding.cvUpdateApp.setVisibility(View.VISIBLE);
        } else {
            this.binding.cvUpdateApp.setVisibility(View.GONE);
        }

        // Sounds and notifications default to on when no value has been saved. Each switch then
        // hands changes to its own listener.
        binding.switchSounds.setChecked(activity.getSharedPreferences("PREF_STORY", MODE_PRIVATE).getBoolean("is_sound_on", true));
        binding.switchSounds.setOnCheckedChangeListener(new SettingSoundSwitchListener(this));


        binding.switchNotification.setChecked(activity.getSharedPreferences("PREF_STORY", MODE_PRIVATE).getBoolean("is_notification_on", true));
        binding.switchNotification.setOnCheckedChangeListener(new SettingNotificationSwitchListener(this));


        binding.tvVerstionCode.setText("Version 2.9");

        binding.videoToolbar.titleView.setText("Setting");
        binding.videoToolbar.backButton.setOnClickListener(new SettingBackClickListener(this));

        binding.llMyVideo.setOnClickListener(new SettingMyVideoClickListener(this));

        binding.llPrivacyPolicy.setOnClickListener(new SettingPrivacyClickListener(this));

        binding.llShareApp.setOnClickListener(new SettingShareClickListener(this));

        binding.llRateApp.setOnClickListener(new RateAppClickListener(this));

        binding.llLikeOnFb.setOnClickListener(new SettingFacebookListener(this));

        binding.llLikeOnInsta.setOnClickListener(new SettingInstagramListener(this));
        this.binding.cvUpdateApp.setOnClickListener(new SettingUpdateClickListener(this));

        this.binding.llContacctUsNav.setOnClickListener(new SettingEmailClickListener(this));

        // Banner, native and timer setup all happen only when ads are enabled. Without ads, timer
        // stays null, and onDestroy checks for that.
        if (AdUtils.isAdShow(activity)) {
            if (AdUtils.isShowBannerAd(activity)) {
                this.binding.layoutAd.setVisibility(View.VISIBLE);
                if (AdUtils.isNativeAsBanner(activity)) {
                    // Reads heightPixels from the display metrics to pick the native template size
                    // below.
                    int screenHeight = d.b.b.a.a_2.S(getWindowManager().getDefaultDisplay()).heightPixels;
                    // The Facebook native ad is used only when the Facebook network is chosen and
                    // one of the two Facebook apps is installed. Otherwise Google is tried if
                    // allowed. If neither applies, layoutAd stays visible but nothing is loaded.
                    if (AdUtils.isAdNetworkFb(activity) && isFacebookInstalled()) {
                        NativeAd nativeAd = new NativeAd(activity, AdUtils.getFbNativeBannerSettingId(activity));
                        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new SettingNativeAdListener(this, screenHeight, nativeAd)).build());

                    } else if (AdUtils.isShowGoogleAd(activity)) {
                        // The height is compared strictly. A 1920 px screen gets the 100 layout,
                        // while a 1280 px screen gets the 70 layout.
                        if (screenHeight > 1280) {
                            this.binding.nativeTemplate.setTemplateType(R.layout.native_ad_layout_image_100);
                        } else {
                            this.binding.nativeTemplate.setTemplateType(R.layout.native_ad_layout_image_70);
                        }
                        String nativeAdId = AdUtils.getGNativeBannerSettingId(activity);
                        d.k.b.e.a.z.a_2.o(activity, "context cannot be null");
                        sm2 adClient = hn2.a.c;
                        eb adapterCreator = d.b.b.a.a_2.V(adClient);
                        // The listener registrations below each sit in their own try block. A
                        // RemoteException in one is logged and the chain goes on to the next step.
                        sn2 loaderBuilder = (sn2) new dn2(adClient, activity, nativeAdId, adapterCreator).b(activity, false);
                        SettingGoogleNativeAdListener loadedListener = new SettingGoogleNativeAdListener(this);
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            loaderBuilder.O6(new u5(loadedListener));
                        } catch (RemoteException e) {
                            d.k.b.e.a.z.a_2.Y2("Failed to add google native ad listener", e);
                        }
                        SettingRewardedAdCallback adListener = new SettingRewardedAdCallback(this);
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            loaderBuilder.u6(new zl2(adListener));
                        } catch (RemoteException e) {
                            d.k.b.e.a.z.a_2.Y2("Failed to set AdListener.", e);
                        }
                        e_2 adLoader = null;
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            rn2 loader = loaderBuilder.K1();
                            adLoader = new e_2(activity, loader);
                        } catch (RemoteException e) {
                            d.k.b.e.a.z.a_2.R2("Failed to build AdLoader.", e);
                        }
                        sp2 requestBuilder = new sp2();
                        // the request is built with a registered test device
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
                    String placementId = activity.getSharedPreferences("PREF_STORY", MODE_PRIVATE).getString("fb_setting_banner", "YOUR_FB_BANNER_PLACEMENT_ID");
                    // Uses the 50-dp-high Facebook banner. The banner object is given to its
                    // listener together with this activity.
                    com.facebook.ads.AdView banner = new com.facebook.ads.AdView(activity, placementId != null && !placementId.isEmpty() ? placementId : "YOUR_FB_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
                    banner.loadAd(banner.buildLoadAdConfig().withAdListener(new SettingBannerAdListener(this, banner)).build());
                } else if (AdUtils.isShowGoogleAd(activity)) {
                    f_2.a_2 builder2 = new f_2.a_2();
                    f_2 adRequest = new f_2(builder2);
                    // googleBanner is assigned only here, so the null checks in onPause, onResume
                    // and onDestroy skip it for every other ad setup.
                    this.googleBanner = new AdView(activity);
                    String adUnitId = activity.getSharedPreferences("PREF_STORY", MODE_PRIVATE).getString("gl_setting_banner", "YOUR_ADMOB_BANNER_UNIT_ID");
                    googleBanner.setAdUnitId(adUnitId != null && !adUnitId.isEmpty() ? adUnitId : "YOUR_ADMOB_BANNER_UNIT_ID");
                    googleBanner.setAdSize(g_2.g);
                    googleBanner.b(adRequest);
                    googleBanner.setAdListener(new SettingAdListener(this));
                }
            } else {
                this.binding.layoutAd.setVisibility(View.GONE);
            }
            timer = new Timer("MyVideoActivity");
            // The first run comes after 500 ms and then repeats every 500 ms, until onDestroy
            // cancels the timer.
            timer.schedule(adTimerTask, 500L, 500L);
        }



        // The count runs only when every storage permission is already granted. Otherwise
        // onRequestPermissionsResult starts it once a grant arrives.
        if (hasPermissions(AppUtils.storagePermissions)) {
            new LoadLocalVideosTask(this).execute();
        }
    }

    /**
     * Checks the full Facebook app first, then Facebook Lite. Only NameNotFoundException on the
     * first lookup leads to the second one, while any failure on the second gives false.
     */
    private boolean isFacebookInstalled() {
        try {
            activity.getPackageManager().getApplicationInfo("com.facebook.katana", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            try {
                activity.getPackageManager().getApplicationInfo("com.facebook.lite", 0);
                return true;
            } catch (Exception e1) {
                return false;
            }
        }
    }

    // Counts the .mp4 videos saved in the app's folder under Movies
    public class LoadLocalVideosTask extends AsyncTask<Void, Void, Void>{
        public static final int initialValue = 0;
        /**
         * Counts only the .mp4 files whose metadata was read without an exception.
         */
        public int videoCount = 0;
        public Activity activity;
        /**
         * Takes a SettingActivity but stores it as a plain Activity, which is all the task needs
         * for resources and runOnUiThread.
         */
        public LoadLocalVideosTask(SettingActivity activity){
            this.activity = activity;
        }
        @Override
        public void onPreExecute() {
            super.onPreExecute();

        }
        @Override
        public Void doInBackground(Void... params){

            // Builds the public Movies directory path followed by the app_name_main string, and
            // creates the folder if it is missing.
            String path = d.b.b.a.a_2.D(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).toString())
                    .append(File.separator).append(activity.getResources().getString(R.string.app_name_main)).toString();

            File videosFolder = new File(path);
            if (!videosFolder.exists())
                videosFolder.mkdirs();

            // Adding a trailing separator gives the same directory, so the second exists/mkdirs
            // check only repeats the first.
            path = videosFolder.getAbsolutePath() + File.separator;
            videosFolder = new File(path);
            if (!videosFolder.exists())
                videosFolder.mkdirs();

            // listFiles returns null when the path is not a readable directory, which is why both
            // the sort and the loop check for null.
            File[] files = videosFolder.listFiles();
            if (files != null)
                Arrays.sort(files, FileModifiedComparator.instance);

            try {
                if (files != null) {
                    if (files.length > 0) {
                        for (File file : files) {
                            if (file != null && file.getAbsolutePath() != null && !file.getAbsolutePath().isEmpty()) {
                                try {
                                    // The match is case-sensitive, so a name ending in ".MP4" is
                                    // not counted.
                                    if (file.getName().endsWith(".mp4")) {
                                        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                                        retriever.setDataSource(file.getAbsolutePath());
                                        // Integer.parseInt throws on missing metadata. The inner
                                        // catch then skips that file before videoCount is
                                        // increased.
                                        int width = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                                        int height = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                                        int rotation = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
                                        // Portrait recordings are stored rotated. A 1920x1080 file
                                        // with rotation 90 ends up with width 1080 and height
                                        // 1920.
                                        if (rotation == 90 || rotation == 270) {
                                            int temp = width;
                                            width = height;
                                            height = temp;
                                        }
                                        // The constructor receives height before width.
                                        new LocalVideo(file.getName(), file.getAbsolutePath(), height, width);
                                        videoCount++;
                                        retriever.release();
                                    }
                                } catch(Exception e) {}
                            }
                        }
                    }
                }
            } catch(Exception e) {}

            return null;
        }

        @Override
        public void onPostExecute(Void result)
        {
            super.onPostExecute(result);

            // The task passes itself to SettingProgressRunnable, which runs on the activity's UI
            // thread.
            if (activity != null) {
                activity.runOnUiThread(new SettingProgressRunnable(this));
            }
        }
    }
    /**
     * Returns true below Android M, when activity is null, or for an empty list. Otherwise it
     * returns false at the first permission that is not granted.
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
    public void onBackPressed() {
        // Back first gives a ready interstitial a chance to show. If none is shown,
        // handlePendingAction sees backPressed and finishes the activity.
        backPressed = true;
        showInterstitialAd();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is cancelled first, so the task stops building ads while the ad objects are
        // being released. Any exception during the release is ignored.
        if (timer != null)
            timer.cancel();
        try {
            if (googleBanner != null)
                googleBanner.a();
            if (fbInterstitial != null)
                fbInterstitial.destroy();
            if (adController != null)
                adController.a();
            googleInterstitial = null;
        } catch (Exception e) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (googleBanner != null)
            googleBanner.c();
        // Makes the timer skip ad building until onResume clears the flag.
        paused = true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // requestCode is not checked. The task starts whenever all storage permissions are now
        // held.
        if (hasPermissions(AppUtils.storagePermissions)) {
            new LoadLocalVideosTask(this).execute();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (googleBanner != null)
            googleBanner.d();
        paused = false;

        // On the first resume, neither interstitial exists yet, so showInterstitialAd goes
        // straight to handlePendingAction, which clears "resume" again.
        if (pendingAction.isEmpty() && !AdUtils.isFullScreenAdShowing(activity)) {
            pendingAction = "resume";
            showInterstitialAd();
        }
    }

    public void showInterstitialAd() {
        // Uses the same eligibility window as the timer, with 9500 ms taken off the configured
        // duration.
        boolean result = System.currentTimeMillis() - AdUtils.getLastAdDate(activity) > AdUtils.getAdDuration(activity) - 9500L;
        if (AdUtils.isAdShow(activity) && result) {
            if (AdUtils.isAdNetworkFb(activity) && MyUtil.canShowFacebookAds(activity)) {
                if (fbInterstitial != null && fbInterstitial.isAdLoaded()) {
                    // The shared AppOpenManager.isLoadingAd flag is raised before the full-screen
                    // ad is shown.
                    AppOpenManager.isLoadingAd = true;
                    fbInterstitial.show();
                    // Clearing adInProgress and saving the show time lets the timer prepare the
                    // next ad once the window opens again.
                    adInProgress = false;
                    AdUtils.saveLastAdDate(activity, System.currentTimeMillis());
                    // Returning here skips handlePendingAction, so pendingAction keeps its value
                    // while the ad is on screen.
                    return;
                }
            } else if (googleInterstitial != null && googleInterstitial.a()) {
                AppOpenManager.isLoadingAd = true;
                googleInterstitial.f();
                adInProgress = false;
                AdUtils.saveLastAdDate(activity,System.currentTimeMillis());
                return;
            }
        }
        // Reached when ads are off, the window has not opened, or no interstitial is ready.
        handlePendingAction();
    }

    /**
     * Runs the deferred step: "resume" only clears the queue, and "llMyVideo" opens the collection
     * screen. When backPressed is set, it finishes the activity whatever is pending.
     */
    public final void handlePendingAction() {
        if (!backPressed) {
            if (pendingAction.equalsIgnoreCase("resume")) {
                pendingAction = "";
            } else if (pendingAction.equalsIgnoreCase("llMyVideo")) {
                pendingAction = "";
                Intent intent2 = new Intent(activity, CollectionActivity.class);
                // CLEAR_TOP reuses an existing CollectionActivity in the task and removes the
                // activities above it.
                intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent2);
            } else if (strClickButton.equalsIgnoreCase("PlayVideo")) {
            }
        } else {
            activity.finish();
        }

    }
}
