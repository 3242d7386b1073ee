/*
 * Shows a template's preview video in a looping player, lets the user download and unzip the
 * template, and surrounds this with banner, native, interstitial and rewarded ads. onCreate reads
 * the template from the intent, builds the player and the ad loaders, and starts a 500 ms poll
 * that prepares an interstitial once the ad interval is nearly over. onPause releases the player
 * and onResume rebuilds it from the saved position. A download click either goes through the
 * premium reward flow or calls startDownload directly, and the string pendingAction records what
 * handleAction should do after an interstitial or reward step. Download results, notifications and
 * the feedback navigation all depend on isPaused at the moment they run.
 */
package com.jalvomex.storymaker.activity;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.app.NotificationManagerCompat;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSize;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.gson.Gson;
import com.jalvomex.storymaker.MyApplication;
import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.model.ResponseMVTemplates;
import com.jalvomex.storymaker.utils.AppOpenManager;
import com.jalvomex.storymaker.utils.MyUtil;

import d.f.m.e_2;
import d.k.b.c.c1;
import d.k.b.c.e1;
import d.k.b.c.e2.b0;
import d.k.b.c.e2.g0;
import d.k.b.c.e2.o0;
import d.k.b.c.f1;
import d.k.b.c.h0;
import d.k.b.c.i2.q;
import d.k.b.c.j0;
import d.k.b.c.j2.c0;
import d.k.b.c.k0;
import d.k.b.c.o1;
import d.k.b.c.q1;
import d.k.b.c.t0;
import d.k.b.e.a.c_2;
import d.k.b.e.a.g_2;
import d.k.b.e.a.m;
import d.k.b.e.a.u;
import d.k.b.e.a.x.k;
import d.k.b.e.f.a.a3;
import d.k.b.e.f.a.dj;
import d.k.b.e.f.a.dn2;
import d.k.b.e.f.a.eb;
import d.k.b.e.f.a.fm2;
import d.k.b.e.f.a.hn2;
import d.k.b.e.f.a.pp2;
import d.k.b.e.f.a.sm2;
import d.k.b.e.f.a.sn2;
import d.k.b.e.f.a.sp2;
import d.k.b.e.f.a.u5;
import d.k.b.e.f.a.wi;
import d.k.b.e.f.a.zl2;
import app.listeners.PlayMvBackClickListener;
import app.listeners.PlayMvCancelClickListener;
import app.listeners.PlayMvProgressRunnable;
import app.listeners.PlayMvDismissListener;
import app.listeners.PlayMvAdListener;
import app.listeners.PlayMvDownloadNativeAdListener;
import app.listeners.NativeAdPopulator;
import app.listeners.VideoDownloadProgressListener;
import app.listeners.LoadPlayMvInterstitialTask;
import app.listeners.PlayMvAdLoadTask;
import app.story.core.callback.PlayGoogleNativeAdListener;
import app.story.core.callback.PlayNativeAdListener;
import app.listeners.PlayMvNativeAdListener;
import app.listeners.PlayMvClickListener;
import app.listeners.ResumeOnDismissListener;
import app.listeners.PlayMvRewardedAdListener;
import app.listeners.LoadPlayMvTimedInterstitialTask;
import app.listeners.PlayMvAdLoader;
import app.listeners.DownloadCompleteTask;
import app.listeners.PlayMvVideoClickListener;
import app.listeners.PlayMvDownloadListener;
import app.ui.binding.DownloadDialogBinding;
import app.ui.binding.PlayMvBinding;
import app.ui.binding.PremiumDialogBinding;
import app.ui.binding.RewardDialogBinding;
import app.util.AdUtils;
import app.util.AppUtils;
import app.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PlayMvVideoActivity extends AppCompatActivity {
  /**
   * One id serves as the download notification's id, as the PendingIntent request code, and in
   * every cancel of that notification.
   */
  public static int videodownloadnotificationid=4354;
  /**
   * Intent extra holding the template as JSON. onCreate reads it, and both the download
   * notification intent and the feedback intent write it.
   */
  private static final String EXTRA_MV_TEMPLATE = "video_object";
  public PlayerView playerView;
  public o1 player;
  public ResponseMVTemplates.Templates template;
  public PlayMvBinding binding;
  public b0 mediaSource;
  public Activity activity;
  public String videoFilePath;
  /**
   * startDownload adds the Google native view to the download dialog only when this is set;
   * onDestroy calls a() on it and clears it.
   */
  public k playNativeAd;
  public k secondryNativeAd;
  /**
   * onBackPressed cancels this task when it is set.
   */
  public DownloadTask downloadTask;
  /**
   * The zip file name with its last extension removed; it names the subfolder in which output.mp4
   * is looked for.
   */
  public String zipBaseName = null;
  /**
   * Full path of output.mp4 inside the template's subfolder; initPlayer plays it when
   * hasLocalOutput is true.
   */
  public String outputPath = "";
  /**
   * Set by startDownload. While it is true, playPausePlayer never takes its play branch, the ready
   * callback pauses again, and neither the click path nor the permission result starts another
   * download.
   */
  public boolean isDownloading = false;
  /**
   * Set by handleAction when its feedback branch is reached while the activity is paused; onResume
   * then runs that action.
   */
  public boolean openFeedbackPending = false;
  /**
   * True between onPause and onResume. It decides whether download notifications are posted or
   * updated, and whether handleAction opens feedback now or defers it.
   */
  public boolean isPaused = false;
  /**
   * Set in onCreate when output.mp4 already exists. When it is true, initPlayer plays the local
   * file and startDownload skips the download entirely.
   */
  public boolean hasLocalOutput = false;
  public d.k.b.c.i2.m.a_2 dataSourceFactory;
  public NotificationManagerCompat notificationManager;
  public NotificationCompat.Builder notificationBuilder;
  public boolean shouldHideAd = true;
  /**
   * The first onResume follows onCreate, which has already called initPlayer, so only later
   * resumes rebuild the player.
   */
  public boolean skipFirstResume = true;
  public boolean playerReady = false;
  /**
   * pollTask raises this before it starts an interstitial load, and only showInterstitialAd lowers
   * it, after showing one. While it is set, pollTask starts no further load.
   */
  public boolean adLoading = false;
  /**
   * Set by onResume when an app-open ad blocks a deferred feedback action, so that the next resume
   * shows an interstitial first.
   */
  public boolean interstitialPending = false;
  /**
   * Holds "back", "rewardedadshow" or is empty. handleAction and showInterstitialAd branch on it
   * with case-insensitive comparisons, and any other value falls into handleAction's feedback
   * branch.
   */
  public String pendingAction = "";
  /**
   * Created by pollTask on the Google path; showInterstitialAd and RewardedAdCallback test a() on
   * it before using it.
   */
  public m interstitialHelper;
  public Timer timer;
  public AdView googleBannerAd;
  public InterstitialAd fbInterstitialAd;
  public NativeAd fbNativeAd;
  public UnifiedNativeAdView googleNativeAdView;
  /**
   * Created anew on each premium click. RewardButtonListener shows it, and the reward tasks set it
   * back to null.
   */
  public d.k.b.e.a.g0.b_2 rewardedAd;
  public d.k.b.e.a.g0.d_2 rewardedAdCallback;
  public Dialog downloadDialog;
  public DownloadDialogBinding downloadDialogBinding;
  public Dialog premiumDialog;
  public PremiumDialogBinding premiumDialogBinding;
  /**
   * Cleared on each premium click and by the dialog's no and close buttons; RewardButtonListener
   * uses it to tell a first tap from a second one.
   */
  public boolean premiumTapped = false;
  /**
   * Written by releasePlayer and by the pause branch of playPausePlayer, given back to the player
   * on each play, and reset to 0 when playback ends.
   */
  public long playbackPosition = 0L;
  public boolean openedFromNotification = false;
  /**
   * Once this is true, handleDownloadClick skips the premium dialog and goes straight to the
   * permission and download path.
   */
  public boolean rewardEarned = false;
  /**
   * Read by the delayed check in showRewardedAfterDelay.
   */
  public boolean rewardAdPending=false;
  /**
   * Runs on the Timer's own thread every 500 ms. It acts once the time since the last ad exceeds
   * the configured duration minus 9500 ms; with a 30000 ms duration, that is after 20500 ms. The
   * ad object is created here, but the load task is posted to the UI thread.
   */
  public TimerTask pollTask=new TimerTask() {
    @Override
    public void run() {
      if (!AdUtils.isAdShow(activity)) return;
      long currentTimePeriod = System.currentTimeMillis() - AdUtils.getLastAdDate(activity);
      long alertTime = AdUtils.getAdDuration(activity) - 9500;
      if (currentTimePeriod > alertTime) {
        // Both checks come after the time test, so while a load is in flight or the activity is
        // paused the poll just waits for a later tick.
        if (adLoading) return;
        if (isPaused) return;
        adLoading = true;
        Runnable loadTask;
        // Google is used when the Facebook network is not selected or isFacebookInstalled finds
        // neither package. If Google ads are off as well, nothing loads and adLoading stays true,
        // so later ticks return at the check above.
        if (!AdUtils.isAdNetworkFb(activity) || !isFacebookInstalled()) {
          if (AdUtils.isShowGoogleAd(activity)) {
            interstitialHelper = new m(PlayMvVideoActivity.this);
            interstitialHelper.d(AdUtils.getGInterPlayMvId(activity));
            loadTask = new PlayMvAdLoader(PlayMvVideoActivity.this);
          } else return;
        } else {
          fbInterstitialAd = new InterstitialAd(activity, AdUtils.getFbInterPlayMvId(activity));
          loadTask = new LoadPlayMvTimedInterstitialTask(PlayMvVideoActivity.this);
        }
        runOnUiThread(loadTask);
      }
    }
  };

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    activity = PlayMvVideoActivity.this;
    MyApplication instance = MyApplication.getInstance();
    // The data source factory is kept for initPlayer. It uses the factory directly for the local
    // output file and wraps it with the video cache for the remote URL.
    dataSourceFactory = instance.buildDataSourceFactory(null);
    // This will keep the screen on while the current activity is in the foreground.
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    binding = PlayMvBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    playerView = binding.videoPlayView;

    // Without this extra, template stays null, and the title, aspect ratio, premium badge and
    // output-file steps below are skipped.
    if (getIntent().hasExtra(EXTRA_MV_TEMPLATE)) {
      template = new Gson().fromJson(getIntent().getStringExtra(EXTRA_MV_TEMPLATE), ResponseMVTemplates.Templates.class);
    }

    if (template!=null&&template.getTitle()!=null)
      binding.tvTitle.setText(template.getTitle());

    if (template!=null) {
      // The video card's aspect ratio comes from the template size; for example, width 1080 and
      // height 1920 give the ratio string "1080:1920".
      ConstraintSet set = new ConstraintSet();
      set.clone(binding.layoutPreview);
      set.setDimensionRatio(binding.cardVideo.getId(), template.getWidth() + ":" + template.getHeight());
      set.applyTo(binding.layoutPreview);
    }

    String json = new Gson().toJson(template);

    binding.llCreate.setVisibility(View.VISIBLE);

    if (getIntent().hasExtra("isNotification")) {
      openedFromNotification = getIntent().getBooleanExtra("isNotification", false);
      if (openedFromNotification) {
        Bundle bundle = new Bundle();
        MyUtil.logEvent(activity, "story_notification_click");
      }
    }

    binding.ivBack.setOnClickListener(new PlayMvBackClickListener(this));

    binding.llCreate.setOnClickListener(view -> handleDownloadClick());

    // The badge appears only when is_premium equals 1; any other value, or a null template, hides
    // it.
    if (template != null && template.is_premium == 1)
      binding.ivPremium.setVisibility(View.VISIBLE);
    else
      binding.ivPremium.setVisibility(View.GONE);

    binding.ivPremium.setOnClickListener(new PlayMvClickListener(this));

    if (template != null) {
      // Example: "pack.v2.zip" gives zipBaseName "pack.v2", because the cut is made at the last
      // dot. A name with no dot, or whose first dot is at index 0, leaves zipBaseName null, and
      // the concatenation below then inserts the text "null".
      if (template.getZipFileName().indexOf(".") > 0) {
        zipBaseName = template.getZipFileName().substring(0, template.getZipFileName().lastIndexOf("."));
      }
      String outputFilePath = getZipDirectoryPath(activity) + zipBaseName + File.separator + "output.mp4";
      File outputFile = new File(outputFilePath);
      outputPath = outputFilePath;
      hasLocalOutput = outputFile.exists();
    }
    // initPlayer needs hasLocalOutput and outputPath, set just above, to choose between the local
    // file and the remote URL.
    initPlayer();
    // The download dialog is built once here and shown only by startDownload; because it is not
    // cancelable, the back key and outside taps do not close it.
    downloadDialogBinding = DownloadDialogBinding.inflate(LayoutInflater.from(activity));
    downloadDialog = new Dialog(activity, R.style.MyAlertDialog);
    downloadDialog.setCancelable(false);
    downloadDialog.setContentView(downloadDialogBinding.getRoot());

    // With ads on, the banner zone shows either a standard banner from loadBannerAd or, when
    // native-as-banner is configured, a native ad from Google or Facebook. When banners are off,
    // the zone is hidden.
    if (AdUtils.isAdShow(activity)) {
      if (!AdUtils.isShowBannerAd(activity)) binding.lladzone.setVisibility(View.GONE);
      else {
        binding.lladzone.setVisibility(View.VISIBLE);
        if (!AdUtils.isNativeAsBanner(activity)) loadBannerAd();
        else if (!AdUtils.isAdNetworkFb(activity) || !MyUtil.canShowFacebookAds(activity)) {
          if (AdUtils.isShowGoogleAd(activity)) {
            binding.customadView.setTemplateType(R.layout.native_ad_layout_image_70);
            // The unit id comes from the PREF_STORY preferences, and a missing or empty value
            // falls back to the built-in default string.
            String nativeId = activity.getSharedPreferences("PREF_STORY", MODE_PRIVATE)
                    .getString("gl_playnativeBanner", "YOUR_ADMOB_PLAY_NATIVE_ID");
            nativeId = (nativeId != null && !nativeId.isEmpty()) ? nativeId : "YOUR_ADMOB_PLAY_NATIVE_ID";
            // Builds the Google native ad loader through the ads SDK internals and requests an ad.
            d.k.b.e.a.z.a_2.o(activity, "context cannot be null");
            sm2 clientApi = hn2.a.c;
            eb adapterCreator = d.b.b.a.a_2.V(clientApi);
            sn2 loaderBuilder = (sn2) new dn2(clientApi, activity, nativeId, adapterCreator).b(activity, false);
            // Two listeners that hold this activity are attached to the loader builder before it
            // is built. A RemoteException while attaching either one is only logged, and building
            // continues.
            PlayMvNativeAdListener loadedListener = new PlayMvNativeAdListener(this);
            try {
              loaderBuilder.O6(new u5(loadedListener));
            } catch (RemoteException e) {
              d.k.b.e.a.z.a_2.Y2("Failed to add google native ad listener", e);
            }
            PlayGoogleNativeAdListener adListener = new PlayGoogleNativeAdListener(this);
            try {
              loaderBuilder.u6(new zl2(adListener));
            } catch (RemoteException e) {
              d.k.b.e.a.z.a_2.Y2("Failed to set AdListener.", e);
            }
            d.k.b.e.a.e_2 adLoader;
            try {
              adLoader = new d.k.b.e.a.e_2(activity, loaderBuilder.K1());
            } catch (RemoteException e) {
              d.k.b.e.a.z.a_2.R2("Failed to build AdLoader.", e);
              adLoader = null;
            }
            sp2 requestBuilder = new sp2();
            // If building the loader failed, adLoader is null and the load call is skipped.
            pp2 adRequest = d.b.b.a.a_2.W(requestBuilder.d, "YOUR_TEST_DEVICE_ID", requestBuilder);
            try {
              if (adLoader != null) adLoader.b.z1(fm2.a(adLoader.a, adRequest));
            } catch (RemoteException e) {
              d.k.b.e.a.z.a_2.R2("Failed to load ad.", e);
            }
          }
        } else {
          String nativeId = activity.getSharedPreferences("PREF_STORY", MODE_PRIVATE)
                  .getString("fb_playnativebanner", "YOUR_FB_PLAY_NATIVE_ID");
          // The native ad object is passed to its listener together with this activity, and the
          // listener is attached through the load config.
          NativeAd playFbNativeAd = new NativeAd(activity, nativeId != null && !nativeId.isEmpty() ? nativeId : "YOUR_FB_PLAY_NATIVE_ID");
          playFbNativeAd.loadAd(
                  playFbNativeAd.buildLoadAdConfig()
         .withAdListener(new PlayNativeAdListener(this, playFbNativeAd)).build());

        }
      }

      // The interstitial poll timer only starts when ads are enabled. It is cancelled in
      // onDestroy.
      timer = new Timer("PlayVideoActivity");
      // The first run is after 500 ms, and later runs follow every 500 ms.
      timer.schedule(pollTask, 500L, 500L);

      //save native ad

      if (!hasLocalOutput) {
        // This view is inflated before the isDownloadNative check, so it is non-null whenever
        // there is no local output. The early return below simply ends onCreate, since nothing
        // follows this block.
        googleNativeAdView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.native_ad_google_save, null);
        if (!AdUtils.isDownloadNative(activity)) return;
        if (!AdUtils.isAdNetworkFb(activity) || !MyUtil.canShowFacebookAds(activity)) {
          if (AdUtils.isShowGoogleAd(activity)) {
            String nativeId = activity.getSharedPreferences("PREF_STORY", MODE_PRIVATE)
                    .getString("gl_downloadnative", "YOUR_ADMOB_DOWNLOAD_NATIVE_ID");
            nativeId = (nativeId != null && !nativeId.isEmpty()) ? nativeId : "YOUR_ADMOB_DOWNLOAD_NATIVE_ID";
            // Builds the Google native ad loader through the ads SDK internals and requests an ad.
            d.k.b.e.a.z.a_2.o(activity, "context cannot be null");
            sm2 clientApi = hn2.a.c;
            eb adapterCreator = d.b.b.a.a_2.V(clientApi);
            sn2 loaderBuilder = (sn2) new dn2(clientApi, activity, nativeId, adapterCreator).b(activity, false);
            NativeAdPopulator loadedListener = new NativeAdPopulator(this);
            try {
              loaderBuilder.O6(new u5(loadedListener));
            } catch (RemoteException e) {
              d.k.b.e.a.z.a_2.Y2("Failed to add google native ad listener", e);
            }
            // Unlike the banner-native loader above, this loader also receives a native options
            // object, built from a video options builder, before its ad listener is attached.
            u.a_2 videoOptionsBuilder = new u.a_2();
            videoOptionsBuilder.a = false;
            u videoOptions = videoOptionsBuilder.a();
            d.k.b.e.a.x.d_2.a_2 nativeOptionsBuilder = new d.k.b.e.a.x.d_2.a_2();
            nativeOptionsBuilder.e = videoOptions;
            d.k.b.e.a.x.d_2 nativeOptions = nativeOptionsBuilder.a();
            try {
              loaderBuilder.X1(new a3(nativeOptions));
            } catch (RemoteException e) {
              d.k.b.e.a.z.a_2.Y2("Failed to specify native ad options", e);
            }
            PlayMvAdListener adListener = new PlayMvAdListener(this);
            try {
              loaderBuilder.u6(new zl2(adListener));
            } catch (RemoteException e) {
              d.k.b.e.a.z.a_2.Y2("Failed to set AdListener.", e);
            }
            d.k.b.e.a.e_2 adLoader = null;
            try {
              adLoader = new d.k.b.e.a.e_2(activity, loaderBuilder.K1());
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
        } else {
          String nativeId = activity.getSharedPreferences("PREF_STORY", MODE_PRIVATE)
                  .getString("fb_downloadnative", "YOUR_FB_DOWNLOAD_NATIVE_ID");
          // Kept in a field so that startDownload can test isAdLoaded and fill the dialog, and
          // onDestroy can destroy it.
          fbNativeAd = new NativeAd(activity, nativeId != null && !nativeId.isEmpty() ? nativeId : "YOUR_FB_DOWNLOAD_NATIVE_ID");
          fbNativeAd.loadAd(fbNativeAd.buildLoadAdConfig().withAdListener(new PlayMvDownloadNativeAdListener(this)).build());

        }
      }
    }

  }

  /**
   * When isPlay is true and no download is running, playbackPosition goes to player.a and g0
   * receives true. In every other case, the position from I0 is first saved into playbackPosition
   * and g0 receives false, so a later play call continues from there. Nothing happens while player
   * is null, as between releasePlayer and the next initPlayer.
   */
  public void playPausePlayer(boolean isPlay) {
    if (player != null) {
      if (isPlay && !isDownloading) {
        player.a(playbackPosition);
        player.g0(true);
      } else {
        playbackPosition = player.I0();
        player.g0(false);
      }

      player.e0();
    }
  }

  /**
   * Builds the player once, and on every call picks a media source and hands it to the player.
   * onCreate calls it, and onResume calls it after each pause because onPause releases the player;
   * a player that still exists is reused and only gets a new source.
   */
  public final void initPlayer() {
    if (player == null) {
      // Load control buffer checks.
      d.k.b.c.h2.k.g(true);
      // These calls test the same numbers passed to the h0 constructor below, each pairing two
      // values with their labels, for example 50000 with 5000. Keep both sets in step when
      // changing either one.
      h0.a(1000, 0, "bufferForPlaybackMs", "0");
      h0.a(5000, 0, "bufferForPlaybackAfterRebufferMs", "0");
      h0.a(5000, 1000, "minBufferMs", "bufferForPlaybackMs");
      h0.a(5000, 5000, "minBufferMs", "bufferForPlaybackAfterRebufferMs");
      h0.a(50000, 5000, "maxBufferMs", "minBufferMs");
      j0 renderersFactory =
              new j0(activity);
      renderersFactory.b = 2;
      o1.b_2 playerBuilder = new o1.b_2(activity, renderersFactory, new d.k.b.c.z1.f_2());
      d.k.b.c.h2.k.g(true);
      q allocator = new q(/* individualAllocations= */ true, 65536);
      h0 loadControl = new h0(allocator, 5000, 50000, 1000,
              5000, -1, /* prioritizeTimeOverSizeThresholds= */ false, 0, false);
      d.k.b.c.h2.k.g(!playerBuilder.o);
      playerBuilder.f = loadControl;
      player = playerBuilder.a();

      playerView.setPlayer(player);
      playerView.setBackgroundColor(Color.BLACK);
      playerView.setUseController(false);
      binding.viewAll.setOnClickListener(new PlayMvVideoClickListener(this));
      // Only g is handled here. On end, the position is reset to 0 and playPausePlayer(true) is
      // called, so the preview loops. On ready, the spinner and play image are hidden, and if the
      // activity is paused or downloading the player is paused again at once.
      player.v0(new f1.a_2() {
        @Override
        public void g(boolean playWhenReady, int playbackState) {
          if(playbackState == 4){ // ended
            binding.progressBar.setVisibility(View.GONE);
            playbackPosition=0;
            playPausePlayer(true);
          }
          else if(playbackState == 2) { // buffering
            binding.progressBar.setVisibility(View.VISIBLE);

          }
           else if (playbackState == 3) { // ready
            binding.progressBar.setVisibility(View.GONE);
            binding.imgPlayVideo.setVisibility(View.GONE);
            playerReady = true;
            playerView.setBackgroundColor(Color.BLACK);
            if (isPaused || isDownloading) playPausePlayer(false);
          } else if (playbackState == 1){ // idle
            playerView.setBackgroundColor(Color.BLACK);
            binding.progressBar.setVisibility(View.GONE);

          }
        }

          // Every other callback forwards its arguments unchanged to the matching static method of
          // e1.
          @Override
          public void c() {
            e1.l(this);
          }

          @Override
          public void T(boolean z) {
            e1.b(this, z);
          }

          @Override
          public void L(c1 c1Var) {

            e1.e(this, c1Var);
          }


          @Override
          public void h(int i2) {
            e1.j(this, i2);
          }

          @Override
          public void D(boolean z, int i2) {
            e1.d(this, z, i2);
          }

          @Override
          public void q(boolean z) {
            e1.a(this, z);
          }

          @Override
          public void J(boolean z) {
            e1.m(this, z);
          }

          @Override
          public void f(int i2) {
            e1.g(this, i2);
          }

          @Override
          public void C(int i2) {
            e1.f(this, i2);
          }

          @Override
          public void m(int i2) {
            e1.k(this, i2);
          }

          @Override
          public void n(k0 k0Var) {
            e1.h(this, k0Var);
          }

          @Override
          public void y(q1 q1Var, int i2) {
            e1.n(this, q1Var, i2);
          }

          @Override
          public void G(o0 o0Var, d.k.b.c.g2.k kVar) {
            e1.o(this, o0Var, kVar);
          }

          @Override
          public void s(t0 timeline, int reason) {
            e1.c(this, timeline, reason);
          }
      });
      // A pending "rewardedadshow" leaves the new player unstarted; any other value calls
      // playPausePlayer(true) from the saved position.
      if (!pendingAction.equalsIgnoreCase("rewardedadshow")) playPausePlayer(true);
    }
    b0 source;
    Uri videoUri=null;

    // The local output path uses the plain data source factory. The remote template URL uses a
    // factory built from FileUtils.getVideoCache over that same factory.
    if(hasLocalOutput)
    {
      videoUri= Uri.parse(outputPath);

      // Only types 2 and 3 are handled. Any other value from c0.B throws IllegalStateException out
      // of initPlayer, and so out of onCreate or onResume.
      int type = c0.B(videoUri, null);
      switch (type)
      {
        case 2: // HLS
          HlsMediaSource.Factory factory = new HlsMediaSource.Factory(dataSourceFactory);
          factory.h=true;
          source = factory.createMediaSource(videoUri);
          break;
        case 3: // other
          source = new g0.b_2(dataSourceFactory).a(videoUri);

          break;
        default:
          throw new IllegalStateException("Unsupported type: "+type);
      }
    }
    else {

      videoUri = Uri.parse(template.getVideo_webm_url());

      d.k.b.c.i2.h0.f_2 cacheDataSourceFactory = new d.k.b.c.i2.h0.f_2(FileUtils.getVideoCache(activity), dataSourceFactory);
      int type = c0.B(videoUri, null);
      switch (type)
      {
        case 2: // HLS
          HlsMediaSource.Factory factory = new HlsMediaSource.Factory(cacheDataSourceFactory);
          factory.h=true;
          source = factory.createMediaSource(videoUri);
          break;
        case 3: // other
          source = new g0.b_2(cacheDataSourceFactory).a(videoUri);

          break;
        default:
          throw new IllegalStateException("Unsupported type: "+type);
      }

    }


    mediaSource =source;

    // Second argument false keeps the position, so playPausePlayer's seek restores the saved spot.
    player.j(mediaSource, false);
  }

  /**
   * Loads a standard banner for the ad zone. On the AdMob path, the AdView's listener replaces the
   * zone's content when z runs; on the Facebook path, a BannerAdListener does the same on the UI
   * thread. The network choice here uses isFacebookInstalled, and a Google banner is created only
   * when isShowGoogleAd allows it.
   */
  public final void loadBannerAd() {
    if (!AdUtils.isAdNetworkFb(activity) || !isFacebookInstalled()) { //admob banner
      if (AdUtils.isShowGoogleAd(activity)) {
        d.k.b.e.a.f_2.a_2 requestBuilder = new d.k.b.e.a.f_2.a_2();
        d.k.b.e.a.f_2 adRequest = new d.k.b.e.a.f_2(requestBuilder);
        // googleBannerAd is a field so that onResume, onPause and onDestroy can call its d, c and
        // a methods.
        googleBannerAd = new AdView(activity);
        String unitId = activity.getSharedPreferences("PREF_STORY", MODE_PRIVATE)
                .getString("gl_play_banner", "YOUR_ADMOB_PLAY_BANNER_ID");
        googleBannerAd.setAdUnitId(unitId != null && !unitId.isEmpty() ? unitId : "YOUR_ADMOB_PLAY_BANNER_ID");
        googleBannerAd.setAdSize(g_2.g);
        googleBannerAd.b(adRequest);
        googleBannerAd.setAdListener(new c_2() {
          @Override
          public void z() {
            binding.lladzone.removeAllViews();
            binding.lladzone.addView(googleBannerAd);
          }

          @Override
          public void u(d.k.b.e.a.n error) {
          }
        });
      }
    } else { //facebook banner
      String unitId = activity.getSharedPreferences("PREF_STORY", MODE_PRIVATE)
              .getString("fb_play_banner", "YOUR_FB_PLAY_BANNER_ID");
      com.facebook.ads.AdView fbAdView = new com.facebook.ads.AdView(activity, unitId != null && !unitId.isEmpty() ? unitId : "YOUR_FB_PLAY_BANNER_ID",
              AdSize.BANNER_HEIGHT_50);
      // Create an ad listener to get notified when the ad is loaded.
      com.facebook.ads.AdListener adListener = new BannerAdListener(this, fbAdView);

      fbAdView.loadAd(fbAdView.buildLoadAdConfig().withAdListener(adListener).build());
    }
  }

  /**
   * Builds a new Facebook native ad view from native_ad_fb_save, fills in its texts, registers it
   * for clicks and makes it the only child of the given container. startDownload calls it for the
   * download dialog once fbNativeAd reports that it has loaded.
   */
  public final void populateFbNativeAd(NativeAd nativeAd, RelativeLayout nativeAdLayout) {
    LayoutInflater inflater = activity.getLayoutInflater();
    NativeAdLayout adView = (NativeAdLayout) inflater.inflate(R.layout.native_ad_fb_save, null);
    // unregisterView first detaches the ad from any views it was registered with, so calling this
    // again for the same ad registers it on the new layout.
    nativeAd.unregisterView();
    LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
    LinearLayout adView1 = adView.findViewById(R.id.native_ad_unit);
    AdOptionsView adOptionsView = new AdOptionsView(activity, nativeAd, adView);
    adChoicesContainer.removeAllViews();
    adChoicesContainer.addView(adOptionsView, 0);
    MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
    TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
    MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
    TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
    TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
    TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
    Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
    // Set the Text.
    nativeAdTitle.setText(nativeAd.getAdvertiserName());
    nativeAdBody.setText(nativeAd.getAdBodyText());
    nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
    // INVISIBLE, not GONE, keeps the button's space in the layout when the ad has no call to
    // action.
    nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
    nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
    sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
    // Only the title and the call-to-action button are clickable; the media and icon views are
    // passed to the registration separately.
    List<View> clickableViews = new ArrayList<>();
    clickableViews.add(nativeAdTitle);
    clickableViews.add(nativeAdCallToAction);
    // A registration failure is printed and ignored, and the view is still added below.
    try {
      // Register the Title and CTA button to listen for clicks.
      nativeAd.registerViewForInteraction(adView1, nativeAdMedia, nativeAdIcon, clickableViews);
    } catch (Exception e) {
      e.printStackTrace();
    }
    adView1.setVisibility(View.VISIBLE);
    adView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
    nativeAdLayout.removeAllViews();
    // Add the native ad view to the native ad view container
    nativeAdLayout.addView(adView);
    adView.bringToFront();
  }

  /**
   * Back does not finish directly. It cancels any unzip task, records "back" and goes through
   * showInterstitialAd, which either shows an interstitial and returns, or falls through to
   * handleAction, whose back branch finishes the activity.
   */
  @Override
  public void onBackPressed() {
    if (downloadTask != null) {
      downloadTask.cancel(true);
    }
    pendingAction = "back";

    showInterstitialAd();
  }

  /**
   * Entry point of the create button. A premium template without an earned reward gets a rewarded
   * ad request and the premium dialog, with the preview paused. Any other case plays the tap sound
   * and checks storage permissions, then either requests them with code 1234 or starts a download
   * if none is running.
   */
  public final void handleDownloadClick() {
    MyUtil.logEvent(activity, "cv_create_video");
    if (template.is_premium == 1 && !rewardEarned) {
      // Each click creates a new rewarded ad and resets premiumTapped, so RewardButtonListener
      // starts from its first-tap state.
      rewardedAd = null;
      premiumTapped = false;
      String rewardId = activity.getSharedPreferences("PREF_STORY", MODE_PRIVATE)
              .getString("gl_reward_premium", "YOUR_ADMOB_REWARDED_ID");
      rewardId = (rewardId != null && !rewardId.isEmpty()) ? rewardId : "YOUR_ADMOB_REWARDED_ID";
      rewardedAd = new d.k.b.e.a.g0.b_2(this, rewardId);
      rewardedAdCallback = new PlayMvRewardedAdListener(this);
      // Requests the rewarded ad through the ads SDK internals.
      sp2 requestBuilder = new sp2();
      pp2 adRequest = d.b.b.a.a_2.W(requestBuilder.d, "YOUR_TEST_DEVICE_ID", requestBuilder);
      d.k.b.e.a.g0.d_2 loadCallback = rewardedAdCallback;
      wi rewardedAdImpl = rewardedAd.a;
      // The request is sent only when the rewarded ad's field a is set; the dialog opens either
      // way.
      if (rewardedAdImpl != null) {
        try {
          rewardedAdImpl.b.X2(fm2.a(rewardedAdImpl.c, adRequest), new dj(loadCallback, rewardedAdImpl));
        } catch (RemoteException e) {
          d.k.b.e.a.z.a_2.h3("#007 Could not call remote method.", e);
        }
      }
      playPausePlayer(false);
      premiumDialogBinding = PremiumDialogBinding.inflate(LayoutInflater.from(activity));
      premiumDialog = new Dialog(activity, R.style.MyAlertDialog);
      premiumDialog.setContentView(premiumDialogBinding.getRoot());
      premiumDialog.setCancelable(false);
      // Dismissing the dialog by any route runs ResumeOnDismissListener.
      premiumDialog.setOnDismissListener(new ResumeOnDismissListener(this));
      premiumDialogBinding.cvYes.setOnClickListener(new RewardButtonListener(this));
      // The no and close buttons reset the same state: the spinner is hidden, premiumTapped is
      // cleared and pendingAction is emptied, so a later showInterstitialAd does not resume the
      // reward flow.
      premiumDialogBinding.cvNo.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          binding.progressBar.setVisibility(View.GONE);
          premiumTapped = false;
          premiumDialog.dismiss();
          pendingAction = "";
        }
      });
      premiumDialogBinding.ivClose.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          binding.progressBar.setVisibility(View.GONE);
          premiumTapped = false;
          premiumDialog.dismiss();
          pendingAction = "";
        }
      });
      // isFinishing guards against showing a dialog on an activity that is closing, which can
      // throw a window error.
      if (!isFinishing()) premiumDialog.show();
    } else {
      AppUtils.playSound(activity, R.raw.tap_sound);
      String[] permissions = AppUtils.storagePermissions;
      if (!hasPermissions(permissions))
        ActivityCompat.requestPermissions(activity, permissions, 1234);
      else if (!isDownloading) startDownload();
    }
  }

  /**
   * When local output exists, nothing is downloaded: a pending reward goes straight to
   * handleAction, and otherwise showInterstitialAd runs. Otherwise, with a network connection, it
   * sets isDownloading, prepares the notification, shows the download dialog with an optional
   * native ad, and queues the zip download with progress and completion listeners.
   */
  public final void startDownload() {
    if (hasLocalOutput) {
      if (pendingAction.equalsIgnoreCase("rewardedadshow")) {
        handleAction();
      } else showInterstitialAd();
      return;
    }
    if (AppUtils.isNetworkAvailable(activity)) {
      isDownloading = true;
      template.getZipFileName();
      template.getZipUrl();
      String zipFileUrl = template.getZipUrl();
      String zipFileName = template.getZipFileName();

      // Tapping the notification reopens this activity with the template and the
      // isDownloadNotification marker; SINGLE_TOP together with CLEAR_TOP routes it to an existing
      // instance through onNewIntent.
      Intent notifyIntent = new Intent(PlayMvVideoActivity.this, this.getClass());
      notifyIntent.putExtra(EXTRA_MV_TEMPLATE, new Gson().toJson(template));
      notifyIntent.putExtra("isDownloadNotification", true);
      notifyIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
      notifyIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

      // FLAG_IMMUTABLE is required when targeting Android 12 or later.
      int flags = PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE;

      // FLAG_CANCEL_CURRENT replaces any pending intent left with the same request code, so the
      // extras carry the current template.
      PendingIntent notifyPendingIntent = PendingIntent.getActivity(PlayMvVideoActivity.this,
              videodownloadnotificationid,
              notifyIntent,
              flags);
      notificationManager = NotificationManagerCompat.from(PlayMvVideoActivity.this);
      // Channels exist only from API 26, and creating an existing channel id again does not
      // duplicate it, so this step repeats on each download.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        String NOTIFICATION_CHANNEL_ID = "downloader_channel";
        NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID,
                getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
        notificationChannel.setLightColor(Color.RED);
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        NotificationManager notificationManager = (NotificationManager)
                getSystemService(NOTIFICATION_SERVICE);
        if (notificationManager != null)
          notificationManager.createNotificationChannel(notificationChannel);
      }
      String NOTIFICATION_CHANNEL_ID = "downloader_channel";
      notificationBuilder = new NotificationCompat.Builder(PlayMvVideoActivity.this, NOTIFICATION_CHANNEL_ID);
      notificationBuilder.setContentIntent(notifyPendingIntent);
      notificationBuilder.setOngoing(true);
      notificationBuilder.setColor(getResources().getColor(R.color.colorPrimary));
      notificationBuilder.setAutoCancel(false);
      notificationBuilder.setSmallIcon(android.R.drawable.stat_sys_download);
      if (template != null && template.getTitle() != null)
        notificationBuilder.setContentTitle("Downloading - " + template.getTitle());
      notificationBuilder.setContentText("0%");
      // The notification is posted here only when the activity is already in the background.
      if (isPaused) notificationManager.notify(videodownloadnotificationid, notificationBuilder.build());

      downloadDialogBinding.progressBar.setProgress(0);
      // Playback is paused before the dialog opens, and playPausePlayer will not play again while
      // isDownloading stays true.
      playPausePlayer(false);

      if (AdUtils.isAdShow(activity)) {
        if (!AdUtils.isDownloadNative(activity)) downloadDialogBinding.adLayout.setVisibility(View.GONE);
        else {
          // The Google view is added only when playNativeAd is set and Google ads are allowed. It
          // is first detached from any earlier parent, because a view that has a parent cannot be
          // added again. The Facebook ad is used only once it reports isAdLoaded.
          if (!AdUtils.isAdNetworkFb(activity) || !MyUtil.canShowFacebookAds(activity)) {
            if (googleNativeAdView != null) {
              if (AdUtils.isShowGoogleAd(activity)) {
                if (googleNativeAdView.getParent() != null) {
                  ViewGroup parent = (ViewGroup) googleNativeAdView.getParent();
                  parent.removeView(googleNativeAdView);
                }
                if (playNativeAd != null)
                  downloadDialogBinding.adContainer.addView(googleNativeAdView);
              }
            }
          } else if (fbNativeAd != null && fbNativeAd.isAdLoaded())
            populateFbNativeAd(fbNativeAd, downloadDialogBinding.adContainer);
        }
      } else downloadDialogBinding.adLayout.setVisibility(View.GONE);
      // The banner zone is hidden when the download dialog opens.
      binding.lladzone.setVisibility(View.GONE);
      downloadDialog.show();
      downloadDialog.setOnDismissListener(new PlayMvDismissListener(this));
      // PlayMvProgressRunnable runs one second after the dialog is shown.
      new Handler().postDelayed(new PlayMvProgressRunnable(this), 1000L);
      // The full path of the zip once downloaded: the zip directory followed directly by the file
      // name, for example the directory plus "pack.zip".
      videoFilePath = getZipDirectoryPath(activity) + zipFileName;

      String dirPath = getZipDirectoryPath(activity);
      // The request builder takes the URL, the target directory and the file name. The progress
      // listener goes into field l before the completion listener is passed to d.
      e_2 requestBuilder = new e_2(zipFileUrl, dirPath, zipFileName);
      d.f.m.a_2 downloadRequest = new d.f.m.a_2(requestBuilder);
      downloadRequest.l = new VideoDownloadProgressListener(this);
      downloadRequest.d(new PlayMvDownloadListener(this));

      downloadDialogBinding.cancelButton.setOnClickListener(new PlayMvCancelClickListener(this));
    } else {
      AppUtils.showToast(activity, "No internet connection!");
    }
  }

  /**
   * Carries out what pendingAction asks for once any ad step is done. "back" finishes the
   * activity; when the screen was opened from a notification as the task root, it first starts
   * HomeActivity and clears the task's other activities. "rewardedadshow" plays the reward
   * animation and then re-enters the download path. Any other value opens FeedBackActivity if the
   * activity is visible, or sets openFeedbackPending so that onResume retries.
   */
  public final void handleAction() {
    if (pendingAction.equalsIgnoreCase("back")) {
      pendingAction = "";
      if (openedFromNotification && isTaskRoot()) {
        Intent i = new Intent(activity, HomeActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finishAffinity();
      }
      finish();
    } else if (pendingAction.equalsIgnoreCase("rewardedadshow")) {
      MyUtil.logEvent(activity, "reward_premium_unlocked");
      if (premiumDialog != null && premiumDialog.isShowing())
        premiumDialog.dismiss();
      RewardDialogBinding rewardBinding = RewardDialogBinding.inflate(LayoutInflater.from(activity));
      Dialog dialog = new Dialog(activity, R.style.MyAlertDialog);
      dialog.setContentView(rewardBinding.getRoot());
      dialog.setCancelable(true);
      rewardBinding.contentView.setOnClickListener(null);
      rewardBinding.rewardEarnAnim.setAnimation(R.raw.reward_earn_anim2);
      rewardBinding.rewardEarnAnim.setRepeatCount(0);
      rewardBinding.rewardEarnAnim.addAnimatorListener(new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator p0) {
          playPausePlayer(false);
        }

        // When the animation ends, the reward is recorded and the download is retried with the
        // same permission check as handleDownloadClick. With rewardEarned set, later clicks skip
        // the premium dialog.
        @Override
        public void onAnimationEnd(Animator p0) {
          try {
            runOnUiThread(new Runnable() {
              @Override
              public void run() {
                dialog.dismiss();
                pendingAction = "";
                rewardEarned = true;
                // With local output present, recording now as the last ad time delays pollTask's
                // next interstitial. startDownload then calls showInterstitialAd, because
                // pendingAction has just been cleared.
                if (hasLocalOutput)
                  AdUtils.saveLastAdDate(activity, System.currentTimeMillis());
                binding.ivPremium.setVisibility(View.INVISIBLE);
                String[] permissions = AppUtils.storagePermissions;
                if (!hasPermissions(permissions))
                  ActivityCompat.requestPermissions(activity, permissions, 1234);
                else if (!isDownloading) startDownload();
              }
            });
          } catch (Exception e) {
            e.toString();
          }
        }

        @Override
        public void onAnimationCancel(Animator p0) {
        }

        @Override
        public void onAnimationRepeat(Animator p0) {
        }
      });

      if (!dialog.isShowing()) {
        playPausePlayer(false);
        dialog.show();
      }
    } else if (!isPaused) {
      pendingAction = "";

      if (notificationManager != null) {
        notificationManager.cancel(videodownloadnotificationid);
      }
      Intent i = new Intent(activity, FeedBackActivity.class);
      i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      i.putExtra("fromBackground", true);
      i.putExtra(EXTRA_MV_TEMPLATE, new Gson().toJson(template));
      ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(videodownloadnotificationid);
      startActivity(i);
      openFeedbackPending = false;
    } else openFeedbackPending = true;
  }

  /**
   * Unzips the downloaded file off the UI thread, then updates the notification and passes the
   * result to DownloadCompleteTask. A null result means success, and "Error" means an exception
   * was thrown during the unzip.
   */
  @SuppressLint("StaticFieldLeak")
  public class DownloadTask extends AsyncTask<String, String, String> {
    /**
     * Reference to the outer activity, reachable by anything that holds this task, such as the
     * DownloadCompleteTask built in onPostExecute.
     */
    public final PlayMvVideoActivity playMvActivity = PlayMvVideoActivity.this;
    // Unzips the downloaded template into the zip directory.
    @Override
    public String doInBackground(String... voids) {
      try
      {
        String url = voids[0];

        getZipDirectoryPath(activity);
        // voids[0] is passed to FileUtils.unzip as the source. Executing with no arguments makes
        // the indexing throw, and the catch turns that into "Error".
        FileUtils.unzip(voids[0], getZipDirectoryPath(activity));
        return null;
      }
      catch (Exception e)
      {
        e.printStackTrace();
        return "Error";
      }

    }
    @Override
    public void onPostExecute(String result) {
      // While the activity is visible, the notification is only removed. In the background it
      // becomes a dismissible completion or failure notice, and setProgress(0, 0, false) removes
      // its progress bar.
      if (result == null) {
        if (!isPaused) {
          notificationManager.cancel(videodownloadnotificationid);
        } else {
          notificationBuilder.setSmallIcon(R.drawable.ic_download_correct);
          notificationBuilder.setColor(getResources().getColor(R.color.green_dark));
          notificationBuilder.setOngoing(false);
          notificationBuilder.setAutoCancel(true);
          notificationBuilder.setContentTitle("Download Complete");
          if (template != null && template.getTitle() != null)
            notificationBuilder.setContentText(template.getTitle());
          notificationBuilder.setProgress(0, 0, false);
          notificationManager.notify(videodownloadnotificationid, notificationBuilder.build());
        }
      } else {
        if (!isPaused) {
          notificationManager.cancel(videodownloadnotificationid);
        } else {
          notificationBuilder.setSmallIcon(R.drawable.ic_close_2);
          notificationBuilder.setColor(getResources().getColor(R.color.colorPrimary));
          notificationBuilder.setOngoing(false);
          notificationBuilder.setAutoCancel(true);
          notificationBuilder.setContentTitle("Failed to Download");
          if (template != null && template.getTitle() != null)
            notificationBuilder.setContentText(template.getTitle());
          notificationBuilder.setProgress(0, 0, false);
          notificationManager.notify(videodownloadnotificationid, notificationBuilder.build());
        }
      }
      // onPostExecute already runs on the UI thread, so runOnUiThread executes
      // DownloadCompleteTask right away.
      runOnUiThread(new DownloadCompleteTask(this, result));
    }


  }

  /**
   * Returns the zip directory under the app's internal files directory, creating it when it is
   * missing. The trailing separator lets callers append a file or folder name directly, as
   * onCreate and startDownload do.
   */
  public static String getZipDirectoryPath(Context context) {
    String path = context.getFilesDir().getAbsolutePath();

    File destDir = new File(path + File.separator + MyUtil.getZipFilePath());
    if (!destDir.exists()) {
      destDir.mkdirs();
    }
    return destDir.getAbsolutePath() + File.separator;
  }

  /**
   * Acts only when the activity was started with isDownloadNotification, is the task root and has
   * no template. setIntent is not called here, so getIntent() still returns the starting intent:
   * both the marker check and the template read use that intent, while the template hasExtra test
   * looks at the new one.
   */
  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    if (getIntent().hasExtra("isDownloadNotification") && this.isTaskRoot() && template == null)
     {
       openedFromNotification = true;
       if (intent.hasExtra(EXTRA_MV_TEMPLATE))
         template = new Gson().fromJson(getIntent().getStringExtra(EXTRA_MV_TEMPLATE), ResponseMVTemplates.Templates.class);
    }
  }

  /**
   * Cancels the poll timer first so that no tick touches ads during teardown, releases the player,
   * then cancels the notification and destroys the ads. The cleanup sits in one try with an empty
   * catch, so an exception ends it silently and the remaining steps are skipped.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    if (timer != null) timer.cancel();
    c.a.h_2.c();
    releasePlayer();
    try {
      NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
      mNotificationManager.cancel(videodownloadnotificationid);
      if (playNativeAd != null) {
        playNativeAd.a();
        playNativeAd = null;
      }
      if (googleBannerAd != null)
        googleBannerAd.a();
      if (secondryNativeAd != null) {
        secondryNativeAd.a();
      }
      if (fbNativeAd != null)
        fbNativeAd.destroy();
      if (player != null)
        player.k();
      if (fbInterstitialAd != null)
        fbInterstitialAd.destroy();
      interstitialHelper = null;
    } catch (Exception e) {
    }
  }

  /**
   * Clears isPaused, calls googleBannerAd.d, then handles a deferred feedback action. If no
   * app-open ad is showing or loading, it runs handleAction, or showInterstitialAd when an earlier
   * resume deferred it; otherwise it sets interstitialPending and waits for a later resume.
   * pendingAction is cleared first, so handleAction takes its feedback branch.
   */
  @Override
  public void onResume() {
    super.onResume();
    isPaused = false;


    if (googleBannerAd != null)
      googleBannerAd.d();
    binding.imgPlayVideo.setVisibility(View.GONE);
    if (openFeedbackPending) {
      if (!AppOpenManager.isShowingAd && !AppOpenManager.isLoadingAd) {
        pendingAction = "";
        if (!interstitialPending) handleAction();
        else showInterstitialAd();
      } else interstitialPending = true;
    } else if (!shouldHideAd) binding.imgPlayVideo.setVisibility(View.GONE);

    if (skipFirstResume) skipFirstResume = false;
    else initPlayer();
  }

  /**
   * Releasing here saves playbackPosition, so the rebuild in onResume continues from it. isPaused
   * then steers the notifications, download results and handleAction while the activity is in the
   * background.
   */
  @Override
  public void onPause() {
    super.onPause();
    releasePlayer();
    isPaused = true;
    playerReady = false;
    if (googleBannerAd != null)
      googleBannerAd.c();
     }
  /**
   * Saves the position before releasing, and nulls both player and mediaSource, so initPlayer
   * builds a new player next time and playPausePlayer does nothing until then.
   */
  public final void releasePlayer(){
    if(player!=null)
    {
      playbackPosition = player.I0();
      player.k();
      player=null;
      mediaSource=null;
    }
  }

  /**
   * Returns true if either of two package names resolves through the package manager. Only a
   * NameNotFoundException on the first lookup leads to the second lookup, and any exception on the
   * second gives false.
   */
  public final boolean isFacebookInstalled() {
    try {
      activity.getPackageManager()
              .getApplicationInfo("com.facebook.katana", 0);
      return true;
    } catch (PackageManager.NameNotFoundException ignored) {
      try {
        activity.getPackageManager().getApplicationInfo("com.facebook.lite", 0);
        return true;
      } catch (Exception e) {
        return false;
      }
    }
  }


  /**
   * Returns false at the first permission that is not granted. Below API 23, with a null activity
   * or null array, or with an empty array, it returns true without checking anything.
   */
  public final boolean hasPermissions(String... permissions) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && activity != null && permissions != null) {
      for (String permission : permissions) {
        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
          return false;
        }
      }
    }
    return true;
  }

  /**
   * Ignores the request code and the results, and re-checks the storage permissions itself. If
   * they are now granted and no download is running, it starts one; a denial does nothing.
   */
  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    if (hasPermissions(AppUtils.storagePermissions)) {
      if (!isDownloading) startDownload();
    }
  }

  /**
   * The interval test is the same one pollTask uses: elapsed time over the duration minus 9500 ms.
   * A pending reward bypasses that test, but only templates with is_premium 0 get an ad here, so a
   * pending reward on a premium template goes to showRewardedAfterDelay. When no ad is shown and
   * no reward is pending, the method ends in handleAction.
   */
  public final void showInterstitialAd() {
    long currentTimePeriod = System.currentTimeMillis() - AdUtils.getLastAdDate(activity);
    boolean canShow = AdUtils.isAdShow(activity)
            && (currentTimePeriod > AdUtils.getAdDuration(activity) - 9500
            || pendingAction.equalsIgnoreCase("rewardedadshow"))
            && template.is_premium == 0;
    if (canShow) {
      if (!AdUtils.isAdNetworkFb(activity) || !MyUtil.canShowFacebookAds(activity)) {
        // A ready ad is shown and the method returns without calling handleAction; for a pending
        // reward, it is shown only while the premium dialog is up, and otherwise the method
        // returns silently. Setting AppOpenManager.isLoadingAd makes onResume defer a pending
        // feedback action while the flag stays set. Only shows without a pending reward reset the
        // last ad time.
        if (interstitialHelper != null && interstitialHelper.a()) {
          if (pendingAction.equalsIgnoreCase("rewardedadshow")) {
            if (premiumDialog == null || !premiumDialog.isShowing()) return;
            AppOpenManager.isLoadingAd = true;
            interstitialHelper.f();
            adLoading = false;
          } else {
            AppOpenManager.isLoadingAd = true;
            interstitialHelper.f();
            adLoading = false;
            AdUtils.saveLastAdDate(activity, System.currentTimeMillis());
          }
          return;
        } else {
          // With no ready ad, a pending reward takes the delayed path, and any other action falls
          // through to handleAction below.
          if (pendingAction.equalsIgnoreCase("rewardedadshow")) {
            showRewardedAfterDelay();
            return;
          }
        }
      } else {
        if (fbInterstitialAd != null && fbInterstitialAd.isAdLoaded()) {
          if (pendingAction.equalsIgnoreCase("rewardedadshow")) {
            if (premiumDialog == null || !premiumDialog.isShowing()) return;
            AppOpenManager.isLoadingAd = true;
            fbInterstitialAd.show();
            adLoading = false;
          } else {
            AppOpenManager.isLoadingAd = true;
            fbInterstitialAd.show();
            adLoading = false;
            AdUtils.saveLastAdDate(activity, System.currentTimeMillis());
          }
          return;
        } else {
          if (pendingAction.equalsIgnoreCase("rewardedadshow")) {
            showRewardedAfterDelay();
            return;
          }
        }
      }
    } else {
      if (pendingAction.equalsIgnoreCase("rewardedadshow")) {
        showRewardedAfterDelay();
        return;
      }
    }

    handleAction();
  }

  /**
   * Starts a new interstitial load on the chosen network, then after 5000 ms checks
   * rewardAdPending on the UI thread. If it is set and the premium dialog is still showing, the
   * dialog is dismissed and the reward is granted through handleAction with "rewardedadshow". new
   * Handler() binds to the calling thread's Looper, so callers must be on a thread that has one,
   * such as the UI thread.
   */
  public final void showRewardedAfterDelay() {
    if (!AdUtils.isAdNetworkFb(activity) || !isFacebookInstalled()) {
      m interstitialAdHelper =
              new m(this);
      interstitialAdHelper.d(AdUtils.getGInterPlayMvId(activity));
      runOnUiThread(new PlayMvAdLoadTask(this, interstitialAdHelper));
    } else {
      InterstitialAd interstitialAd =
              new InterstitialAd(activity, AdUtils.getFbInterPlayMvId(activity));
      runOnUiThread(new LoadPlayMvInterstitialTask(this, interstitialAd));
    }
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            if (rewardAdPending) {
              if (premiumDialog != null && premiumDialog.isShowing()) {
                premiumDialog.dismiss();
                pendingAction = "rewardedadshow";
                handleAction();
              }
            }
          }
        });
      }
    }, 5000L);
  }
}
