/*
 * Plays a 4K story template full screen and lets the user like, save and share it. onCreate reads
 * the template from the "video_object" JSON extra, then builds the player and the download dialog.
 * When ads are enabled it also starts a 500 ms timer that preloads an interstitial, and loads a
 * native ad for the dialog. Playback streams the template's webm URL until the file exists in the
 * app's Movies folder, then plays the local copy; onPause releases the player and later resumes
 * rebuild it. Saving runs startDownload, which shows progress in the dialog, or in a notification
 * while the screen is in the background. Back and share requests wait in pendingAction until
 * handlePendingAction or onResume runs them, after an interstitial when one is due.
 */
package com.jalvomex.storymaker.activity;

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
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import c.a.h_2;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.gson.Gson;
import com.jalvomex.storymaker.MyApplication;
import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.model.Response4KTemplates;
import com.jalvomex.storymaker.utils.AppOpenManager;
import com.jalvomex.storymaker.utils.InternetClient;
import com.jalvomex.storymaker.utils.InternetInterfaces;
import com.jalvomex.storymaker.utils.MyUtil;

import d.f.c_2;
import d.f.m.e_2;
import d.k.b.c.e2.b0;
import d.k.b.c.e2.g0;
import d.k.b.c.f1;
import d.k.b.c.h0;
import d.k.b.c.i2.q;
import d.k.b.c.j0;
import d.k.b.c.j2.c0;
import d.k.b.c.o1;
import d.k.b.e.a.m;
import d.k.b.e.a.u;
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
import app.listeners.PlayFourKCancelClickListener;
import app.listeners.PlayFourKCleanupTask;
import app.listeners.PlayFourKBackListener;
import app.listeners.PlayFourKProgressRunnable;
import app.listeners.PlayFourKShareListener;
import app.listeners.PlayFourKAdLoader;
import app.listeners.PlayFourKSetupRunnable;
import app.listeners.PlayFourKShareClick;
import app.listeners.PlayFourKClickListener;
import app.listeners.PlayFourKTogglePlayListener;
import app.listeners.PlayFourKIncrementCallback;
import app.listeners.PlayFourKNativeAdListener;
import app.listeners.PlayFourKBannerListener;
import app.story.core.activity.GmsNativeAdListener;
import app.ui.binding.ActivityPlay4kBinding;
import app.ui.binding.DownloadDialogBinding;
import app.util.AdUtils;
import app.util.FileUtils;
import app.util.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The activity keeps its state in public fields so that the listener classes it hands itself to
 * can read and change them.
 */
public class PlayFourKVideoActivity extends AppCompatActivity {

    /**
     * isDownloading is true from onSaveClicked until the download finishes or fails, and blocks
     * playback meanwhile. isPaused is true between onPause and onResume and decides whether
     * download state goes to a notification. isSaved mirrors whether the video file exists on
     * disk.
     */
    public boolean isDownloading = false, isPaused = false, isSaved = false;
    public Activity hostActivity;
    public ActivityPlay4kBinding viewBinding;
    public PlayerView playerView;
    public o1 player;
    public Response4KTemplates.Templates template;

    /**
     * One builder is reused for the progress, completion and failure notifications, all posted
     * under the template id, so each update replaces the previous one.
     */
    public NotificationCompat.Builder notificationBuilder;
    public DownloadDialogBinding dialogBinding;
    public Dialog downloadDialog;
    public InterstitialAd fbInterstitialAd;
    public m gmsInterstitialAd;
    public d.k.b.c.i2.m.a_2 dataSourceFactory;
    public b0 currentMediaSource;
    public k bannerAd;
    public NativeAd fbNativeAd;
    public UnifiedNativeAdView googleNativeAdView;
    public NotificationManagerCompat notificationManager;
    public boolean isOverlayEnabled = true;
    public Timer videoTimer;
    /**
     * isFirstResume lets the first onResume skip rebuilding the player that onCreate already
     * built. isPlaybackReady is set once the player reports ready and cleared in onPause.
     * isAdRequested stops the timer from requesting a second interstitial before one has been
     * shown.
     */
    public boolean isFirstResume = true, isPlaybackReady = false, isAdRequested = false;
    /**
     * Holds "share", "back" or an empty string; compared case-insensitively, and cleared before
     * the action runs so it cannot fire twice.
     */
    public String pendingAction = "";
    /**
     * Kept across player rebuilds: releasePlayer and pausing store into it, and
     * playPausePlayer(true) passes it back to the player.
     */
    public long playbackPosition = 0L;
    /**
     * Only set for hot templates whose intent carries "isNotification"; it makes back navigation
     * open HomeActivity before finishing.
     */
    public boolean openedFromNotification = false;

    // Preloads an interstitial shortly before the ad interval runs out.
    public TimerTask adTimerTask = new TimerTask() {
        // Runs on the Timer's own background thread, not the UI thread, which is why both ad
        // branches hand their loading to runOnUiThread.
        @Override
        public void run() {
            // Returns at once on every tick while AdUtils.isAdShow is false.
            if (!AdUtils.isAdShow(hostActivity)) return;
            long elapsed = System.currentTimeMillis() - AdUtils.getLastAdDate(hostActivity);
            // Preloading starts 9.5 s before the interval ends. Example: with an ad duration of
            // 60000 ms and the last ad 51000 ms ago, 51000 > 50500 and a request starts; at 50000
            // ms nothing happens. showInterstitialAd uses the same threshold, so the ad should be
            // loaded by the time it may be shown.
            if (elapsed > (AdUtils.getAdDuration(hostActivity) - 9500L) && !isAdRequested && !isPaused) {
                // Set before loading so later ticks skip this block; showInterstitialAd clears it
                // after showing an ad, which lets the next interval preload again.
                isAdRequested = true;
                if (AdUtils.isAdNetworkFb(hostActivity) && MyUtil.canShowFacebookAds(hostActivity)) {
                    // Placement ids come from the "PREF_STORY" preferences; the stored id is used
                    // only when it is non-null and non-empty, otherwise the default literal is
                    // passed.
                    String placementId = hostActivity.getSharedPreferences("PREF_STORY", Context.MODE_PRIVATE)
                            .getString("fbinter_play4k", "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");
                    fbInterstitialAd = new InterstitialAd(hostActivity, placementId != null && !placementId.isEmpty() ? placementId : "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");
                    // The ad object is created on the timer thread, but the load itself is handed
                    // to PlayFourKAdLoader on the UI thread.
                    runOnUiThread(new PlayFourKAdLoader(PlayFourKVideoActivity.this));
                } else if (AdUtils.isShowGoogleAd(hostActivity)) {
                    // The Google branch runs only when the Facebook branch did not apply and
                    // AdUtils.isShowGoogleAd allows it; its setup continues in
                    // PlayFourKSetupRunnable on the UI thread.
                    gmsInterstitialAd = new m(PlayFourKVideoActivity.this);
                    String placementId = hostActivity.getSharedPreferences("PREF_STORY", Context.MODE_PRIVATE)
                            .getString("glinter_play4k", "YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
                    gmsInterstitialAd.d(placementId != null && !placementId.isEmpty() ? placementId : "YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
                    runOnUiThread(new PlayFourKSetupRunnable(PlayFourKVideoActivity.this));
                }
            }
        }
    };

    /**
     * Static so that callbacks holding only the activity can call it; it is sent after a
     * successful download, with the request token and template id, and the response goes to
     * PlayFourKIncrementCallback.
     */
    public static void sendLikeRequest(PlayFourKVideoActivity activity) {
        // Nothing is sent without a network connection or when no template was read from the
        // intent.
        if (!AppUtils.isNetworkAvailable(activity.hostActivity) | activity.template == null) return;
        InternetClient.getClient(activity.hostActivity).create(InternetInterfaces.class)
                .likeTemplate(MyUtil.getRequestToken(), activity.template.getId())
                .enqueue(new PlayFourKIncrementCallback(activity));
    }

    /** The listener of a 4K download; PlayFourKCleanupTask reaches the screen through it. */
    public abstract class DownloadCallback implements c_2 {
        /**
         * Captures the outer activity so code that receives only the callback object can still
         * reach the screen.
         */
        public final PlayFourKVideoActivity activity = PlayFourKVideoActivity.this;
    }

    /**
     * Shows the download dialog, pauses playback and downloads the template's file, switching the
     * save button to "Saved" and opening the share sheet on success. Needs template, hostActivity,
     * dialogBinding and downloadDialog to be set, which onCreate does.
     */
    public final void startDownload() {
        // Tapping the notification reopens this activity with the same template JSON plus
        // "isDownloadNotification", so the screen can be rebuilt from the intent alone.
        Intent intent = new Intent(this, getClass());
        intent.putExtra("video_object", new Gson().toJson(template));
        intent.putExtra("isDownloadNotification", true);
        // SINGLE_TOP together with CLEAR_TOP brings an existing instance of this screen to the top
        // instead of stacking a new copy on it.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The template id is the request code, so each template gets its own PendingIntent.
        // FLAG_CANCEL_CURRENT replaces an earlier one for the same id, along with its extras;
        // FLAG_IMMUTABLE is required when targeting Android 12 or later.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                this,
                template.getId(),
                intent,
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );

        // Kept in a field because the progress and result callbacks post and cancel notifications
        // through it later.
        notificationManager = NotificationManagerCompat.from(this);
        // Notification channels exist only from Android O; on older versions NotificationCompat
        // ignores the channel id given to the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "downloader_channel";
            CharSequence channelName = getString(R.string.app_name);
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);

            NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            if (mNotificationManager != null) {
                mNotificationManager.createNotificationChannel(notificationChannel);
            }
        }

        notificationBuilder = new NotificationCompat.Builder(this, "downloader_channel");
        notificationBuilder.setContentIntent(pendingIntent);
        // Ongoing and not auto-cancelled, so the progress notification can't be swiped away; the
        // success and failure paths reverse both settings.
        notificationBuilder.setOngoing(true);
        notificationBuilder.setColor(getResources().getColor(R.color.colorPrimary));
        notificationBuilder.setAutoCancel(false);

        notificationBuilder.setSmallIcon(android.R.drawable.stat_sys_download);
        notificationBuilder.setContentTitle("Downloading - " + template.getTitle());
        notificationBuilder.setContentText("0%");
        // Posted only while the screen is in the background; in the foreground the dialog shows
        // progress instead.
        if (isPaused)
            notificationManager.notify(template.getId(), notificationBuilder.build());


        // Pauses and stores the current position; because isDownloading is already true, later
        // play requests also pause until the download ends.
        playPausePlayer(false);
        // The dialog's ad area is filled from whichever native ad was preloaded in onCreate, and
        // hidden when ads, the download native ad, or a usable network are off.
        if (AdUtils.isAdShow(hostActivity) && AdUtils.isDownloadNative(hostActivity)) {
            if (AdUtils.isAdNetworkFb(hostActivity) && MyUtil.canShowFacebookAds(hostActivity)) {
                if (fbNativeAd != null && fbNativeAd.isAdLoaded()) {
                    populateFacebookAd(fbNativeAd, dialogBinding.adContainer);
                }
            } else if (googleNativeAdView != null && AdUtils.isShowGoogleAd(hostActivity)) {
                // A view can have only one parent, so the Google native view is detached from its
                // previous container before being added; otherwise a second download would throw
                // when adding it.
                if (googleNativeAdView.getParent() != null)
                    ((ViewGroup) googleNativeAdView.getParent()).removeView(googleNativeAdView);
                dialogBinding.adContainer.addView(googleNativeAdView);
                // The ad area is made visible only once bannerAd has been set; the native view is
                // added either way.
                if (bannerAd != null) {
                    dialogBinding.adLayout.setVisibility(View.VISIBLE);
                } else {
                    dialogBinding.adLayout.setVisibility(View.GONE);
                }
            } else {
                dialogBinding.adLayout.setVisibility(View.GONE);
            }
        } else {
            dialogBinding.adLayout.setVisibility(View.GONE);
        }
        downloadDialog.show();
        // PlayFourKProgressRunnable runs one second after the dialog is shown.
        new Handler().postDelayed(new PlayFourKProgressRunnable(this), 1000);

        // The dialog is already on screen at this point; without a network only a toast is shown
        // and no download starts.
        if (AppUtils.isNetworkAvailable(hostActivity)) {
            String downloadUrl = template.getDownload_url();
            String saveDirectory = getVideoDirectory(hostActivity);
            String fileName = template.getVideo();

            // The file lands at getVideoDirectory plus template.getVideo(), the same path
            // isVideoDownloaded, shareVideo and the failure cleanup build.
            e_2 downloadRequest = new e_2(downloadUrl, saveDirectory, fileName);
            d.f.m.a_2 downloader = new d.f.m.a_2(downloadRequest);
            downloader.n = new d.f.f_2() {
                @Override
                public void a() {

                }
            };
            downloader.o = new d.f.d_2() {
                @Override
                public void a(d.f.a_2 anError) {

                }
            };
            downloader.p = new d.f.b_2() {
                @Override
                public void a() {

                }
            };
            downloader.l = new d.f.e_2() {
                @Override
                public void a(final d.f.g_2 progress) {
                    // Progress callbacks hop to the UI thread because they touch the dialog's
                    // progress bar and the notification manager.
                    PlayFourKVideoActivity.this.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {

                            // The product is taken before dividing, so the result is a whole
                            // percent rounded down: k = 2,990,000 and l = 10,000,000 give
                            // 299,000,000 / 10,000,000 = 29.
                            long progressPercent = (progress.k * 100 / progress.l);

                            // Values of 5 or less leave the dialog's bar unchanged; 6 and above
                            // are shown.
                            if (progressPercent > 5) {
                                dialogBinding.progressBar.setProgress((int) progressPercent);
                            }
                            // In the background each tick updates the notification text and bar;
                            // in the foreground each tick calls cancelAll, which removes every
                            // notification of this app, not just this template's.
                            if (isPaused) {
                                notificationBuilder.setContentText(progressPercent + "%");
                                notificationBuilder.setProgress(100, (int) progressPercent, false);
                                notificationManager.notify(template.getId(), notificationBuilder.build());
                            } else {
                                notificationManager.cancelAll();
                            }
                        }
                    });
                }
            };

            // a() below runs when the download completes and b() when it fails; both move their
            // work onto the UI thread before touching views.
            downloader.d(new DownloadCallback() {
                @Override
                public void a() {

                    PlayFourKVideoActivity.this.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            try {
                                isDownloading = false;

                                // The dialog is dismissed only while it is showing and the
                                // activity is not finishing.
                                if (downloadDialog != null && downloadDialog.isShowing() && !hostActivity.isFinishing()) {
                                    downloadDialog.dismiss();
                                }
                                isDownloading = false;

                                // A successful save also sends a like for the template to the
                                // server, separate from the local like toggle in onCreate.
                                sendLikeRequest(PlayFourKVideoActivity.this);
                                isSaved = true;
                                viewBinding.ivSave.setImageResource(R.drawable.ic_green_tick_right);
                                viewBinding.tvSave.setText("Saved");
                                // The file now exists, so shareVideo opens the share chooser
                                // straight away.
                                shareVideo();
                                pendingAction = "";

                                h_2.c();
                                h_2.e(5);
                                h_2.A();

                                // A zero delay still queues the notification change behind the
                                // current UI-thread work rather than running it inline.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                        runOnUiThread(new Runnable() {

                                            @Override
                                            public void run() {
                                                // In the background the progress notification
                                                // becomes a dismissible "Download Complete" entry;
                                                // in the foreground only this template's
                                                // notification is removed.
                                                if (isPaused) {
                                                    notificationBuilder.setSmallIcon(R.drawable.ic_download_correct);
                                                    notificationBuilder.setColor(getResources().getColor(R.color.green_dark));
                                                    notificationBuilder.setOngoing(false);
                                                    notificationBuilder.setAutoCancel(true);
                                                    notificationBuilder.setContentTitle("Download Complete");
                                                    notificationBuilder.setContentText(template.getTitle());
                                                    notificationBuilder.setProgress(0, 0, false);
                                                    notificationManager.notify(template.getId(), notificationBuilder.build());
                                                } else {
                                                    notificationManager.cancel(template.getId());
                                                }
                                            }
                                        });
                                    }
                                }, 0);
                            } catch (Exception e) {
                            }
                        }
                    });
                }

                @Override
                public void b(d.f.a_2 anError) {
                    // Receives the callback object itself, whose activity field gives the cleanup
                    // task the screen.
                    PlayFourKVideoActivity.this.runOnUiThread(new PlayFourKCleanupTask(this));

                    PlayFourKVideoActivity.this.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            Toast.makeText(PlayFourKVideoActivity.this, "Failed to download!", Toast.LENGTH_SHORT).show();
                            isDownloading = false;

                            // The partly written file is deleted so that isVideoDownloaded, which
                            // only checks existence, does not treat a failed download as saved.
                            File partialFile = new File(getVideoDirectory(hostActivity) + template.getVideo());
                            if (partialFile.exists()) partialFile.delete();

                            h_2.c();
                            h_2.e(5);
                            h_2.A();

                            // Mirrors the success path: a dismissible failure notification in the
                            // background; in the foreground cancelAll removes all of the app's
                            // notifications.
                            if (isPaused) {
                                notificationBuilder.setSmallIcon(R.drawable.ic_close_2);
                                notificationBuilder.setColor(getResources().getColor(R.color.colorPrimary));
                                notificationBuilder.setOngoing(false);
                                notificationBuilder.setAutoCancel(true);
                                notificationBuilder.setContentTitle("Failed to Download");
                                notificationBuilder.setContentText(template.getTitle());
                                notificationBuilder.setProgress(0, 0, false);
                                notificationManager.notify(template.getId(), notificationBuilder.build());
                            } else {
                                notificationManager.cancelAll();
                            }
                        }
                    });
                }
            });
        } else {
            AppUtils.showToast(hostActivity, "No internet connection!");
        }
        // Attached after the download starts and replaced on each call, so the cancel button
        // always acts on the most recent download.
        dialogBinding.cancelButton.setOnClickListener(new PlayFourKCancelClickListener(this));
    }

    /**
     * Reached from the save button and from permission results. An unsaved template starts a
     * download when online; an already saved one only shows an interstitial if due.
     */
    public final void onSaveClicked() {
        if (!isSaved) {
            if (AppUtils.isNetworkAvailable(hostActivity)) {
                // Set before startDownload so that its playPausePlayer(false) and the player's
                // ready callback keep playback paused.
                isDownloading = true;

                String downloadUrl = template.getDownload_url();
                String fileName = template.getVideo();


                startDownload();
            } else
                AppUtils.showToast(hostActivity, "No internet connection!");
        } else {
            // With pendingAction usually empty, showInterstitialAd either shows an ad or does
            // nothing further.
            int utilValue = MyUtil.logLevel;
            showInterstitialAd();
        }

    }

    /**
     * Builds the player once and always replaces the media source, so onCreate and every later
     * onResume go through it. On each call it picks the local file when it exists and the stream
     * otherwise, so a finished download is played from disk after the next resume.
     */
    public final void initializePlayer() {
        // The player, listeners and click toggle are created only when releasePlayer has cleared
        // the field or none exists yet.
        if (player == null) {
            d.k.b.c.h2.k.g(true);
            h0.a(1000, 0, "bufferForPlaybackMs", "0");
            h0.a(5000, 0, "bufferForPlaybackAfterRebufferMs", "0");
            h0.a(5000, 1000, "minBufferMs", "bufferForPlaybackMs");
            h0.a(5000, 5000, "minBufferMs", "bufferForPlaybackAfterRebufferMs");
            h0.a(50000, 5000, "maxBufferMs", "minBufferMs");

            j0 renderersFactory = new j0(hostActivity);
            renderersFactory.b = 2;
            o1.b_2 playerBuilder = new o1.b_2(hostActivity, renderersFactory, new d.k.b.c.z1.f_2());

            d.k.b.c.h2.k.g(true);
            q allocator = new q(true, 65536);
            h0 loadControl = new h0(allocator, 5000, 50000, 1000, 5000, -1, false, 0, false);

            d.k.b.c.h2.k.g(!playerBuilder.o);
            playerBuilder.f = loadControl;

            player = playerBuilder.a();
            playerView.setPlayer(player);
            playerView.setBackgroundColor(Color.BLACK);
            playerView.setUseController(false);
            // A tap anywhere on the player area toggles playback through
            // PlayFourKTogglePlayListener, since the built-in controller is turned off on the line
            // above.
            viewBinding.playerContainer.setOnClickListener(new PlayFourKTogglePlayListener(this));

            player.v0(new f1.a_2() {

                @Override
                public void g(boolean playWhenReady, int playbackState) {
                    // Value 4 resets the position to 0 and asks to play, so the clip starts over;
                    // value 2 shows the spinner; value 3 hides the spinner and play icon and marks
                    // playback ready; value 1 hides the spinner.
                    if (playbackState == 4) {
                        viewBinding.progressBar.setVisibility(View.GONE);
                        playbackPosition = 0;
                        playPausePlayer(true);
                    } else if (playbackState == 2) {
                        viewBinding.progressBar.setVisibility(View.VISIBLE);
                    } else if (playbackState == 3) {
                        viewBinding.progressBar.setVisibility(View.GONE);
                        viewBinding.imgPlayVideo.setVisibility(View.GONE);
                        isPlaybackReady = true;
                        playerView.setBackgroundColor(Color.BLACK);
                        // A player rebuilt while the screen is in the background or a download
                        // runs would otherwise keep playing once ready, so it is paused
                        // immediately.
                        if (isPaused || isDownloading) {
                            playPausePlayer(false);
                        }
                    } else if (playbackState == 1) {
                        playerView.setBackgroundColor(Color.BLACK);
                        viewBinding.progressBar.setVisibility(View.GONE);
                    }
                }
            });

            // Starts from playbackPosition, which releasePlayer stored, so a resumed screen
            // continues where it stopped instead of at 0.
            playPausePlayer(true);
        }

        b0 mediaSource;
        // Remote playback wraps dataSourceFactory together with the folder from
        // FileUtils.getVideoCache in f_2; the local file uses dataSourceFactory alone.
        if (!isVideoDownloaded()) {
            Uri uri = Uri.parse(template.getVideo_url_webm());
            d.k.b.c.i2.h0.f_2 cacheFactory = new d.k.b.c.i2.h0.f_2(FileUtils.getVideoCache(hostActivity), dataSourceFactory);

            // c0.B decides the factory: 2 gets an HlsMediaSource with h set, 3 uses g0.b_2, and
            // any other value throws IllegalStateException, which propagates out of onCreate or
            // onResume.
            int type = c0.B(uri, null);
            switch (type) {
                case 2:
                    HlsMediaSource.Factory factory = new HlsMediaSource.Factory(cacheFactory);
                    factory.h = true;
                    mediaSource = factory.createMediaSource(uri);
                    break;

                case 3:
                    mediaSource = new g0.b_2(cacheFactory).a(uri);
                    break;

                default:
                    throw new IllegalStateException("Unsupported type: " + type);
            }

        } else {
            File file = new File(getVideoDirectory(hostActivity) + template.getVideo());
            Uri uri = Uri.fromFile(file);
            int type = c0.B(uri, null);
            switch (type) {
                case 2:
                    HlsMediaSource.Factory factory = new HlsMediaSource.Factory(dataSourceFactory);
                    factory.h = true;
                    mediaSource = factory.createMediaSource(uri);
                    break;
                case 3:
                    mediaSource = new g0.b_2(dataSourceFactory).a(uri);
                    break;
                default:
                    throw new IllegalStateException("Unsupported type: " + type);
            }
        }
        // Kept alongside the player and cleared with it in releasePlayer.
        currentMediaSource = mediaSource;
        player.j(mediaSource, false);
    }

    /**
     * Opens the system share chooser for the downloaded file and does nothing when the file is
     * missing.
     */
    public final void shareVideo() {
        pendingAction = "";
        File file = new File(getVideoDirectory(hostActivity) + template.getVideo());
        if (file.exists()) {
            Intent intent = new Intent();
            intent.setType("video/*");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_SEND);
            File storagePath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).toString());
            storagePath.mkdirs();
            // FileProvider.getUriForFile throws IllegalArgumentException if the file lies outside
            // the paths configured for this authority.
            Uri uri = FileProvider.getUriForFile(hostActivity, "com.jalvomex.storymaker.provider", file);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            AppOpenManager.showOnStart = false;
            // Request code 100 is what onActivityResult checks to show an interstitial after the
            // user returns from sharing.
            hostActivity.startActivityForResult(Intent.createChooser(intent, hostActivity.getResources().getString(R.string.app_name_main)), 100);
        } else {
            int utilValue = MyUtil.logLevel;
        }
    }

    /**
     * Sets up the window, reads the template, wires the buttons, builds the player and the
     * download dialog, and starts ad loading. Later code assumes a template was read here, since
     * template.getIs_hot() is called right after parsing.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features and flags are set before setContentView, as requestWindowFeature must be
        // called before content is added.
        requestWindowFeature(1);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        getWindow().setAttributes(layoutParams);
        // Most helpers read hostActivity, so it is set before any of them run; hasPermissions is
        // the only one that handles it being null.
        hostActivity = this;
        dataSourceFactory = MyApplication.getInstance().buildDataSourceFactory(null);
        viewBinding = ActivityPlay4kBinding.inflate(LayoutInflater.from(hostActivity));
        setContentView(viewBinding.getRoot());
        playerView = viewBinding.videoPlayview;
        // The same "video_object" key is written by startDownload's notification intent, so a
        // reopened screen rebuilds the same template.
        if (getIntent() != null && getIntent().hasExtra("video_object")) {
            template = new Gson().fromJson(getIntent().getStringExtra("video_object"), Response4KTemplates.Templates.class);
        }
        // The "isNotification" extra is read only for hot templates, and a true value is logged as
        // "story_notification_click".
        if (template.getIs_hot() && getIntent() != null && getIntent().hasExtra("isNotification")) {
            openedFromNotification = getIntent().getBooleanExtra("isNotification", false);
            if (openedFromNotification) {
                MyUtil.logEvent(hostActivity, "story_notification_click");
            }
        }
        // The heart reflects whether AppUtils.containsId finds the template id in the stored
        // likes; without a template the button is hidden.
        if (template != null) {
            if (AppUtils.containsId(this, template.getId())) {
                viewBinding.ivLike.setImageResource(R.drawable.ic_heart_fill_red);
            } else {
                viewBinding.ivLike.setImageResource(R.drawable.ic_heart_border_white);
            }
        } else {
            viewBinding.ivLike.setVisibility(View.GONE);
        }
        viewBinding.ivLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.playSound(PlayFourKVideoActivity.this, R.raw.sound_wave);
                // Toggles only the locally stored like list through AdUtils; no server request is
                // made here.
                if (AppUtils.containsId(PlayFourKVideoActivity.this, template.getId())) {
                    AdUtils.removeLikedVideo(hostActivity, template.getId());
                    viewBinding.ivLike.setImageResource(R.drawable.ic_heart_border_white);
                } else {
                    AdUtils.addLikedVideo(hostActivity, template.getId());
                    viewBinding.ivLike.setImageResource(R.drawable.ic_heart_fill_red);
                }
            }
        });
        viewBinding.imgback.setOnClickListener(new PlayFourKBackListener(this));
        viewBinding.llSave.setOnClickListener(new PlayFourKShareClick(this));
        viewBinding.llShare.setOnClickListener(new PlayFourKShareListener(this));

        // A file already on disk marks the template saved, so the save button goes straight to the
        // interstitial branch of onSaveClicked.
        isSaved = isVideoDownloaded();
        if (isSaved) {
            viewBinding.ivSave.setImageResource(R.drawable.ic_green_tick_right);
            viewBinding.tvSave.setText("Saved");
        }

        // Clicks cannot be delivered before onCreate returns, so the dialog built below exists by
        // the time the save listener can call startDownload.
        initializePlayer();

        dialogBinding = DownloadDialogBinding.inflate(LayoutInflater.from(hostActivity));
        downloadDialog = new Dialog(hostActivity, R.style.DownloadDialog);
        // Not cancelable, so back and outside taps leave it open; it closes only through code or
        // the cancel button's listener.
        downloadDialog.setCancelable(false);
        downloadDialog.setContentView(dialogBinding.rootLayout);

        if (AdUtils.isAdShow(hostActivity)) {
            videoTimer = new Timer("PlayVideoActivity");
            // First check after 500 ms, then every 500 ms until onDestroy cancels the timer. A
            // TimerTask can be scheduled only once, so this relies on onCreate running once per
            // activity instance.
            videoTimer.schedule(adTimerTask, 500L, 500L);

            // The native ad is loaded only for unsaved templates, because only a download opens
            // the dialog that shows it.
            if (!isSaved) {
                String placementId;
                // Inflated whatever the network, since startDownload checks googleNativeAdView for
                // null before using it.
                googleNativeAdView = (UnifiedNativeAdView) hostActivity.getLayoutInflater().inflate(R.layout.native_ad_google_save, null);
                if (AdUtils.isDownloadNative(hostActivity)) {
                    if (AdUtils.isAdNetworkFb(hostActivity) && MyUtil.canShowFacebookAds(hostActivity)) {
                        placementId = AdUtils.getFbNativeId(hostActivity);
                        fbNativeAd = new NativeAd(hostActivity, placementId);
                        PlayFourKNativeAdListener adListener = new PlayFourKNativeAdListener(this);
                        fbNativeAd.loadAd(fbNativeAd.buildLoadAdConfig().withAdListener(adListener).build());
                    } else if (AdUtils.isShowGoogleAd(hostActivity)) {
                        // Builds the Google native ad loader for the download dialog and requests an ad.
                        placementId = AdUtils.getGoogleNativeId(hostActivity);
                        // Stays null if building the loader fails, and the request further down is
                        // then skipped.
                        d.k.b.e.a.e_2 adLoader = null;
                        Context context = hostActivity;
                        d.k.b.e.a.z.a_2.o(context, "context cannot be null");
                        sm2 adContext = hn2.a.c;
                        eb eButton = new eb();
                        sn2 adLoaderBuilder = (sn2) new dn2(adContext, context, placementId, eButton).b(context, false);
                        GmsNativeAdListener googleAdListener = new GmsNativeAdListener(this);

                        // Each builder step has its own try, so a RemoteException is logged and
                        // the remaining steps still run.
                        try {
                            adLoaderBuilder.O6(new u5(googleAdListener));
                        } catch (RemoteException e) {
                            d.k.b.e.a.z.a_2.Y2("Failed to add google native ad listener", e);
                        }
                        u.a_2 vo = new u.a_2();
                        vo.a = false;
                        u videoOptions = vo.a();
                        d.k.b.e.a.x.d_2.a_2 nativeAdOptions = new d.k.b.e.a.x.d_2.a_2();
                        nativeAdOptions.e = videoOptions;
                        d.k.b.e.a.x.d_2 adOptions = nativeAdOptions.a();
                        try {
                            adLoaderBuilder.X1(new d.k.b.e.f.a.a3(adOptions));
                        } catch (RemoteException e) {
                            d.k.b.e.a.z.a_2.Y2("Failed to specify native ad options", e);
                        }
                        PlayFourKBannerListener loadListener = new PlayFourKBannerListener(this);
                        try {
                            adLoaderBuilder.u6(new zl2(loadListener));
                        } catch (RemoteException e) {
                            d.k.b.e.a.z.a_2.Y2("Failed to set AdListener.", e);
                        }
                        try {
                            adLoader = new d.k.b.e.a.e_2(context, adLoaderBuilder.K1());
                        } catch (RemoteException e) {
                            d.k.b.e.a.z.a_2.R2("Failed to build AdLoader.", e);
                        }
                        sp2 requestBuilder = new sp2();
                        requestBuilder.d.add("YOUR_TEST_DEVICE_ID");
                        pp2 adRequest = new pp2(requestBuilder);
                        try {
                            if (adLoader != null) adLoader.b.z1(fm2.a(adLoader.a, adRequest));
                        } catch (RemoteException e) {
                            d.k.b.e.a.z.a_2.R2("Failed to load ad.", e);
                        }
                    }
                }
            }
        }

        // Without a network the retry overlay is shown, and its button is handled by
        // PlayFourKClickListener.
        if (!AppUtils.isNetworkAvailable(hostActivity)) {
            viewBinding.llnointernet.contentLayout.setVisibility(View.VISIBLE);
            viewBinding.llnointernet.cardTryAgain.setOnClickListener(new PlayFourKClickListener(this));
        }
    }

    /**
     * Stops the ad timer and releases the player and ads when the screen goes away.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        int utilValue = MyUtil.logLevel;
        h_2.c();
        h_2.e(5);
        h_2.A();

        // Releasing first stores the last position and frees the player before ads are torn down.
        releasePlayer();
        if (videoTimer != null) {
            videoTimer.cancel();
            videoTimer = null;
        }
        // Any exception in this block is swallowed, and the steps after the failing one are
        // skipped.
        try {
            NotificationManager notificationManager = ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE));
            // Removes this template's download notification along with the screen.
            notificationManager.cancel(template.getId());
            if (bannerAd != null) {
                bannerAd.a();
                bannerAd = null;
            }
            if (fbInterstitialAd != null) {
                fbInterstitialAd.destroy();
                fbInterstitialAd = null;
            }
            gmsInterstitialAd = null;
        } catch (Exception e) {
        }
    }

    /**
     * The player is released on every pause and rebuilt in onResume; isPaused also sends download
     * progress to the notification.
     */
    @Override
    public void onPause() {
        super.onPause();
        releasePlayer();
        isPaused = true;
        isPlaybackReady = false;
        int utilValue = MyUtil.logLevel;
    }

    /**
     * Does nothing when no player exists, so repeated calls from onPause and onDestroy are
     * harmless.
     */
    public final void releasePlayer() {
        if (player != null) {
            // The value is stored before the player is dropped, so initializePlayer and
            // playPausePlayer can resume from it.
            playbackPosition = player.I0();
            player.k();
            player = null;
            currentMediaSource = null;
            int utilValue = MyUtil.logLevel;
        }
    }

    /**
     * Returns the Movies subfolder named by app_name_main, creating it on each call if absent. It
     * ends with a separator so callers append template.getVideo() directly, e.g. "<Movies>/<app
     * name>/" + "clip.mp4".
     */
    public final String getVideoDirectory(Context context) {
        String rootFilePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).toString();

        File file = new File(rootFilePath + File.separator + context.getResources().getString(R.string.app_name_main));

        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath() + File.separator;
    }

    /**
     * Any value other than "share" or "back", including the empty string, does nothing.
     */
    public final void handlePendingAction() {
        if (pendingAction.equalsIgnoreCase("share")) {
            pendingAction = "";
            shareVideo();
        } else if (pendingAction.equalsIgnoreCase("back")) {
            pendingAction = "";
            // When this screen was opened from a notification or is the only activity in its task,
            // HomeActivity is started before finishing so leaving the screen does not close the
            // app.
            if (openedFromNotification || isTaskRoot()) {
                pendingAction = "";
                Intent intent = new Intent(hostActivity, HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
            finish();
        }
    }

    /**
     * Returns false at the first permission not granted; below Android M, with hostActivity null,
     * or with no permissions given, it returns true.
     */
    public final boolean hasPermissions(String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && hostActivity != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(hostActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Only the file's existence is checked; template and hostActivity must already be set.
     */
    public final boolean isVideoDownloaded() {
        String videoPath = getVideoDirectory(hostActivity) + template.getVideo();
        return new File(videoPath).exists();
    }

    /**
     * Fills the Facebook native layout from nad and places it as the only child of adView.
     */
    public final void populateFacebookAd(NativeAd nad, RelativeLayout adView) {
        NativeAdLayout smallnativeAdView = (NativeAdLayout) hostActivity.getLayoutInflater()
                .inflate(R.layout.native_ad_fb_save, null);

        // Any earlier registration of nad is dropped before it is registered with the newly
        // inflated views, since the same ad can be shown on each download.
        nad.unregisterView();

        LinearLayout adChoicesContainer = smallnativeAdView.findViewById(R.id.ad_choices_container);
        LinearLayout adUnit = smallnativeAdView.findViewById(R.id.native_ad_unit);
        AdOptionsView adOptionsView = new AdOptionsView(hostActivity, nad, smallnativeAdView);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        MediaView nativeAdIcon = smallnativeAdView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = smallnativeAdView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = smallnativeAdView.findViewById(R.id.native_ad_media);
        TextView nativeAdBody = smallnativeAdView.findViewById(R.id.native_ad_body);
        TextView nativeAdSocialContext = smallnativeAdView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = smallnativeAdView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = smallnativeAdView.findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(nad.getAdvertiserName());
        nativeAdBody.setText(nad.getAdBodyText());
        nativeAdSocialContext.setText(nad.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // there is no call to action.
        nativeAdCallToAction.setVisibility(nad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nad.getAdCallToAction());
        sponsoredLabel.setText(nad.getSponsoredTranslation());
        // Only the title and call-to-action button are registered as clickable.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // A failed registration is only printed; the ad views are still shown.
        try {
            nad.registerViewForInteraction(adUnit, nativeAdMedia, nativeAdIcon, clickableViews);
        } catch (Exception e) {
            e.printStackTrace();
        }

        adUnit.setVisibility(View.VISIBLE);

        smallnativeAdView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT));

        adView.removeAllViews();
        adView.addView(smallnativeAdView);
        smallnativeAdView.bringToFront();
    }

    /**
     * Handles the return from the share chooser started in shareVideo.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Tries Facebook first, then Google. Unlike showInterstitialAd, no interval check is made
        // here and the last ad time is left unchanged.
        if (requestCode == 100 && AdUtils.isAdShow(hostActivity)) {
            if (fbInterstitialAd != null && fbInterstitialAd.isAdLoaded()) {
                AppOpenManager.isLoadingAd = true;
                fbInterstitialAd.show();
            } else if (gmsInterstitialAd != null && gmsInterstitialAd.a()) {
                AppOpenManager.isLoadingAd = true;
                gmsInterstitialAd.f();
            }
        }
    }

    /**
     * super.onBackPressed is not called, so the screen closes only when handlePendingAction runs
     * the "back" action.
     */
    @Override
    public void onBackPressed() {
        pendingAction = "back";
        showInterstitialAd();
    }

    /**
     * Accepts any request code; a save is restarted only when all storage permissions are now
     * granted and no download is already running.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (hasPermissions(AppUtils.storagePermissions)) {
            if (!isDownloading)
                onSaveClicked();
        }
    }

    /**
     * Clears isPaused so download progress returns to the dialog, and rebuilds the player that
     * onPause released.
     */
    @Override
    public void onResume() {
        super.onResume();
        isPaused = false;
        viewBinding.imgPlayVideo.setVisibility(View.GONE);
        if (!isOverlayEnabled)
            viewBinding.imgPlayVideo.setVisibility(View.GONE);

        // The first resume follows onCreate, which already built the player, so the rebuild is
        // skipped only that once.
        if (isFirstResume) {
            isFirstResume = false;
        } else {
            initializePlayer();
        }

        // A share requested while the screen was away runs once it is back in front.
        if (pendingAction.equalsIgnoreCase("share")) {
            pendingAction = "";
            shareVideo();
        }
    }

    /**
     * Pausing stores the player's position in playbackPosition, so the next play passes it back to
     * a(). While a download runs, the pause branch is taken even when play is true.
     */
    public void playPausePlayer(boolean play) {
        if (player != null) {
            if (play && !isDownloading) {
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
     * Shows an interstitial when one is due and loaded; otherwise runs the pending action at once.
     */
    public final void showInterstitialAd() {
        long elapsed = System.currentTimeMillis() - AdUtils.getLastAdDate(hostActivity);
        // Example: with an ad duration of 30000 ms, an ad is offered only once 20500 ms have
        // passed since the last one; before that, or with ads off, handlePendingAction runs
        // immediately.
        if (!AdUtils.isAdShow(hostActivity) || elapsed <= (AdUtils.getAdDuration(hostActivity) - 9500L)) {
            handlePendingAction();
            return;
        }

        // When Facebook is the chosen network but its ad is not loaded, the Google ad is not tried
        // and control falls through to handlePendingAction.
        if (AdUtils.isAdNetworkFb(hostActivity) && MyUtil.canShowFacebookAds(hostActivity)) {
            if (fbInterstitialAd != null
                    && fbInterstitialAd.isAdLoaded()) {
                AppOpenManager.isLoadingAd = true;
                fbInterstitialAd.show();
                // Clearing the flag and saving the time restart the interval, so the timer
                // preloads the next ad about 9.5 s before it ends.
                isAdRequested = false;
                AdUtils.saveLastAdDate(hostActivity, System.currentTimeMillis());
                // Returns without running handlePendingAction, so the pending action stays in
                // pendingAction after an ad is shown.
                return;
            }
        } else if (gmsInterstitialAd != null && gmsInterstitialAd.a()) {
            AppOpenManager.isLoadingAd = true;
            gmsInterstitialAd.f();
            isAdRequested = false;
            AdUtils.saveLastAdDate(hostActivity, System.currentTimeMillis());
            return;
        }
        handlePendingAction();
    }
}
