/*
 * Plays an exported video in a loop and offers its share and Home actions. onCreate binds the
 * views, reads FilePath, FileName and video_object, wires the share and Home buttons, and
 * registers ShareCallback. It then builds the player, starts it and loads ads. The share methods
 * all launch with request code 100 and clear AppOpenManager.showOnStart, so onActivityResult can
 * show the second Facebook interstitial on return. Home taps go through mClickButton, which
 * showInterstitialAd and handleClickButton read. resumePending, onPause and onResume move playback
 * in and out through playbackPosition. onDestroy unregisters the receiver and releases the player.
 */
package com.jalvomex.storymaker.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.jalvomex.storymaker.MyApplication;
import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.model.ResponseMVTemplates;
import com.jalvomex.storymaker.utils.AppOpenManager;
import com.jalvomex.storymaker.utils.MyUtil;

import java.io.File;

import app.listeners.DialogDismissClickListener;
import app.listeners.PlayerResumeOnDismissListener;
import app.listeners.RateActivityRunnable;
import app.listeners.RateAdLoadRunnable;
import app.listeners.RateAdRequestRunnable;
import app.listeners.RateBackClick;
import app.listeners.RateBannerListener;
import app.listeners.RateClickListener;
import app.listeners.RateDialogClickListener;
import app.listeners.RateFacebookShareClickListener;
import app.listeners.RateHomeClickListener;
import app.listeners.RateInstagramClickListener;
import app.listeners.RateInterstitialLoadRunnable;
import app.listeners.RateNativeAdListener;
import app.listeners.RateFacebookNativeAdListener;
import app.listeners.RateShareOtherClick;
import app.listeners.RateTextTouchListener;
import app.listeners.RateHashtagTextTouchListener;
import app.listeners.StatusTextTouchListener;
import app.listeners.WhatsAppShareClickListener;
import app.ui.binding.HomeScreenBinding;
import app.ui.binding.OverlayBinding;
import app.ui.binding.ProgressItemBinding;
import app.ui.binding.SimpleLayoutBinding;
import app.util.AdUtils;
import app.util.AppUtils;
import app.util.RateDialog;
import d.k.b.c.e2.b0;
import d.k.b.c.e2.g0;
import d.k.b.c.f1;
import d.k.b.c.o1;
import d.k.b.e.a.e_2;
import d.k.b.e.a.f_2;
import d.k.b.e.a.g_2;
import d.k.b.e.a.m;
import d.k.b.e.f.a.dn2;
import d.k.b.e.f.a.fm2;
import d.k.b.e.f.a.hn2;
import d.k.b.e.f.a.sm2;
import d.k.b.e.f.a.sn2;
import d.k.b.e.f.a.sp2;
import d.k.b.e.f.a.u5;

/**
 * The share screen after export. The editor opens it with the exported video ("FilePath", "FileName") and its
 * template ("video_object"). It plays the video, shares it to WhatsApp, Facebook, Instagram or any app, and goes
 * Home, after the rate dialog while that is due.
 */
public class RateActivity extends AppCompatActivity {
    public static final int defaultFlag = 0;
    public Activity activity;
    public HomeScreenBinding binding;
    public OverlayBinding instaBinding;
    public PlayerView playerView;
    /**
     * Created in onCreate and set to null in onDestroy; playPausePlayer checks for null, so a late
     * call after destroy does nothing.
     */
    public o1 player;
    public b0 mediaSource;
    public d.k.b.c.i2.m.a_2 dataSourceFactory;
    /**
     * Written when playback pauses and handed back when it starts; reset to 0 when the video ends,
     * so the replay starts from the beginning.
     */
    public long playbackPosition = 0;
    /** onCreate starts playback, so the first onResume must not start it again. */
    public boolean resumePending = true;
    public String filePath;
    /** The name of the square copy for the Instagram feed, kept in getSaveDirectory. */
    public String fileName;
    public ResponseMVTemplates.Templates templates;
    /**
     * The pending destination after an interstitial; handleClickButton acts only on "HomeActivity"
     * (in any case) and clears it.
     */
    public String mClickButton = "";
    /**
     * Read after a permission request: "instagram" waits for another tap, and any other value goes
     * straight to shareToApp.
     */
    public String shareTarget = "";
    /**
     * fbInterstitial serves the Home path through showInterstitialAd, and fbInterstitialNext is
     * shown in onActivityResult after a share. Both use the same unit id.
     */
    public InterstitialAd fbInterstitial;
    public InterstitialAd fbInterstitialNext;
    public m googleInterstitial;
    public AdView googleBanner;
    /**
     * Registered in onCreate and unregistered in onDestroy; the two calls must stay paired.
     */
    public ShareCallback shareCallback;

    /**
     * InstaSquareVideoActivity broadcasts BR_INSTA_CROP once the square copy is saved, or skipped; the feed share
     * then goes on.
     */
    public class ShareCallback extends BroadcastReceiver {
        /**
         * Gives the runnable a reference to the activity, because the runnable lives in another
         * class.
         */
        public final RateActivity outer = RateActivity.this;

        @Override
        public void onReceive(Context context, Intent intent) {
            // Receivers registered with registerReceiver and no handler get onReceive on the main
            // thread, so runOnUiThread runs the runnable at once.
            runOnUiThread(new RateActivityRunnable(this));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent, and every binding below looks views up in this root before it
        // becomes the content view.
        View root = getLayoutInflater().inflate(R.layout.activity_rate, null, false);
        // findRequiredView throws with the resource name for any missing id, so a layout without
        // one of these views fails here rather than at first use.
        binding = new HomeScreenBinding((ConstraintLayout) root, findRequiredView(root, R.id.nativeTemplate),
                findRequiredView(root, R.id.btn_home), findRequiredView(root, R.id.cl_content),
                findRequiredView(root, R.id.cv_video), findRequiredView(root, R.id.fl_native_ad),
                findRequiredView(root, R.id.iv_back), findRequiredView(root, R.id.iv_play_video),
                findRequiredView(root, R.id.rl_header), findRequiredView(root, R.id.iv_icon_third),
                findRequiredView(root, R.id.rl_banner), findRequiredView(root, R.id.ll_share),
                findRequiredView(root, R.id.rl_footer), findRequiredView(root, R.id.ll_share_buttons),
                findRequiredView(root, R.id.ll_unused),
                new ProgressItemBinding(findRequiredView(root, R.id.ll_progress_item), findRequiredView(root, R.id.pb_progress_item),
                        findRequiredView(root, R.id.ll_progress_texts), findRequiredView(root, R.id.ll_progress_paused),
                        findRequiredView(root, R.id.tv_progress_paused), findRequiredView(root, R.id.tv_progress_title),
                        findRequiredView(root, R.id.tv_progress_status)),
                new SimpleLayoutBinding(findRequiredView(root, R.id.ll_simple), findRequiredView(root, R.id.ll_simple_parent)),
                findRequiredView(root, R.id.progressBar_exoplayer), findRequiredView(root, R.id.fl_empty),
                findRequiredView(root, R.id.rl_empty), findRequiredView(root, R.id.rv_unused),
                findRequiredView(root, R.id.toolbar), findRequiredView(root, R.id.tv_title),
                findRequiredView(root, R.id.tv_share_to), findRequiredView(root, R.id.view_main),
                findRequiredView(root, R.id.view_ad_divider), findRequiredView(root, R.id.exo_rate),
                findRequiredView(root, R.id.iv_icon_fourth));
        instaBinding = new OverlayBinding(findRequiredView(root, R.id.rl_insta_feature), findRequiredView(root, R.id.ll_insta_parent),
                findRequiredView(root, R.id.iv_insta_one), findRequiredView(root, R.id.iv_insta_two),
                findRequiredView(root, R.id.iv_insta_three), findRequiredView(root, R.id.iv_insta_four),
                findRequiredView(root, R.id.iv_insta_five), findRequiredView(root, R.id.rl_insta_overlay),
                findRequiredView(root, R.id.cl_insta), findRequiredView(root, R.id.ll_insta_main),
                findRequiredView(root, R.id.tv_insta_one), findRequiredView(root, R.id.tv_insta_two),
                findRequiredView(root, R.id.tv_insta_three), findRequiredView(root, R.id.tv_insta_title));
        setContentView(root);
        activity = this;

        // Used once below to build the media source for the exported file.
        dataSourceFactory = MyApplication.getInstance().buildDataSourceFactory(null);
        playerView = binding.playerView;
        filePath = getIntent().getStringExtra("FilePath");
        fileName = getIntent().getStringExtra("FileName");
        // Gson returns null when the extra is missing. The template is only turned back into JSON
        // for the square editor.
        templates = new Gson().fromJson(getIntent().getStringExtra("video_object"), ResponseMVTemplates.Templates.class);

        binding.imageBack.setOnClickListener(new RateBackClick(this));
        binding.actionButton.setOnClickListener(new RateHomeClickListener(this));
        binding.dividerTop.setOnClickListener(new RateClickListener(this));
        findRequiredView(root, R.id.tv_share_whatsapp).setOnClickListener(new WhatsAppShareClickListener(this));
        findRequiredView(root, R.id.tv_share_facebook).setOnClickListener(new RateFacebookShareClickListener(this));
        findRequiredView(root, R.id.tv_share_instagram).setOnClickListener(new RateInstagramClickListener(this));
        findRequiredView(root, R.id.tv_share_other).setOnClickListener(new RateShareOtherClick(this));

        // The Instagram texts show when the remote config turns the Instagram feature on.
        if (getSharedPreferences("PREF_STORY", MODE_PRIVATE).getBoolean("is_show_insta_feature", false)) {
            instaBinding.root.setVisibility(View.VISIBLE);
        }
        // The touch listeners are attached even when the Instagram block stays hidden.
        instaBinding.textOne.setOnTouchListener(new RateTextTouchListener(this, instaBinding));
        instaBinding.textTwo.setOnTouchListener(new StatusTextTouchListener(this, instaBinding));
        instaBinding.textThree.setOnTouchListener(new RateHashtagTextTouchListener(this, instaBinding));

        shareCallback = new ShareCallback();
        // The action string must match the broadcast that InstaSquareVideoActivity sends;
        // otherwise the feed share never goes on.
        registerReceiver(shareCallback, new IntentFilter("com.example.videomaster.BR_INSTA_CROP"));

        player = new o1.b_2(activity).a();
        playerView.setPlayer(player);
        // With the controller hidden, play and pause happen only through playPausePlayer and the
        // play icon it toggles.
        playerView.setUseController(false);
        player.v0(new f1.a_2() {
            @Override
            public void g(boolean playWhenReady, int playbackState) {
                // 4 is the end: the video starts over. The spinner shows while buffering (2).
                if (playbackState == 4) {
                    playbackPosition = 0;
                    playPausePlayer(true);
                }
                binding.progressBar.setVisibility(playbackState == 2 ? View.VISIBLE : View.GONE);
            }
        });
        // Called before the media source is set, with playbackPosition still 0. resumePending
        // keeps the first onResume from starting playback a second time.
        playPausePlayer(true);
        // FilePath must be present, because Uri.parse throws on null.
        mediaSource = new g0.b_2(dataSourceFactory).a(Uri.parse(filePath));
        player.j(mediaSource, true);

        // Banner choice: a plain banner when native-as-banner is off, otherwise a Facebook native
        // ad (if Facebook ads may show) or a Google native ad. Interstitials are chosen separately
        // below, again trying Facebook first.
        if (AdUtils.isAdShow(activity)) {
            if (AdUtils.isShowBannerAd(activity)) {
                if (!AdUtils.isNativeAsBanner(activity)) {
                    loadBannerAd();
                } else if (AdUtils.isAdNetworkFb(activity) && MyUtil.canShowFacebookAds(activity)) {
                    NativeAd nativeAd = new NativeAd(activity, AdUtils.getFbShareBannerId(activity));
                    nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new RateFacebookNativeAdListener(this, nativeAd)).build());
                } else if (AdUtils.isShowGoogleAd(activity)) {
                    loadGoogleNativeAd();
                }
            }
            // The interstitial for Home, and with is_share_inter the one shown on return from a share.
            if (AdUtils.isAdNetworkFb(activity) && MyUtil.canShowFacebookAds(activity)) {
                fbInterstitial = new InterstitialAd(activity, AdUtils.getFbInterShare2Id(activity));
                // Called on the main thread, so the runnable runs at once rather than later.
                runOnUiThread(new RateAdLoadRunnable(this));
                if (AdUtils.isShareInter(activity)) {
                    fbInterstitialNext = new InterstitialAd(activity, AdUtils.getFbInterShare2Id(activity));
                    runOnUiThread(new RateInterstitialLoadRunnable(this));
                }
            } else if (AdUtils.isShowGoogleAd(activity)) {
                googleInterstitial = new m(activity);
                googleInterstitial.d(AdUtils.getGInterShare2Id(activity));
                // Only one Google interstitial exists; no Google ad is kept for the return from a
                // share.
                runOnUiThread(new RateAdRequestRunnable(this));
            }
        }
    }

    /**
     * The return type is inferred at each call site, so a wrong view type shows up as a
     * ClassCastException where the result is used.
     */
    private static <T extends View> T findRequiredView(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    /** A Google native ad in the screen's template, sized by the screen height as on the other screens. */
    public void loadGoogleNativeAd() {
        // Example: a display 1920 px tall gets the 100 template; exactly 1280 px gets the 70 one,
        // since the test is strictly greater.
        binding.adView.setTemplateType(d.b.b.a.a_2.S(getWindowManager().getDefaultDisplay()).heightPixels > 1280
                ? R.layout.native_ad_layout_image_100 : R.layout.native_ad_layout_image_70);
        sm2 client = hn2.a.c;
        String adUnitId = getSharedPreferences("PREF_STORY", MODE_PRIVATE).getString("glnativebanner_share", "YOUR_ADMOB_NATIVE_SHARE_ID");
        sn2 loaderBuilder = (sn2) new dn2(client, activity, adUnitId, d.b.b.a.a_2.V(client)).b(activity, false);
        try {
            loaderBuilder.O6(new u5(new RateNativeAdListener(this)));
            e_2 adLoader = new e_2(activity, loaderBuilder.K1());
            sp2 requestBuilder = new sp2();
            adLoader.b.z1(fm2.a(adLoader.a, d.b.b.a.a_2.W(requestBuilder.d, "YOUR_TEST_DEVICE_ID", requestBuilder)));
        } catch (RemoteException e) {
            d.k.b.e.a.z.a_2.R2("Failed to load ad.", e);
        }
    }

    /** A Google banner in bannerLayout; also the fallback when the Facebook native ad fails. */
    public void loadBannerAd() {
        // The banner is added to bannerLayout before it loads, so it appears in place once it
        // loads.
        if (AdUtils.isShowGoogleAd(activity)) {
            googleBanner = new AdView(activity);
            googleBanner.setAdUnitId(getSharedPreferences("PREF_STORY", MODE_PRIVATE).getString("gl_share_banner", "YOUR_ADMOB_BANNER_SHARE_ID"));
            googleBanner.setAdSize(g_2.g);
            binding.bannerLayout.addView(googleBanner);
            googleBanner.setAdListener(new RateBannerListener(this));
            googleBanner.b(new f_2(new f_2.a_2()));
        }
    }

    /** Shows a loaded interstitial once the ad interval has passed; otherwise goes on with mClickButton at once. */
    public void showInterstitialAd() {
        // Example: with an ad duration of 20000 ms the threshold is 10500 ms, so an ad last shown
        // 12000 ms ago lets a loaded interstitial show. Facebook is tried first, and Google only
        // when the Facebook ad is not loaded.
        if (AdUtils.isAdShow(activity) && System.currentTimeMillis() - AdUtils.getLastAdDate(activity) > AdUtils.getAdDuration(activity) - 9500L) {
            if (fbInterstitial != null && fbInterstitial.isAdLoaded()) {
                // saveLastAdDate restarts the interval, and after showing an ad this method
                // returns without calling handleClickButton.
                AppOpenManager.isLoadingAd = true;
                fbInterstitial.show();
                AdUtils.saveLastAdDate(activity, System.currentTimeMillis());
                return;
            } else if (googleInterstitial != null && googleInterstitial.a()) {
                AppOpenManager.isLoadingAd = true;
                googleInterstitial.f();
                AdUtils.saveLastAdDate(activity, System.currentTimeMillis());
                return;
            }
        }
        handleClickButton();
    }

    public void handleClickButton() {
        // mClickButton is cleared first, so a second call does nothing. FLAG_ACTIVITY_CLEAR_TOP
        // reuses a HomeActivity already in the task and finishes the activities above it, this one
        // included.
        if (mClickButton.equalsIgnoreCase("HomeActivity")) {
            mClickButton = "";
            Intent intent = new Intent(activity, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    /** Asked once: is_rate_us is set when the dialog shows, so the next Home tap goes Home. */
    public void showRateDialog() {
        // The flag is written before the dialog shows, so closing the dialog any way still counts
        // as asked.
        getSharedPreferences("PREF_STORY", MODE_PRIVATE).edit().putBoolean("is_rate_us", true).apply();
        playPausePlayer(false);
        RateDialog rateDialog = new RateDialog(activity);
        rateDialog.setOnDismissListener(new PlayerResumeOnDismissListener(this));
        rateDialog.show();
        // The dialog's views exist only once it has been created, which show() does, so the
        // lookups must come after it.
        rateDialog.findViewById(R.id.rate_later).setOnClickListener(new RateDialogClickListener(this, rateDialog));
        rateDialog.findViewById(R.id.rate_close).setOnClickListener(new DialogDismissClickListener(this, rateDialog));
    }

    /**
     * Before Android M, permissions are granted at install, so the check returns true; an empty
     * list also returns true.
     */
    public final boolean hasPermissions(String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package it cannot find, which becomes
     * false.
     */
    public boolean isPackageInstalled(String packageName) {
        try {
            getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Movies/<app_name_for_save>/, where InstaSquareVideoActivity saves the square copy; ends with a separator. */
    public String getSaveDirectory(Activity activity) {
        // The folder is created on first use, and the result of mkdirs is not checked.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), activity.getResources().getString(R.string.app_name_for_save));
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The trailing separator lets callers append a file name directly, as
        // shareToInstagramFeeds does with fileName.
        return dir.getAbsolutePath() + File.separator;
    }

    public Uri getFileUri(String path) {
        // The authority must match the app's declared FileProvider, and the file must lie under
        // one of its configured paths, or getUriForFile throws IllegalArgumentException.
        return FileProvider.getUriForFile(activity, getPackageName() + ".provider", new File(path));
    }

    /** "whatsapp" and "facebook" go to that app, when it is installed; anything else to the chooser. */
    public void shareToApp(String app) {
        // Example: "whatsapp" targets com.whatsapp and "facebook" targets com.facebook.katana;
        // "other" or any other value opens the chooser.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_STREAM, getFileUri(filePath));
        // The read grant lets the receiving app open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (app.equals("whatsapp") || app.equals("facebook")) {
            String packageName = app.equals("whatsapp") ? "com.whatsapp" : "com.facebook.katana";
            if (!isPackageInstalled(packageName)) {
                AppUtils.showToast(activity, (app.equals("whatsapp") ? "WhatsApp" : "Facebook") + " not installed!");
                return;
            }
            intent.setPackage(packageName);
        } else {
            // The chooser wraps the intent, with the app's name as its title.
            intent = Intent.createChooser(intent, getString(R.string.app_name_main));
        }
        // The showOnStart flag is cleared before leaving the app for the share, and request code
        // 100 marks the return for onActivityResult.
        AppOpenManager.showOnStart = false;
        startActivityForResult(intent, 100);
    }

    public void shareToInstagramStory() {
        Intent intent = new Intent("com.instagram.share.ADD_TO_STORY");
        // The story action takes the video as data and type, unlike the send intents, which use
        // EXTRA_STREAM.
        intent.setDataAndType(getFileUri(filePath), "video/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setPackage("com.instagram.android");
        AppOpenManager.showOnStart = false;
        startActivityForResult(intent, 100);
    }

    /** Posts the square copy to the feed, or the video itself when the square editor was skipped. */
    public void shareToInstagramFeeds() {
        // The square copy's path is the save folder plus fileName; when no such file exists, the
        // original export is shared.
        File square = new File(getSaveDirectory(activity) + fileName);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_STREAM, getFileUri(square.exists() ? square.getAbsolutePath() : filePath));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setPackage("com.instagram.android");
        AppOpenManager.showOnStart = false;
        startActivityForResult(intent, 100);
    }

    public void openInstaSquareEditor() {
        // Started without waiting for a result, because the editor reports back through the
        // BR_INSTA_CROP broadcast that ShareCallback receives.
        Intent intent = new Intent(activity, InstaSquareVideoActivity.class);
        intent.putExtra("FilePath", filePath);
        intent.putExtra("FileName", fileName);
        intent.putExtra("video_object", new Gson().toJson(templates));
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from a share: the share interstitial, when one is loaded.
        if (requestCode == 100 && fbInterstitialNext != null && fbInterstitialNext.isAdLoaded()) {
            AppOpenManager.isLoadingAd = true;
            fbInterstitialNext.show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The share that asked goes on; Instagram waits for another tap.
        if (requestCode == 1234 && hasPermissions(AppUtils.storagePermissions) && !shareTarget.equals("instagram")) {
            shareToApp(shareTarget);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any pause after the first resume stores the position and stops playback. The flag skips
        // only the pause that would come before the first resume.
        if (!resumePending) {
            playPausePlayer(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume uses up the flag, because onCreate already started playback; later
        // resumes start playback again from playbackPosition.
        if (resumePending) {
            resumePending = false;
        } else {
            playPausePlayer(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate; unregisterReceiver throws if the receiver is not
        // registered.
        unregisterReceiver(shareCallback);
        if (googleBanner != null) {
            googleBanner.a();
        }
        if (player != null) {
            // The player is released and the field cleared, so playPausePlayer does nothing from
            // then on.
            player.k();
            player = null;
        }
    }

    /**
     * Starting hands playbackPosition to the player through a() and hides the play icon. Pausing
     * stores the player's I0() value in playbackPosition and shows the icon, so the next start
     * hands that value back.
     */
    public void playPausePlayer(boolean start) {
        if (player != null) {
            if (start) {
                player.a(playbackPosition);
                player.g0(true);
                binding.imageIcon.setVisibility(View.GONE);
            } else {
                playbackPosition = player.I0();
                player.g0(false);
                binding.imageIcon.setVisibility(View.VISIBLE);
            }
        }
    }
}
