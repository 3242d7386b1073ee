/*
 * Lists the .mp4 videos saved in the app's own Movies subfolder in a two-column staggered grid,
 * and shows banner, native and interstitial ads around it. onCreate wires the list, registers a
 * "BR_DELETE_STATUS" receiver that clears and reloads it, and either asks for storage permissions
 * or starts LoadVideosTask, which scans the folder on a background thread and hands the result to
 * PostLoadRunnable. When ads are on, a Timer polls adCheckTask every 500 ms to prepare an
 * interstitial. showInterstitialAd either shows a ready ad or falls through to openNextScreen. The
 * flags isExiting, lastAction and strClickButton decide whether openNextScreen finishes, does
 * nothing or opens SlideShowActivity.
 */
package com.jalvomex.storymaker.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.facebook.ads.AdSize;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdView;
import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.model.LocalVideo;
import com.jalvomex.storymaker.utils.AppOpenManager;
import com.jalvomex.storymaker.utils.MyUtil;

import d.k.b.e.a.g_2;
import d.k.b.e.a.m;
import d.k.b.e.a.x.k;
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
import app.listeners.BackClickListener;
import app.listeners.BannerLoadRunnable;
import app.listeners.FabClickListener;
import app.listeners.FacebookBannerAdListener;
import app.listeners.FileComparator;
import app.listeners.CollectionGoogleBannerAdListener;
import app.listeners.CollectionAdListener;
import app.listeners.InterstitialLoadRunnable;
import app.listeners.CollectionGoogleNativeAdListener;
import app.listeners.NativeBannerAdListener;
import d.story.main.callback.PostLoadRunnable;
import app.adapter.FeedAdapter;
import app.ui.binding.ActivityCollectionBinding;
import app.util.AdUtils;
import app.util.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

public class CollectionActivity extends AppCompatActivity {
    /**
     * Backing list of the FeedAdapter, typed Object so it can hold more than LocalVideo entries;
     * openNextScreen keeps only LocalVideo items from it, and onDestroy releases any k or NativeAd
     * elements it finds here.
     */
    public ArrayList<Object> arrayList = new ArrayList<>();
    public Activity hostActivity;

    public m googleInterstitialAd;
    public InterstitialAd facebookInterstitialAd;
    public k nativeAd;

    public Timer timer;
    /**
     * Filled on the background thread by LoadVideosTask with one LocalVideo per readable .mp4, and
     * emptied by the receiver before each reload so rescans do not duplicate entries.
     */
    public ArrayList<LocalVideo> originalList = new ArrayList<>();

    public RecyclerView.LayoutManager layoutManager;
    public FeedAdapter adapter;

    public BroadcastReceiver receiver;
    /**
     * Used as the length of the empty Void array passed to execute, so the task receives no
     * parameters.
     */
    public static final int DEFAULT_VALUE = 0;
    public ActivityCollectionBinding binding;
    public AdView googleBannerAd;
    /**
     * Index sent as the "Position" extra when openNextScreen opens SlideShowActivity.
     */
    public int lastClicked = 0;
    public String strClickButton = "";
    /**
     * Set by adCheckTask when it creates an interstitial and reset by showInterstitialAd once one
     * is shown, so the 500 ms timer creates at most one ad between shows.
     */
    public boolean adRequested = false;
    /**
     * Set only by onBackPressed; once true, openNextScreen finishes the screen instead of
     * navigating.
     */
    public boolean isExiting = false;
    public boolean isPaused = false;
    /**
     * Holds "resume" after onResume triggers an ad attempt, so the next openNextScreen call only
     * clears it instead of acting on strClickButton.
     */
    public String lastAction = "";

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostActivity = CollectionActivity.this;

        binding = ActivityCollectionBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        binding.videoToolbar.titleView.setText("My Collection");
        binding.videoToolbar.backButton.setOnClickListener(new BackClickListener(this));

        // Two spans laid out vertically; each span's first visible position is what the scroll
        // listener below reads.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager = gridLayoutManager;
        binding.rvDownloadedVideos.setLayoutManager(layoutManager);

        adapter = new FeedAdapter(this.arrayList, this.hostActivity);
        binding.rvDownloadedVideos.setAdapter(adapter);
        // Only span 0's first visible position is checked on each scroll: with position 6 at the
        // top of the first column the FAB shows, with 5 or less it hides.
        binding.rvDownloadedVideos.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The FAB is shown once the list has scrolled past its first items
                if (gridLayoutManager.findFirstVisibleItemPositions(null)[0] > 5) {
                    binding.fab.show();
                } else {
                    binding.fab.hide();
                }
            }
        });
        binding.fab.setOnClickListener(new FabClickListener(this));
        try {
            // On a "BR_DELETE_STATUS" broadcast both lists are cleared and the adapter refreshed
            // before reloading, so removed videos vanish at once; if storage permission is no
            // longer held it asks again instead of scanning.
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    arrayList.clear();
                    originalList.clear();
                    adapter.notifyDataSetChanged();
                    if (!hasPermissions(AppUtils.storagePermissions)) {
                        ActivityCompat.requestPermissions(hostActivity, AppUtils.storagePermissions, 1234);
                    } else {
                        new LoadVideosTask().execute(new Void[DEFAULT_VALUE]);
                    }
                }
            };
            // Registration failures are swallowed; onDestroy unregisters this same receiver.
            hostActivity.registerReceiver(receiver, new IntentFilter("BR_DELETE_STATUS"));
        } catch (Exception ignored) {
        }

        // First load follows the same rule as the receiver: scan only with permission, else ask
        // and let onRequestPermissionsResult start the scan.
        if (!hasPermissions(AppUtils.storagePermissions)) {
            ActivityCompat.requestPermissions(hostActivity, AppUtils.storagePermissions, 1234);
        } else {
            new LoadVideosTask().execute(new Void[DEFAULT_VALUE]);
        }

        // All ad work, including the interstitial timer, happens only inside this branch, so with
        // ads off no Timer is created and onDestroy skips cancelling it.
        if (AdUtils.isAdShow(this.hostActivity)) {
            if (AdUtils.isShowBannerAd(this.hostActivity)) {
                binding.layoutAd.setVisibility(View.VISIBLE);
                if (AdUtils.isNativeAsBanner(this.hostActivity)) {
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                    // Screen height in pixels, passed to the native banner listener and used to
                    // pick the template: 1920 selects the 100 layout, while 1280 or less selects
                    // the 70 layout.
                    int shi = displayMetrics.heightPixels;
                    if (AdUtils.isAdNetworkFb(this.hostActivity) && MyUtil.canShowFacebookAds(this.hostActivity)) {
                        // The unit ID comes from the "PREF_STORY" preferences; a null or empty
                        // value falls back to the default string. The other ad IDs in this class
                        // are read the same way.
                        String nativeBannerId = hostActivity.getSharedPreferences("PREF_STORY", Context.MODE_PRIVATE)
                                .getString("fb_collection_nativebanner", "YOUR_FB_COLLECTION_NATIVE_BANNER_ID");
                        NativeAd fbNativeBanner = new NativeAd(this.hostActivity, nativeBannerId != null && !nativeBannerId.isEmpty()
                                ? nativeBannerId : "YOUR_FB_COLLECTION_NATIVE_BANNER_ID");
                        NativeBannerAdListener listener = new NativeBannerAdListener(this, shi, fbNativeBanner);
                        fbNativeBanner.loadAd(fbNativeBanner.buildLoadAdConfig().withAdListener(listener).build());
                    } else if (AdUtils.isShowGoogleAd(this.hostActivity)) {
                        if (shi > 1280) {
                            binding.nativeTemplate.setTemplateType(R.layout.native_ad_layout_image_100);
                        } else {
                            binding.nativeTemplate.setTemplateType(R.layout.native_ad_layout_image_70);
                        }

                        Context context = this.hostActivity;
                        String nativeId = context.getSharedPreferences("PREF_STORY", Context.MODE_PRIVATE)
                                .getString("gl_collection_nativebanner", "YOUR_ADMOB_COLLECTION_NATIVE_ID");
                        String adUnitId = nativeId != null && !nativeId.isEmpty() ? nativeId : "YOUR_ADMOB_COLLECTION_NATIVE_ID";

                        // Builds the native ad loader and requests an ad
                        d.k.b.e.a.z.a_2.o(context, "context cannot be null");
                        sm2 clientFactory = hn2.a.c;
                        eb adapterCreator = new eb();
                        sn2 loaderBuilder = (sn2) new dn2(clientFactory, context, adUnitId, adapterCreator).b(context, false);
                        try {
                            // Each builder step sits in its own try, so a RemoteException in one
                            // is logged and the later steps still run.
                            loaderBuilder.O6(new u5(new CollectionGoogleNativeAdListener(this)));
                        } catch (RemoteException e) {
                            d.k.b.e.a.z.a_2.Y2("Failed to add google native ad listener", e);
                        }
                        try {
                            loaderBuilder.u6(new zl2(new CollectionAdListener(this)));
                        } catch (RemoteException e) {
                            d.k.b.e.a.z.a_2.Y2("Failed to set AdListener.", e);
                        }
                        d.k.b.e.a.e_2 adLoader = null;
                        try {
                            rn2 loader = loaderBuilder.K1();
                            adLoader = new d.k.b.e.a.e_2(context, loader);
                        } catch (RemoteException e) {
                            d.k.b.e.a.z.a_2.R2("Failed to build AdLoader.", e);
                        }
                        sp2 requestBuilder = new sp2();
                        requestBuilder.d.add("YOUR_TEST_DEVICE_ID");
                        pp2 request = new pp2(requestBuilder);
                        try {
                            // If building the loader threw, adLoader is still null here, and the
                            // request is skipped.
                            if (adLoader != null) {
                                adLoader.b.z1(fm2.a(adLoader.a, request));
                            }
                        } catch (RemoteException e) {
                            d.k.b.e.a.z.a_2.R2("Failed to load ad.", e);
                        }
                    }
                } else {
                    // Standard banner path: adZone is shown, and the network choice depends on
                    // getInstalled rather than on canShowFacebookAds as in the native branch.
                    binding.adZone.setVisibility(View.VISIBLE);
                    if (AdUtils.isAdNetworkFb(this.hostActivity) && getInstalled()) {
                        com.facebook.ads.AdView fbAdView = new com.facebook.ads.AdView(this.hostActivity, AdUtils.getFbCollectionBannerId(this.hostActivity), AdSize.BANNER_HEIGHT_50);
                        FacebookBannerAdListener listener2 = new FacebookBannerAdListener(this, fbAdView);
                        fbAdView.loadAd(fbAdView.buildLoadAdConfig().withAdListener(listener2).build());
                    } else if (AdUtils.isShowGoogleAd(this.hostActivity)) {
                        d.k.b.e.a.f_2.a_2 adRequestBuilder = new d.k.b.e.a.f_2.a_2();
                        d.k.b.e.a.f_2 adRequest = new d.k.b.e.a.f_2(adRequestBuilder);
                        // Kept in a field so onPause, onResume and onDestroy can reach the same
                        // banner instance.
                        this.googleBannerAd = new AdView(this.hostActivity);
                        String bannerId = this.hostActivity.getSharedPreferences("PREF_STORY", Context.MODE_PRIVATE).getString("gl_collection_banner", "YOUR_ADMOB_COLLECTION_BANNER_ID");
                        this.googleBannerAd.setAdUnitId(bannerId != null && !bannerId.isEmpty() ? bannerId : "YOUR_ADMOB_COLLECTION_BANNER_ID");
                        this.googleBannerAd.setAdSize(g_2.g);
                        this.googleBannerAd.b(adRequest);
                        this.googleBannerAd.setAdListener(new CollectionGoogleBannerAdListener(this));
                    }
                }
            } else {
                // Banner turned off: the ad area is hidden, but the interstitial timer below is
                // still scheduled.
                binding.layoutAd.setVisibility(View.GONE);
            }

            // First run after 500 ms, then every 500 ms on the timer's own thread, which is why
            // adCheckTask hands UI work to runOnUiThread; onDestroy cancels it.
            timer = new Timer("MyVideoActivity");
            timer.schedule(adCheckTask, 500L, 500L);
        }

    }

    /**
     * Below API 23, or before hostActivity is set, returns true without checking; otherwise it
     * returns false at the first permission whose check is not 0 (granted). An empty argument list
     * yields true.
     */
    public final boolean hasPermissions(String... strings) {

        if (Build.VERSION.SDK_INT >= 23 && hostActivity != null) {
            for (String next : strings) {
                if (ContextCompat.checkSelfPermission(hostActivity, next) != 0) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Probes two package names through getApplicationInfo; a NameNotFoundException for the first
     * moves on to the second, and any exception there yields false.
     */
    public final Boolean getInstalled() {
        try {
            hostActivity.getPackageManager().getApplicationInfo("com.facebook.katana", 0);
            return true;
        } catch (PackageManager.NameNotFoundException erroe) {
            try {
                hostActivity.getPackageManager().getApplicationInfo("com.facebook.lite", 0);
                return true;
            } catch (Exception ignored) {
                return false;
            }
        }
    }

    /**
     * super is not called, so leaving depends on openNextScreen seeing isExiting when no
     * interstitial is shown.
     */
    @Override
    public void onBackPressed() {
        isExiting = true;
        showInterstitialAd();
    }

    /**
     * Order of checks: exiting wins, then a pending "resume" is consumed, and only then is a
     * "PlayVideo" click acted on; each flag is cleared before use so a click opens the player only
     * once.
     */
    public final void openNextScreen() {
        if (!isExiting) {
            if (lastAction.equalsIgnoreCase("resume")) {
                lastAction = "";
            } else if (strClickButton.equalsIgnoreCase("PlayVideo")) {
                strClickButton = "";
                Intent intent = new Intent(this.hostActivity, SlideShowActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("Position", this.lastClicked);
                intent.putExtra("isDownloadScreen", true);
                intent.putExtra("isVideoDownloadedScreen", true);
                // Copies only LocalVideo items so other objects in arrayList are not put into the
                // extra; the ArrayList is passed through the Serializable overload of putExtra.
                ArrayList<LocalVideo> list = new ArrayList<>();
                for (int i = 0; i < this.arrayList.size(); i++) {
                    Object localObject1 = this.arrayList.get(i);
                    if (localObject1 instanceof LocalVideo) {
                        list.add((LocalVideo) localObject1);
                    }
                }
                intent.putExtra("VideoObject", list);
                startActivity(intent);
            }
        } else {
            this.hostActivity.finish();
        }
    }

    /**
     * The timer is cancelled first so adCheckTask stops running against a destroyed screen. The
     * rest sits in one try, so an exception at any step silently skips all later steps, including
     * unregistering the receiver.
     */
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }

        try {

            if (this.googleBannerAd != null) {
                this.googleBannerAd.a();
            }
            if (this.facebookInterstitialAd != null) {
                this.facebookInterstitialAd.destroy();
            }
            if (this.nativeAd != null) {
                this.nativeAd.a();
            }

            googleInterstitialAd = null;

            if (this.nativeAd != null) {
                this.nativeAd.a();
            }

            hostActivity.unregisterReceiver(receiver);

            // Walks arrayList and releases each element that is a k or a NativeAd.
            for (int i = 0; i < this.arrayList.size(); i++) {
                if (this.arrayList.get(i) instanceof k) {
                    k temp = (k) this.arrayList.get(i);
                    temp.a();
                } else if (this.arrayList.get(i) instanceof NativeAd) {
                    NativeAd temp = (NativeAd) this.arrayList.get(i);
                    temp.destroy();
                }

            }
        } catch (Exception ignored) {
        }
    }

    /**
     * isPaused makes adCheckTask stop preparing interstitials while the screen is not in front.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (googleBannerAd != null) {
            this.googleBannerAd.c();
        }
        isPaused = true;
    }


    /**
     * The request code and results are ignored; permissions are checked again directly, so denial
     * simply leaves the list unloaded.
     */
    @Override
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        if (hasPermissions(AppUtils.storagePermissions)) {
            new LoadVideosTask().execute(new Void[DEFAULT_VALUE]);
        }
    }

    /**
     * With lastAction empty and a non-premium user, "resume" is set and an ad attempt made; e.g.
     * if no ad is ready, showInterstitialAd calls openNextScreen, which clears "resume" back to ""
     * unless isExiting is set.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (googleBannerAd != null)
            this.googleBannerAd.d();

        isPaused = false;
        if (this.lastAction.isEmpty() &&
                !AdUtils.isPremiumUser(hostActivity)) {
            lastAction = "resume";
            showInterstitialAd();
        }
    }

    public void removeItem(final Integer position) {
        try {
            // Posting to the RecyclerView defers the work until after its current pass; the inner
            // runOnUiThread keeps it on the main thread.
            binding.rvDownloadedVideos.post(new Runnable() {
                public void run() {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            try {
                                // Guards against -1 and positions past the end of arrayList; any
                                // exception is swallowed.
                                if (position != -1) {
                                    if (position < arrayList.size()) {
                                        arrayList.get(position);
                                    }
                                }
                            } catch (Exception ignored) {
                            }
                        }
                    });
                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * onPreExecute shows the spinner and hides both the list and the empty-state view,
     * doInBackground fills originalList, and onPostExecute passes the task to PostLoadRunnable on
     * the UI thread.
     */
    public class LoadVideosTask extends AsyncTask<Void, Void, Void> {
        public static final int NO_VALUE = 0;
        /** The screen this task loads for, read by PostLoadRunnable. */
        public final CollectionActivity outer = CollectionActivity.this;

        @Override
        public Void doInBackground(final Void... params) {
            Environment.getExternalStorageDirectory().toString();
            // Scans Movies/<app_name_main> on shared external storage, creating the folder when
            // missing.
            File mediaStorageDir = new File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).toString() +
                            File.separator +
                            hostActivity.getResources().getString(R.string.app_name_main)
            );

            if (!mediaStorageDir.exists()) {
                mediaStorageDir.mkdirs();
            }

            File file22 = new File(mediaStorageDir.getAbsolutePath() + File.separator);
            if (!file22.exists()) {
                file22.mkdirs();
            }

            // listFiles returns null when the path is not a readable directory; null skips both
            // the sort and the scan.
            File[] raw = file22.listFiles();

            if (raw != null) {
                // Sorting before the scan makes originalList follow FileComparator's order.
                Arrays.sort(raw, FileComparator.INSTANCE);
            }

            try {
                if (raw != null && raw.length > NO_VALUE) {
                    for (File file2 : raw) {

                        if (file2 != null &&
                                file2.getAbsolutePath() != null &&
                                !file2.getAbsolutePath().isEmpty()) {

                            // The suffix test is case-sensitive, so "clip.MP4" is skipped.
                            if (file2.getName().endsWith(".mp4")) {
                                // Per-file try: a missing metadata value makes parseInt throw, and
                                // that file is skipped while the loop goes on.
                                try {
                                    MediaMetadataRetriever retr = new MediaMetadataRetriever();
                                    retr.setDataSource(file2.getAbsolutePath());
                                    int height = Integer.parseInt(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                                    int width = Integer.parseInt(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                                    int rotation = Integer.parseInt(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));

                                    // Rotated videos get width and height swapped: a 1920x1080
                                    // file with rotation 90 is stored with height 1920 and width
                                    // 1080, matching how it plays.
                                    if (rotation == 90 || rotation == 270) {
                                        int temp = height;
                                        height = width;
                                        width = temp;
                                    }
                                    LocalVideo video = new LocalVideo(
                                            file2.getName(),
                                            file2.getAbsolutePath(),
                                            height,
                                            width);

                                    originalList.add(video);
                                    retr.release();
                                } catch (Exception ignore) {
                                }
                            }
                        }
                    }
                }
            } catch (Exception ignored) {
            }

            return null;
        }

        /**
         * onPostExecute already runs on the main thread, so runOnUiThread runs the runnable right
         * away.
         */
        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            runOnUiThread(new PostLoadRunnable(this));
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            binding.progressVideoList.setVisibility(View.VISIBLE);
            binding.llNoDownloadedItem.setVisibility(View.GONE);
            binding.rvDownloadedVideos.setVisibility(View.GONE);
        }
    }

    /**
     * An ad is due once more than getAdDuration minus 9500 ms has passed since the last one: with
     * a 30000 ms duration, that is after 20.5 s. A shown ad sets AppOpenManager.isLoadingAd,
     * clears adRequested so the timer can prepare the next ad, saves the time and returns without
     * calling openNextScreen.
     */
    public void showInterstitialAd() {

        long timeDiff = System.currentTimeMillis() - AdUtils.getLastAdDate(hostActivity);
        boolean needToShowAd = AdUtils.isAdShow(hostActivity) && timeDiff > AdUtils.getAdDuration(hostActivity) - 9500L;

        if (needToShowAd) {
            // The Facebook path needs both the network setting and canShowFacebookAds; when either
            // fails, the Google branch is used instead.
            if (AdUtils.isAdNetworkFb(this.hostActivity) && MyUtil.canShowFacebookAds(this.hostActivity)) {
                if (this.facebookInterstitialAd != null && this.facebookInterstitialAd.isAdLoaded()) {
                    AppOpenManager.isLoadingAd = true;
                    this.facebookInterstitialAd.show();
                    this.adRequested = false;
                    AdUtils.saveLastAdDate(hostActivity, System.currentTimeMillis());
                    return;
                }
            } else {
                if (this.googleInterstitialAd != null && this.googleInterstitialAd.a()) {
                    AppOpenManager.isLoadingAd = true;
                    this.googleInterstitialAd.f();
                    this.adRequested = false;
                    AdUtils.saveLastAdDate(hostActivity, System.currentTimeMillis());
                    return;
                }
            }
        }
        // Reached when no ad is due or none is ready, so navigation or finishing still happens.
        openNextScreen();
    }

    /**
     * Runs on the timer thread every 500 ms. It prepares an interstitial only when one is due by
     * the same threshold as showInterstitialAd, none is already requested, and the screen is not
     * paused.
     */
    public final TimerTask adCheckTask = new TimerTask() {
        @Override
        public void run() {
            if (AdUtils.isAdShow(CollectionActivity.this.hostActivity)) {
                long timeDiff = System.currentTimeMillis() - AdUtils.getLastAdDate(CollectionActivity.this.hostActivity);
                boolean needToShowAd = timeDiff > AdUtils.getAdDuration(CollectionActivity.this.hostActivity) - 9500L;
                if (needToShowAd && !CollectionActivity.this.adRequested && !CollectionActivity.this.isPaused) {
                    // Set before creating the ad so the next ticks skip until showInterstitialAd
                    // resets it.
                    CollectionActivity.this.adRequested = true;

                    // Creation happens here on the timer thread, while loading is handed to
                    // InterstitialLoadRunnable or BannerLoadRunnable on the UI thread.
                    if (AdUtils.isAdNetworkFb(CollectionActivity.this.hostActivity) && getInstalled()) {
                        String interId = CollectionActivity.this.hostActivity.getSharedPreferences("PREF_STORY", Context.MODE_PRIVATE).getString("fbinter_collection", "YOUR_FB_COLLECTION_INTERSTITIAL_ID");
                        facebookInterstitialAd = new InterstitialAd(CollectionActivity.this.hostActivity, interId != null && !interId.isEmpty() ? interId : "YOUR_FB_COLLECTION_INTERSTITIAL_ID");
                        CollectionActivity.this.runOnUiThread(new InterstitialLoadRunnable(CollectionActivity.this));
                    } else if (AdUtils.isShowGoogleAd(CollectionActivity.this.hostActivity)) {
                        googleInterstitialAd = new m(CollectionActivity.this.hostActivity);
                        String interId = hostActivity.getSharedPreferences("PREF_STORY", Context.MODE_PRIVATE).getString("glinter_collection", "YOUR_ADMOB_COLLECTION_INTERSTITIAL_ID");
                        googleInterstitialAd.d(interId != null && !interId.isEmpty() ? interId : "YOUR_ADMOB_COLLECTION_INTERSTITIAL_ID");
                        CollectionActivity.this.runOnUiThread(new BannerLoadRunnable(CollectionActivity.this));
                    }
                }
            }
        }
    };

}
