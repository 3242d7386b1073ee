/*
 * Shows a swipeable full-screen pager of local videos and images passed in through the launching
 * intent, and runs interstitial, banner and native ads around it. onCreate builds the pager. When
 * ads are enabled, it also loads a banner or native ad and starts a 500 ms timer whose task begins
 * loading an interstitial through a loader run on the UI thread. Page changes, back presses and
 * resumes call showInterstitialAd, which shows a ready ad or otherwise runs the action recorded in
 * pendingAction. isAdRequested, isPaused and pendingAction are the state shared by the timer,
 * these callbacks and the ad path, and Facebook is tried first when allowed, otherwise Google.
 */
package com.jalvomex.storymaker.activity;

import android.content.Context;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import c.a.f_2;

import com.facebook.ads.AdSize;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdView;
import com.jalvomex.storymaker.R;
import app.adapter.LocalVideoPagerAdapter;
import com.jalvomex.storymaker.databinding.ActivitySlideShowBinding;
import app.listeners.SlideShowAdCallback;
import app.listeners.SlideShowAdListener;
import app.listeners.SlideShowGoogleBannerAdListener;
import app.listeners.SlideShowAdLoader;
import app.listeners.SlideShowInterstitialLoader;
import app.listeners.SlideShowNativeAdListener;
import app.mvlist.SlideShowFragment;
import app.util.AdUtils;
import com.jalvomex.storymaker.model.LocalVideo;
import com.jalvomex.storymaker.utils.AppOpenManager;
import com.jalvomex.storymaker.utils.MyUtil;

import d.g.a.b_2;
import d.k.b.e.a.c_2;
import d.k.b.e.a.e_2;
import d.k.b.e.a.g_2;
import d.k.b.e.a.m;
import d.k.b.e.a.x.k;
import d.k.b.e.f.a.dn2;
import d.k.b.e.f.a.fm2;
import d.k.b.e.f.a.hn2;
import d.k.b.e.f.a.pp2;
import d.k.b.e.f.a.sm2;
import d.k.b.e.f.a.sn2;
import d.k.b.e.f.a.sp2;
import d.k.b.e.f.a.u5;
import d.k.b.e.f.a.zl2;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class SlideShowActivity extends AppCompatActivity {
    public static final int ZERO = 0;
    /**
     * Pager adapter over arrayList. getRegisteredFragment(position) can return null for a page
     * whose fragment is not registered, so every use below checks for null before casting to
     * SlideShowFragment.
     */
    public LocalVideoPagerAdapter adapterVideoSlider;
    public Activity activity;
    /**
     * fbInterstitial and googleInterstitial are recreated by the timer task on each load attempt
     * and shown by showInterstitialAd. The two fields ending in 2 are a separate pair, loaded by
     * requestNewInterstitial2 and shown only from onActivityResult.
     */
    public InterstitialAd fbInterstitial;
    public InterstitialAd fbInterstitial2;
    public m googleInterstitial;
    public m googleInterstitial2;

    public ActivitySlideShowBinding binding;

    public k adController;
    /**
     * Index into arrayList of the page on screen. It starts from the "Position" extra and is
     * updated in onPageSelected, after the previous page has been stopped or hidden.
     */
    public int currentPosition = 0;
    /**
     * When true, onBackPressed sends the DeletedImage broadcast before leaving.
     */
    public boolean flagDeletedImage = false;
    public boolean isFromDownloaded = false;
    public boolean isOnce = true;
    public boolean isVideoDownloadedScreen = false;
    public ArrayList<LocalVideo> arrayList = new ArrayList<>();


    public AdView bannerAdView;
    public Timer slideTimer;
    /**
     * Set when the timer starts an interstitial load and cleared only after showInterstitialAd
     * shows one, so the timer does not start a second load while one is pending or loaded.
     */
    public boolean isAdRequested = false;
    /**
     * Set in onPause and cleared in onResume; the timer thread reads it so it does not start a
     * load while the activity is in the background.
     */
    public boolean isPaused = false;
    /**
     * Runs on the Timer's own thread, not the UI thread, which is why each load is handed to
     * runOnUiThread.
     */
    public final TimerTask adTimerTask = new TimerTask() {
        @Override
        public void run() {
            if (!AdUtils.isAdShow(activity)) return;
            long now = System.currentTimeMillis();
            long lastAdTime = AdUtils.getLastAdDate(activity);
            // The same 9500 ms offset is used in showInterstitialAd. Example: with an interval of
            // 30000 ms and the last ad at 100000 ms, loading starts on the first tick after 120500
            // ms, and from then on showInterstitialAd will also show the ad once it is ready.
            long interval = AdUtils.getAdDuration(activity);

            // Start loading an interstitial shortly before the ad interval has passed
            if ((now - lastAdTime) > (interval-9500)) {
                if (!isAdRequested && !isPaused) {
                    // Set before the network branches, so it stays true even when the Google
                    // branch returns early; later ticks then skip loading as well.
                    isAdRequested = true;
                    Runnable loader;
                    if (AdUtils.isAdNetworkFb(activity) && MyUtil.canShowFacebookAds(activity)) {
                        // Uses the stored ID from PREF_STORY, or the default when the preference
                        // is missing, null or empty; the other interstitial IDs and the Facebook
                        // banner ID are read the same way.
                        String inter_ad = activity.getSharedPreferences("PREF_STORY", Context.MODE_PRIVATE).getString("fbinter_slideshow", "YOUR_FB_INTERSTITIAL_SLIDESHOW_ID");
                        if (inter_ad == null || inter_ad.isEmpty()) {
                            inter_ad = "YOUR_FB_INTERSTITIAL_SLIDESHOW_ID";
                        }
                        fbInterstitial = new InterstitialAd(activity, inter_ad);
                        loader = new SlideShowAdLoader(SlideShowActivity.this);
                    } else {
                        if (!AdUtils.isShowGoogleAd(activity)) {
                            return;
                        }
                        googleInterstitial = new m(activity);
                        String ad_id = activity.getSharedPreferences("PREF_STORY", Context.MODE_PRIVATE).getString("glinter_slideshow", "YOUR_ADMOB_INTERSTITIAL_SLIDESHOW_ID");

                        if (ad_id == null || ad_id.isEmpty()) {
                            ad_id = "YOUR_ADMOB_INTERSTITIAL_SLIDESHOW_ID";
                        }
                        googleInterstitial.d(ad_id);
                        loader = new SlideShowGoogleInterstitialLoader(SlideShowActivity.this);
                    }
                    runOnUiThread(loader);
                }
            }
        }
    };
    /**
     * Records why showInterstitialAd was called. "back" finishes the activity once no ad is shown,
     * "resume" only needs clearing, and "" means nothing is pending; onResume only starts a new
     * check when it is empty.
     */
    public String pendingAction = "";

    /**
     * isOnce stays true until the first onPageSelected call.
     */
    public boolean isOnce() {
        return this.isOnce;
    }

    @Override
    public void onBackPressed() {
        // The broadcast is sent before the ad check, so it goes out even if the activity stays
        // open behind an ad.
        if (flagDeletedImage) {
            sendBroadcast(new Intent("com.status.fragment.Fragment_New.DeletedImage"));
        }
        // f_2.y() is called only when the current page's fragment exists and has a non-null
        // player.
        if (adapterVideoSlider.getRegisteredFragment(currentPosition) != null) {
            if (((SlideShowFragment) this.adapterVideoSlider.getRegisteredFragment(currentPosition)).player != null) {
                f_2.y();
            }
        }
        // With no ad ready, showInterstitialAd ends in handlePendingAction, which finishes the
        // activity. When an ad is shown instead, pendingAction stays "back" and the activity is
        // not finished here.
        pendingAction = "back";
        showInterstitialAd();

    }

    /**
     * Lets the first onPageSelected call pass without an ad; every later page change asks for one.
     */
    public boolean isFirstPage = true;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;


        requestWindowFeature(1);
        // Lets the layout extend under the system bars, keeps the screen on while viewing, and
        // clears the fullscreen flag.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.flags |= 768;
        getWindow().setAttributes(attributes);

        binding = ActivitySlideShowBinding.inflate(LayoutInflater.from(activity));
        setContentView(binding.getRoot());



        // "VideoObject" is the list to page through and "Position" the starting index, defaulting
        // to 0; both screen flags default to false.
        arrayList = (ArrayList) getIntent().getSerializableExtra("VideoObject");
        currentPosition = getIntent().getIntExtra("Position", 0);
        isFromDownloaded = getIntent().getBooleanExtra("isDownloadScreen",false);
        isVideoDownloadedScreen = getIntent().getBooleanExtra("isVideoDownloadedScreen",false);
        adapterVideoSlider = new LocalVideoPagerAdapter(getSupportFragmentManager(), this.arrayList);
        binding.vpVideoSlider.setAdapter(adapterVideoSlider);
        binding.vpVideoSlider.setOffscreenPageLimit(0);
        // Set before the page change listener is added below, so this initial selection does not
        // reach onPageSelected.
        binding.vpVideoSlider.setCurrentItem(currentPosition);
        binding.vpVideoSlider.setPageTransformer(false, new b_2());


        binding.vpVideoSlider.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageScrolled(int i, float f, int i1) {

            }

            // Stops or hides the page being left, shows the new one, then asks for an ad. Example:
            // opening at position 3 and swiping to 4 only clears isFirstPage; a further swipe to 5
            // calls showInterstitialAd.
            @Override
            public void onPageSelected(int i) {


                if (adapterVideoSlider.getRegisteredFragment(currentPosition) != null) {
                    // Only file paths ending in .3gp or .mp4 count as video; for any other item
                    // the fragment's videoPlayer view is hidden instead.
                    if (arrayList.get(currentPosition).getFilePath().endsWith(".3gp") || arrayList.get(currentPosition).getFilePath().endsWith(".mp4")) {
                        if (((SlideShowFragment) adapterVideoSlider.getRegisteredFragment(currentPosition)).player != null) {
                            f_2.y();
                        }
                    } else {
                        ((SlideShowFragment) adapterVideoSlider.getRegisteredFragment(currentPosition)).binding.videoPlayer.setVisibility(View.GONE);
                    }
                }

                // This must come after the block above, which reads currentPosition as the index
                // of the page being left.
                currentPosition = i;
                if (adapterVideoSlider.getRegisteredFragment(currentPosition) != null) {
                    if (arrayList.get(currentPosition).getFilePath().endsWith(".3gp") || arrayList.get(currentPosition).getFilePath().endsWith(".mp4")) {
                        ((SlideShowFragment) adapterVideoSlider.getRegisteredFragment(currentPosition)).showItem(currentPosition);
                    } else {
                        ((SlideShowFragment) adapterVideoSlider.getRegisteredFragment(currentPosition)).showImage(currentPosition);
                    }
                }
                isOnce = false;
                if (adapterVideoSlider.getRegisteredFragment(currentPosition) != null) {
                    ((SlideShowFragment) adapterVideoSlider.getRegisteredFragment(currentPosition)).currentIndex = currentPosition;
                }
                if (!isFirstPage) {
                    showInterstitialAd();
                } else {
                    isFirstPage = false;
                }
            }
        });



        // All ad work, including the interstitial timer, happens only if ads are enabled at
        // creation time; otherwise slideTimer stays null.
        if (AdUtils.isAdShow(activity)) {
            if (AdUtils.isShowBannerAd(activity)) {
                binding.rladzone.setVisibility(View.VISIBLE);
                if (AdUtils.isNativeAsBanner(activity)) {
                    // height is the display height in pixels. It is passed to the Facebook native
                    // listener and picks the Google native template.
                    DisplayMetrics displayMetrics = d.b.b.a.a_2.S(getWindowManager().getDefaultDisplay());
                    int height = displayMetrics.heightPixels;
                    if (AdUtils.isAdNetworkFb(activity) && MyUtil.canShowFacebookAds(activity)) {
                        String nativeAd = AdUtils.getFbNativeBannerSlideshowId(activity);
                        NativeAd nativeAd1 = new NativeAd(activity, nativeAd);
                        SlideShowNativeAdListener nativeAdListener = new SlideShowNativeAdListener(this,height,nativeAd1);
                        nativeAd1.loadAd(nativeAd1.buildLoadAdConfig().withAdListener(nativeAdListener).build());
                    } else if (AdUtils.isShowGoogleAd(activity)) {
                        // Example: a 1920 px tall display gets the image_100 layout, while a
                        // display exactly 1280 px tall gets image_70.
                        if (height > 1280) {
                            binding.nativeTemplate.setTemplateType(R.layout.native_ad_layout_image_100);
                        } else {
                            binding.nativeTemplate.setTemplateType(R.layout.native_ad_layout_image_70);
                        }
                        String nativeAd = AdUtils.getGNativeBannerSlideshowId(activity);
                        e_2 adLoader = null;
                        d.k.b.e.a.z.a_2.o(activity, "context cannot be null");
                        sm2 clientFactory = hn2.a.c;
                        d.k.b.e.f.a.eb adapterCreator = d.b.b.a.a_2.V(clientFactory);
                        // The builder is used before adLoader is created; if K1 throws, adLoader
                        // stays null and the load call below is skipped.
                        sn2 loaderBuilder = (sn2) new dn2(clientFactory, activity, nativeAd, adapterCreator).b(activity, false);
                        SlideShowNativeAdLoadedListener nativeAdLoadedListener = new SlideShowNativeAdLoadedListener(this);
                        // Each builder call has its own try, so a RemoteException only logs and
                        // the later steps still run.
                        try {
                            loaderBuilder.O6(new u5(nativeAdLoadedListener));
                        } catch (RemoteException e) {
                            d.k.b.e.a.z.a_2.Y2("Failed to add google native ad listener", e);
                        }
                        SlideShowAdCallback nativeAdListener = new SlideShowAdCallback(this);
                        try {
                            loaderBuilder.u6(new zl2(nativeAdListener));

                        } catch (RemoteException e) {
                            d.k.b.e.a.z.a_2.Y2("Failed to set AdListener.", e);
                        }

                        try {
                            adLoader = new e_2(activity, loaderBuilder.K1());
                        } catch (RemoteException e) {
                            d.k.b.e.a.z.a_2.R2("Failed to build AdLoader.", e);
                        }
                        sp2 requestBuilder = new sp2();
                        pp2 adRequest = d.b.b.a.a_2.W(requestBuilder.d, "YOUR_TEST_DEVICE_ID", requestBuilder);
                        try {
                            if (adLoader != null) adLoader.b.z1(fm2.a(adLoader.a, adRequest));
                        } catch (RemoteException e) {
                            d.k.b.e.a.z.a_2.R2("Failed to load ad.", e);
                        }
                    }
                } else if (AdUtils.isAdNetworkFb(activity) && MyUtil.canShowFacebookAds(activity)) {
                    String bannerId = activity.getSharedPreferences("PREF_STORY", Context.MODE_PRIVATE).getString("fb_slideshow_banner", "YOUR_FB_SLIDESHOW_BANNER_ID");
                    if (bannerId == null || bannerId.isEmpty()) {
                        bannerId = "YOUR_FB_SLIDESHOW_BANNER_ID";
                    }
                    com.facebook.ads.AdView fbBannerView = new com.facebook.ads.AdView(activity, bannerId, AdSize.BANNER_HEIGHT_50);
                    SlideShowAdListener bannerListener = new SlideShowAdListener(this, fbBannerView);
                    fbBannerView.loadAd(fbBannerView.buildLoadAdConfig().withAdListener(bannerListener).build());
                } else if (AdUtils.isShowGoogleAd(activity)) {
                    // bannerAdView is kept in a field so onDestroy can call a() on it. The Google
                    // banner ID comes from AdUtils rather than PREF_STORY.
                    d.k.b.e.a.f_2 bannerRequest = new d.k.b.e.a.f_2(new d.k.b.e.a.f_2.a_2());
                    bannerAdView = new AdView(activity);
                    bannerAdView.setAdUnitId(AdUtils.getSlideshowBannerId(activity));
                    bannerAdView.setAdSize(g_2.g);
                    bannerAdView.b(bannerRequest);
                    bannerAdView.setAdListener(new SlideShowGoogleBannerAdListener(this));
                }
            } else {
                binding.rladzone.setVisibility(View.GONE);
            }

            // adTimerTask is a single final instance scheduled only here, so it runs once per
            // activity: first after 500 ms, then every 500 ms until onDestroy cancels the timer.
            slideTimer = new Timer("VideoSliderActivity");
            slideTimer.schedule(adTimerTask, 500, 500);

        }


    }

    /**
     * Loads the second interstitial pair only when ads and isShareInter are both on; the ad is
     * shown later from onActivityResult with request code 100.
     */
    public void requestNewInterstitial2() {
        if (AdUtils.isAdShow(activity)) {
            if (AdUtils.isShareInter(activity)) {

                if (AdUtils.isAdNetworkFb(activity) && MyUtil.canShowFacebookAds(activity)) {
                    String inter_ad = activity.getSharedPreferences("PREF_STORY", Context.MODE_PRIVATE).getString("fbinter_slideshow2", "YOUR_FB_INTERSTITIAL_SLIDESHOW2_ID");
                    if (inter_ad == null || inter_ad.isEmpty()) {
                        inter_ad = "YOUR_FB_INTERSTITIAL_SLIDESHOW2_ID";
                    }
                    fbInterstitial2 = new InterstitialAd(activity, inter_ad);
                    runOnUiThread(new SlideShowInterstitialLoader(this));
                } else if (AdUtils.isShowGoogleAd(activity)) {
                    googleInterstitial2 = new m(SlideShowActivity.this);
                    String ad_id = activity.getSharedPreferences("PREF_STORY", Context.MODE_PRIVATE).getString("glinter_slideshow2", "YOUR_ADMOB_INTERSTITIAL_SLIDESHOW2_ID");
                    if (ad_id == null || ad_id.isEmpty()) {
                        ad_id = "YOUR_ADMOB_INTERSTITIAL_SLIDESHOW2_ID";
                    }
                    googleInterstitial2.d(ad_id);
                    d.k.b.e.a.f_2 adRequest = new d.k.b.e.a.f_2(new d.k.b.e.a.f_2.a_2());
                    googleInterstitial2.b(adRequest);
                    // The callback's k() clears the shared AppOpenManager.isLoadingAd flag, which
                    // is set to true just before an interstitial is shown.
                    googleInterstitial2.c(new c_2() {
                        @Override
                        public void k() {
                            AppOpenManager.isLoadingAd = false;
                        }
                    });
                }
            }
        }
    }

    /**
     * Case is ignored; an empty or unknown action does nothing and is left as it is.
     */
    public final void handlePendingAction() {
        if (pendingAction.equalsIgnoreCase("resume")) {

            pendingAction = "";
        } else if (pendingAction.equalsIgnoreCase("back")) {
            pendingAction = "";
            activity.finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Google's second interstitial is checked before Facebook's, so if both are ready only the
        // Google one is shown. Other request codes, and calls made while ads are off, do nothing
        // here.
        if (requestCode == 100) {
            if (AdUtils.isAdShow(activity)) {
                if (googleInterstitial2 != null && googleInterstitial2.a()) {
                    AppOpenManager.isLoadingAd = true;
                    googleInterstitial2.f();
                } else if (fbInterstitial2 != null && fbInterstitial2.isAdLoaded()) {
                    AppOpenManager.isLoadingAd = true;
                    fbInterstitial2.show();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is cancelled first so its task stops running for a destroyed activity.
        if (slideTimer != null) slideTimer.cancel();

        // The whole cleanup shares one try, so an exception from one call skips the calls after
        // it, including clearing the Google fields.
        try {
            if (bannerAdView != null) bannerAdView.a();
            if (fbInterstitial != null) fbInterstitial.destroy();
            if (fbInterstitial2 != null) fbInterstitial2.destroy();
            if (adController != null) adController.a();
            googleInterstitial = null;
            googleInterstitial2 = null;
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        isPaused = false;
        // onResume also runs right after onCreate, so the first ad check happens on launch. While
        // an ad is shown pendingAction stays "resume", so returning from that ad starts no new
        // check until it is cleared.
        if (pendingAction.isEmpty() && !AdUtils.isPremiumUser(activity)) {
            pendingAction = "resume";
            showInterstitialAd();
        }
    }


    public void showInterstitialAd() {
        // Example: with an ad duration of 60000 ms, an ad last shown 51000 ms ago passes (51000 >
        // 50500), but one shown 50000 ms ago does not.
        long elapsed = System.currentTimeMillis() - AdUtils.getLastAdDate(activity);

        if (AdUtils.isAdShow(activity) && elapsed > (AdUtils.getAdDuration(activity)-9500)) {
            // The network is picked with the same test as the timer task, so a Facebook ad that is
            // not ready does not fall back to Google; the method goes on to handlePendingAction.
            if (AdUtils.isAdNetworkFb(activity) && MyUtil.canShowFacebookAds(activity)) {
                if (fbInterstitial != null && fbInterstitial.isAdLoaded()) {
                    AppOpenManager.isLoadingAd = true;
                    fbInterstitial.show();
                    // Clearing isAdRequested lets the timer load the next ad, and saving the time
                    // restarts the interval. The return skips handlePendingAction, so the pending
                    // action waits while the ad is up.
                    isAdRequested = false;
                    AdUtils.saveLastAdDate(activity, System.currentTimeMillis());
                    return;
                }
            } else {
                if (googleInterstitial != null && googleInterstitial.a()) {
                    googleInterstitial.f();
                    AppOpenManager.isLoadingAd = true;
                    isAdRequested = false;
                    AdUtils.saveLastAdDate(activity, System.currentTimeMillis());
                    return;
                }
            }
        }

        // Reached when ads are off, the interval has not passed or no ad is ready.
        handlePendingAction();
    }


}
