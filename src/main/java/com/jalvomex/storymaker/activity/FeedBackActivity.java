/*
 * Edits reach this screen through FeedBackBroadcastReceiver and the click listeners, which share
 * its public fields; flagChanges marks the last render as stale. Preview and export both end in
 * proceedAfterAd, which reuses exportedFilePath when it can and otherwise calls startVideoExport.
 * That method builds the arguments with buildCommand, runs FFmpeg asynchronously and passes the
 * outcome to FeedBackExecuteCallback, while isExported blocks playback and picture changes. The
 * watermark path runs showRemoveWatermarkDialog, a rewarded ad or a substitute interstitial, then
 * returns to proceedAfterAd. The preview player is released in onPause and rebuilt in onResume
 * from playbackPosition, and a notification reports progress while the editor is away.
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
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.facebook.ads.AdSize;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.jalvomex.storymaker.MyApplication;
import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.model.FeedBackImages;
import com.jalvomex.storymaker.model.FeedBackStaticInputs;
import com.jalvomex.storymaker.model.ResponseFeedBack;
import com.jalvomex.storymaker.model.ResponseMVTemplates;
import com.jalvomex.storymaker.utils.AppOpenManager;
import com.jalvomex.storymaker.utils.InternetClient;
import com.jalvomex.storymaker.utils.InternetInterfaces;
import com.jalvomex.storymaker.utils.MyUtil;

import app.adapter.FeedbackImagesAdapter;
import app.listeners.FeedBackIncrementCallback;
import app.listeners.ExportClickListener;
import app.listeners.FFmpegLogCallback;
import app.listeners.EncodingProgressCallback;
import app.listeners.FeedBackAdListener;
import app.listeners.FeedBackAdLoadRunnable;
import app.listeners.FeedBackAdLoader;
import app.listeners.FeedBackAnimClickListener;
import app.listeners.FeedBackBannerAdListener;
import app.listeners.FeedBackBannerListener;
import app.listeners.FeedBackBroadcastReceiver;
import app.listeners.FeedBackCallbackHandler;
import app.listeners.FeedBackDelayedTask;
import app.listeners.FeedBackDialogDismissListener;
import app.listeners.FeedBackDismissListener;
import app.listeners.FeedBackExecuteCallback;
import app.listeners.FeedBackInterstitialRunnable;
import app.listeners.FeedBackMusicClickListener;
import app.listeners.FeedBackNativeAdListener;
import app.listeners.FeedBackFacebookNativeAdListener;
import app.listeners.FeedBackPlayClickListener;
import app.listeners.FeedBackExitDialogResumeClickListener;
import app.listeners.FeedBackPlayDialogListener;
import app.listeners.FeedBackProgressRunnable;
import app.listeners.FeedBackRangeDialogListener;
import app.listeners.FeedBackResetListener;
import app.listeners.FeedBackRewardedAdListener;
import app.listeners.FeedBackTapListener;
import app.listeners.FeedBackWatermarkCancelListener;
import app.listeners.FeedBackWatermarkCloseListener;
import app.listeners.FeedBackWatermarkInterstitialLoadRunnable;
import app.listeners.OpenMusicListClickListener;
import app.listeners.RemoveWatermarkClickListener;
import app.listeners.RemoveWatermarkToolbarClickListener;
import app.listeners.RewardedAdClickListener;
import app.listeners.VideoMakingDismissListener;
import app.ui.binding.ExitEditDialogBinding;
import app.ui.binding.FeedBackBinding;
import app.ui.binding.WatermarkDialogBinding;
import app.util.AdUtils;
import app.util.AppConstants;
import app.util.AppUtils;
import app.util.FileUtils;
import app.util.ImageTouchListener;

import d.k.b.c.e2.b0;
import d.k.b.c.e2.g0;
import d.k.b.c.f1;
import d.k.b.c.o1;
import d.k.b.e.a.m;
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

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * The editor of a downloaded MV template. It reads the template's description (template.json in the
 * unzipped folder) into the image slots, the static inputs and the texts, shows the template's
 * preview, lets the user replace pictures, texts and music, and renders the video with FFmpeg; the
 * export is copied to the Movies folder and handed to the share screen. All fields are public so
 * the listener and task classes in app.listeners can read and change them directly.
 */
public class FeedBackActivity extends AppCompatActivity {
    /**
     * Id of the render notification and of its PendingIntent, so every update replaces it.
     */
    public static int videomakingnotificationid = 4355;
    /**
     * Intent extra holding the template as JSON; read in onCreate and passed on unchanged to
     * RateActivity.
     */
    private static final String EXTRA_MV_TEMPLATE = "video_object";
    /**
     * Channel for the render notification; startVideoExport creates it on Android 8.0 and later
     * before each build.
     */
    private static final String NOTIFICATION_CHANNEL_ID = "video_making_channel";

    public Activity activity;
    public FeedBackBinding binding;
    public ResponseMVTemplates.Templates templateData;
    public ResponseFeedBack feedBack;
    /**
     * Stays null when the zip name has no dot after its first character, and the concatenation in
     * onCreate then writes "null" into templateFolder.
     */
    public String zipFolderName = null;
    /** The template's folder, with a trailing separator. */
    public String templateFolder;
    /** The video the player shows: the template's output.mp4, then the last render. */
    public String outputVideoPath;
    /**
     * "" or a path whose file is gone means proceedAfterAd has no render to reuse and renders
     * again.
     */
    public String exportedFilePath = "";
    public String outputFileName = "";
    /**
     * Built in copyOutputToGallery from the saved file's name and sent to RateActivity as
     * FileName.
     */
    public String instaFileName = "";
    public Bitmap thumbnail;
    /**
     * Holds the "text" slot first when the template has texts; buildCommand skips that slot, and
     * GalleryActivity receives the whole list as JSON.
     */
    public ArrayList<FeedBackImages> images = new ArrayList<>();
    /**
     * Added to the FFmpeg command before the image slots, so they take the lowest input indices.
     */
    public ArrayList<FeedBackStaticInputs> staticInputs = new ArrayList<>();
    public ArrayList<ResponseFeedBack.Texts> texts;
    public FeedbackImagesAdapter imageAdapter;
    public FeedBackBroadcastReceiver receiver;
    /**
     * The slot the user tapped; sent as ImagePos when a storage grant resumes a picture change.
     */
    public int selectedPosition = 0;
    /**
     * "change_music" or "change_image": the tap that asked for storage, replayed in
     * onRequestPermissionsResult.
     */
    public String pendingAction = "";
    public String pendingAdAction = "";
    /**
     * Checked for "rewardedadshow" in proceedAfterAd and "VideoPreviewActivity" in onResume; both
     * are cleared once acted on.
     */
    public String nextAction = "";
    /** Edits made since the last render, so the next preview or export renders again. */
    public boolean flagChanges = false;
    /** True while FFmpeg renders. */
    public boolean isExported = false;
    /** A render with the watermark was started since the last edit. */
    public boolean isExporting = false;
    /**
     * Once true, buildCommand leaves out the watermark chain; nothing in this class sets it back
     * to false.
     */
    public boolean isWatermarkRemoved = false;
    public boolean isRewardAdLoading = false;
    public boolean isAdTimedOut = false;
    /**
     * Set in onPause and cleared in onResume; it keeps the player paused and decides whether
     * startVideoExport posts the notification itself.
     */
    public boolean isPaused = false;
    /**
     * With isPaused, decides in initPlayer whether the rebuilt player starts playing.
     */
    public boolean isPlaybackEnabled = true;
    /**
     * Lets the first onResume skip initPlayer, since onCreate has already built the player.
     */
    public boolean skipFirstResume = true;
    /**
     * Written on every pause and release, read on every play, so the preview resumes where it
     * stopped; the end-of-video handler resets it to 0.
     */
    public long playbackPosition = 0L;
    /** The video's length in ms, for the render's percentage. */
    public int videoDuration;
    /** The video's length in seconds: music must be at least this long and is cut to it. */
    public long audioGap;
    /**
     * Loop interval in seconds for seekRunnable; it starts equal to the template's duration, e.g.
     * 15 for a 15 s template.
     */
    public long gapDuration;
    /** The chosen music, or "" for the template's own sound. */
    public String extraAudioPath = "";
    /** Where the music starts, as FFmpeg's -ss value (HH:MM:SS.mmm). */
    public String startTime = null;
    public long elapsedTime = 0L;
    public long lastPauseTime = 0L;
    /** Length of the chosen music in ms. */
    public long previousPosition = 0L;
    /** The start being picked in the trim dialog, in ms. */
    public long seekPosition = 0L;
    /**
     * Created in onCreate and released in onDestroy; seekRunnable moves it back to seekPosition on
     * each pass.
     */
    public MediaPlayer mediaPlayer;
    public Handler seekHandler;
    /** Plays the trimmed window again from its start, every gapDuration seconds. */
    public Runnable seekRunnable = new Runnable() {
        // Reposts itself, so the loop runs until onDestroy removes it; an exception skips the
        // repost and ends the loop there.
        @Override
        public void run() {
            try {
                mediaPlayer.seekTo((int) seekPosition);
                // gapDuration 15 gives a 15000 ms delay, so the trimmed window restarts after
                // exactly its own length.
                seekHandler.postDelayed(seekRunnable, gapDuration * 1000L);
            } catch (Exception e) {
            }
        }
    };
    /**
     * Null between releasePlayer and the next initPlayer; playPausePlayer checks for that before
     * using it.
     */
    public o1 player;
    public b0 mediaSource;
    /**
     * Made in onCreate before initPlayer, which needs it to build each media source.
     */
    public d.k.b.c.i2.m.a_2 dataSourceFactory;
    public NotificationManagerCompat notificationManager;
    public NotificationCompat.Builder notificationBuilder;
    public Dialog watermarkDialog;
    public WatermarkDialogBinding watermarkDialogBinding;
    public d.k.b.e.a.g0.b_2 rewardedAd;
    public InterstitialAd interstitialAd;
    /**
     * Filled by loadAds when the Facebook network is not used; showInterstitialAd tries
     * interstitialAd first and this one second.
     */
    public m fallbackInterstitial;
    public AdView bannerAdView;
    public com.facebook.ads.AdView fbBannerAdView;
    public NativeAd fbNativeAd;
    public d.o.e_2 tooltip;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = FeedBackActivity.this;
        // Keeps the display on while the editor is open, a render included.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = FeedBackBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        dataSourceFactory = MyApplication.getInstance().buildDataSourceFactory(null);
        notificationManager = NotificationManagerCompat.from(activity);
        // mediaPlayer and seekHandler exist before readTemplate can fail, because onDestroy uses
        // both without null checks and still runs after that early finish.
        mediaPlayer = new MediaPlayer();
        seekHandler = new Handler();

        templateData = new Gson().fromJson(getIntent().getStringExtra(EXTRA_MV_TEMPLATE), ResponseMVTemplates.Templates.class);
        binding.titleText.setText(templateData.getTitle());
        // The zip's base name names the folder it was unzipped into, as in PlayMvVideoActivity.
        if (templateData.getZipFileName().indexOf(".") > 0) {
            // lastIndexOf keeps inner dots: "story.zip" gives "story", "a.b.zip" gives "a.b"; a
            // name such as ".zip" fails the test above and is left as is.
            zipFolderName = templateData.getZipFileName().substring(0, templateData.getZipFileName().lastIndexOf("."));
        }
        // The folder ends in a separator, so file names from template.json are appended directly,
        // as in outputVideoPath.
        templateFolder = getZipDirectoryPath(activity) + zipFolderName + File.separator;
        outputVideoPath = templateFolder + "output.mp4";
        // readTemplate has already called finish on failure; returning skips the wiring, so
        // receiver, imageAdapter and the ads stay unset.
        if (!readTemplate()) return;

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // The adapter shares the images list itself, so slot changes made elsewhere appear once
        // the adapter is notified.
        imageAdapter = new FeedbackImagesAdapter(activity, images);
        binding.recyclerView.setAdapter(imageAdapter);
        binding.recyclerView.addOnItemTouchListener(new ImageTouchListener(activity, new FeedBackCallbackHandler(this)));

        binding.backButton.setOnClickListener(view -> onBackPressed());
        binding.saveButton.setOnClickListener(new ExportClickListener(this));
        binding.exportButton.setOnClickListener(new FeedBackTapListener(this));
        binding.videoTapView.setOnClickListener(new FeedBackPlayClickListener(this));
        binding.musicButton.setOnClickListener(new FeedBackMusicClickListener(this));
        binding.removeWatermarkButton.setOnClickListener(new RemoveWatermarkClickListener(this));
        binding.toolbarWatermarkButton.setOnClickListener(new RemoveWatermarkToolbarClickListener(this));
        // The toolbar shortcut appears only when the watermark feature is enabled; proceedAfterAd
        // hides it once the watermark is removed.
        binding.toolbarWatermarkButton.setVisibility(AdUtils.isRemoveWatermark(activity) ? View.VISIBLE : View.GONE);
        binding.progressLayout.container.setOnClickListener(new FeedBackAnimClickListener(this));

        receiver = new FeedBackBroadcastReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.emergingcoders.videomaster.activity.BROADCAST_AUDIO_FILE");
        filter.addAction("com.example.videomaster.BR_NEW_IMAGE_CHANGE");
        // The gallery, music and text screens of this app send these, so the receiver need not be
        // exported.
        if (Build.VERSION.SDK_INT >= 33) registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        else registerReceiver(receiver, filter);

        // Runs before the first onResume, which skipFirstResume then makes skip its own
        // initPlayer.
        initPlayer();

        // The tooltip shows once, a second after the editor opens, and closes itself 5 s later.
        if (getSharedPreferences("PREF_STORY", MODE_PRIVATE).getBoolean("is_show_tooltip", true)) {
            // Built only while the preference is unset or true; the delayed task shows it a second
            // later.
            tooltip = new d.o.e_2(binding.recyclerView, "Tap a photo or the text to change it");
            new Handler().postDelayed(new FeedBackDelayedTask(this), 1000L);
        }

        // loadAds is not called when ads are off, so every ad field stays null and the later calls
        // null-check them.
        if (AdUtils.isAdShow(activity)) loadAds();
    }

    /**
     * Reads template.json into the slots (the text slot first, when the template has texts), the
     * static inputs and the texts, with paths made absolute.
     */
    public final boolean readTemplate() {
        // Only an IOException, such as a missing file, is turned into the toast and finish; other
        // failures pass up to onCreate.
        try (FileReader reader = new FileReader(templateFolder + "template.json")) {
            feedBack = new Gson().fromJson(reader, ResponseFeedBack.class);
        } catch (IOException e) {
            AppUtils.showToast(activity, "Template not found!");
            finish();
            return false;
        }
        // Template duration is in seconds; 15 becomes 15000 ms here for the progress percentage.
        videoDuration = feedBack.getDuration() * 1000;
        // Both start at the template's length: audioGap bounds the music with -t, gapDuration sets
        // the trim loop.
        audioGap = gapDuration = feedBack.getDuration();
        texts = feedBack.getTexts();
        if (texts != null && texts.size() > 0) {
            // Putting the text slot first makes index 0 the text whenever texts exist, and
            // selectedPosition counts it too.
            images.add(new FeedBackImages("text", new ArrayList<>(), texts));
        }
        if (feedBack.getImages() != null) {
            for (ResponseFeedBack.Inputs slot : feedBack.getImages()) {
                // Paths in template.json are relative to the template folder and are stored as
                // absolute paths.
                images.add(new FeedBackImages(slot.getName(), slot.getWidth(), slot.getHeight(), templateFolder + slot.getPath(), slot.getPrefix(), slot.getPostfix()));
            }
        }
        if (feedBack.getStatic_inputs() != null) {
            for (ResponseFeedBack.Inputs input : feedBack.getStatic_inputs()) {
                staticInputs.add(new FeedBackStaticInputs(input.getName(), templateFolder + input.getPath(), input.getPrefix(), input.getPostfix()));
            }
        }
        return true;
    }

    /**
     * The FFmpeg arguments for one render: the static inputs, each slot's picked image (or its
     * default), the chosen music from its start (or the template's sound), the filter with the text
     * files in place of the text keys, the watermark unless removed, then the output file.
     */
    public final String[] buildCommand(String outputPath) throws IOException {
        ArrayList<String> command = new ArrayList<>();
        // -y lets FFmpeg overwrite an existing output file without asking.
        command.add("-y");
        // Counts the inputs so the audio's index is known: 2 static inputs and 3 picture slots
        // take indices 0 to 4, the audio is input 5, and the map becomes "5:a".
        int inputCount = 0;
        for (FeedBackStaticInputs input : staticInputs) {
            command.addAll(input.getPrefix());
            command.add(input.getVideoPath());
            command.addAll(input.getPostfix());
            inputCount++;
        }
        for (FeedBackImages slot : images) {
            // The text slot has no file, so it is neither added nor counted.
            if (slot.getImgName().equals("text")) continue;
            command.addAll(slot.getPrefix());
            // A picked image replaces the slot's default; prefix and postfix still come from the
            // template.
            command.add(slot.getImgPathExtra() != null ? slot.getImgPathExtra() : slot.getImgPath());
            command.addAll(slot.getPostfix());
            inputCount++;
        }
        if (!extraAudioPath.equals("")) {
            if (startTime != null) {
                // -ss before -i seeks within the music input, so it starts at the chosen point.
                command.add("-ss");
                command.add(startTime);
            }
            command.add("-t");
            // -t limits the music to the video's length in seconds, e.g. 15.
            command.add(String.valueOf(audioGap));
            command.add("-i");
            command.add(extraAudioPath);
        } else {
            command.add("-i");
            // Without chosen music, the template's own sound file, relative to the folder, is the
            // last input.
            command.add(templateFolder + feedBack.getSound());
        }
        String filter = feedBack.getFilter();
        if (texts != null) {
            // Each value goes to drawtext as a file, so only the characters drawtext expands in it
            // (backslash and percent) need escaping.
            for (int i = 0; i < texts.size(); i++) {
                // One file per text, overwritten on every render: text_0.txt, text_1.txt and so on
                // in the renders folder.
                File textFile = new File(getFilesSaveDirectory(activity), "text_" + i + ".txt");
                try (FileOutputStream out = new FileOutputStream(textFile)) {
                    String value = texts.get(i).getReplaced_value();
                    // Backslashes are doubled before percent signs are escaped, so the added
                    // escapes are not doubled again: "50%" becomes "50\%", "a\b" becomes "a\\b"; a
                    // null value writes an empty file.
                    value = value == null ? "" : value.replace("\\", "\\\\").replace("%", "\\%");
                    out.write(value.getBytes(StandardCharsets.UTF_8));
                }
                // replace swaps every occurrence of the key, so a key used twice in the filter
                // points to the same file both times.
                filter = filter.replace(texts.get(i).getKey(), textFile.getAbsolutePath());
            }
        }
        String video = "[video]";
        if (!isWatermarkRemoved) {
            // The template's filter must label its final video [video]; the watermark chain takes
            // it and outputs [marked], which is then mapped instead.
            filter = filter + ";[video]" + feedBack.getWatermark() + "[marked]";
            video = "[marked]";
        }
        command.add("-filter_complex");
        command.add(filter);
        command.add("-map");
        command.add(video);
        command.add("-map");
        // The audio is always the last input, whose index equals inputCount.
        command.add(inputCount + ":a");
        // The template's postfix arguments come after the maps and before the output path.
        command.addAll(feedBack.getPostfix());
        command.add(outputPath);
        return command.toArray(new String[0]);
    }

    /**
     * Renders the video; mode "preview" plays it when done, "export" saves and shares it.
     */
    public void startVideoExport(String mode) {
        // Pauses the preview and saves its position before the render starts.
        playPausePlayer(false);
        // Each render gets its own name: VideoReadyRunnable deletes the previous render first.
        outputFileName = getString(R.string.app_name_for_save) + "_" + System.currentTimeMillis() + ".mp4";
        String outputPath = getFilesSaveDirectory(activity) + outputFileName;
        String[] command;
        try {
            // Writing the text files can throw; nothing has been changed on screen yet, so a toast
            // is enough.
            command = buildCommand(outputPath);
        } catch (IOException e) {
            AppUtils.showToast(activity, "Something went wrong!");
            return;
        }
        // Set before the render starts so the player and the picture screens stay blocked until it
        // ends.
        isExported = true;
        // Records a render that includes the watermark, so a later removal in proceedAfterAd
        // forces a new render.
        if (!isWatermarkRemoved) isExporting = true;
        binding.exportButton.setEnabled(false);
        binding.removeWatermarkButton.setVisibility(View.GONE);
        binding.loadingView.setVisibility(View.VISIBLE);
        binding.progressLayout.progressText.setText("0%");
        binding.progressLayout.container.setVisibility(View.VISIBLE);
        // Called on the UI thread already, so the runnable runs at once.
        runOnUiThread(new FeedBackProgressRunnable(this));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID,
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // Creating a channel that already exists with the same id does not make a second one,
            // so repeating this on every render is harmless.
            if (manager != null) manager.createNotificationChannel(notificationChannel);
        }
        // A tap on the notification brings this editor back rather than opening a new one.
        Intent notifyIntent = new Intent(activity, FeedBackActivity.class);
        notifyIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The notification id doubles as the request code; FLAG_IMMUTABLE is required for
        // PendingIntents on Android 12 and later.
        PendingIntent notifyPendingIntent = PendingIntent.getActivity(activity, videomakingnotificationid,
                notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        notificationBuilder = new NotificationCompat.Builder(activity, NOTIFICATION_CHANNEL_ID);
        notificationBuilder.setContentIntent(notifyPendingIntent);
        notificationBuilder.setOngoing(true);
        notificationBuilder.setAutoCancel(false);
        notificationBuilder.setSmallIcon(R.drawable.ic_notification);
        notificationBuilder.setColor(getResources().getColor(R.color.colorPrimary));
        notificationBuilder.setContentTitle("Preparing Video - " + templateData.getTitle());
        notificationBuilder.setContentText("0%");
        notificationBuilder.setProgress(100, 0, false);
        // Posted now only when the editor is already in the background; otherwise onPause posts it
        // when the user leaves.
        if (isPaused) notificationManager.notify(videomakingnotificationid, notificationBuilder.build());

        Config.enableLogCallback(FFmpegLogCallback.INSTANCE);
        // The statistics callback is set again on each render so it reports to this activity.
        Config.enableStatisticsCallback(new EncodingProgressCallback(this));
        // Returns at once; FeedBackExecuteCallback receives the command, the output path and the
        // mode when FFmpeg ends.
        FFmpeg.executeAsync(command, new FeedBackExecuteCallback(this, command, outputPath, mode));
        // The interstitial, if one is due, appears over the starting render.
        showInterstitialAd();
    }

    /**
     * Stops the running render; FFmpeg then reports it cancelled (255).
     */
    public void cancelExport() {
        FFmpeg.cancel();
        binding.progressLayout.container.setVisibility(View.GONE);
        binding.progressLayout.progressBar.setProgress(0);
        binding.exportButton.setEnabled(true);
        binding.exportButton.setVisibility(View.VISIBLE);
    }

    /**
     * Saves the rendered video to Movies/app_name_for_save/ and opens the share screen with it.
     * FileName is the name the share screen's Instagram square copy is saved under.
     */
    public void copyOutputToGallery(String path, String mode) {
        try {
            File source = new File(path);
            File saveDirectory = new File(getMoviesSaveDirectory(activity));
            // The copy keeps the render's file name, so the name saved below can be built from it.
            FileUtils.copyFileToDirectory(source, saveDirectory);
            File saved = new File(saveDirectory, source.getName());
            AppUtils.scanMediaFile(activity, saved);
            // "Name_123.mp4" gives "Insta_Name_123.mp4".
            instaFileName = "Insta_" + saved.getName();
            Intent intent = new Intent(activity, RateActivity.class);
            intent.putExtra("FilePath", saved.getAbsolutePath());
            intent.putExtra("FileName", instaFileName);
            intent.putExtra(EXTRA_MV_TEMPLATE, new Gson().toJson(templateData));
            startActivity(intent);
            // Runs after the share screen is started; its outcome changes nothing the user sees.
            sendIncrementRequest();
        } catch (IOException e) {
            AppUtils.showToast(activity, "Something went wrong!");
        }
    }

    /**
     * Tells the server that the template was used, as the 4K screen does after a save; the answer
     * changes nothing on screen.
     */
    public void sendIncrementRequest() {
        // Without a connection the count is not sent and not retried.
        if (!AppUtils.isNetworkAvailable(activity)) return;
        InternetClient.getClient(activity).create(InternetInterfaces.class)
                .likeTemplate(MyUtil.getRequestToken(), templateData.getId())
                .enqueue(new FeedBackIncrementCallback(this));
    }

    /**
     * The options for the chosen music: trim it, choose other music or go back to the template's.
     */
    public void showChangeSoundDialog() {
        playPausePlayer(false);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_change_sound, null, false);
        Dialog dialog = new Dialog(activity, R.style.MyAlertDialog);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        ((TextView) view.findViewById(R.id.tv_cat)).setText(binding.musicNameText.getText());
        // Each listener gets the dialog so it can close it itself.
        view.findViewById(R.id.tvOk).setOnClickListener(new FeedBackRangeDialogListener(this, dialog));
        view.findViewById(R.id.btn_album).setOnClickListener(new OpenMusicListClickListener(this, dialog));
        view.findViewById(R.id.tvClear).setOnClickListener(new FeedBackResetListener(this, dialog));
        view.findViewById(R.id.cvClose).setOnClickListener(new FeedBackDialogDismissListener(this, dialog));
        dialog.show();
    }

    /**
     * Offers to remove the watermark for a rewarded video; action ("preview" or "export") is what
     * runs once the dialog is done. A rewarded ad starts loading at once.
     */
    public static void showRemoveWatermarkDialog(FeedBackActivity a, String action, String message) {
        a.playPausePlayer(false);
        // Reset for each dialog, because a new rewarded ad is requested below.
        a.isRewardAdLoading = false;
        String rewardId = a.getSharedPreferences("PREF_STORY", MODE_PRIVATE).getString("gl_reward_watermark", "YOUR_ADMOB_REWARDED_ID");
        // A missing or empty preference falls back to the placeholder id.
        rewardId = (rewardId != null && !rewardId.isEmpty()) ? rewardId : "YOUR_ADMOB_REWARDED_ID";
        a.rewardedAd = new d.k.b.e.a.g0.b_2(a, rewardId);
        // Requests the rewarded ad through the ads SDK internals, as PlayMvVideoActivity does.
        sp2 requestBuilder = new sp2();
        pp2 adRequest = d.b.b.a.a_2.W(requestBuilder.d, "YOUR_TEST_DEVICE_ID", requestBuilder);
        wi rewardedAdImpl = a.rewardedAd.a;
        // With no ad object no load is started, but the dialog below still appears.
        if (rewardedAdImpl != null) {
            try {
                rewardedAdImpl.b.X2(fm2.a(rewardedAdImpl.c, adRequest), new dj(new FeedBackRewardedAdListener(a, action), rewardedAdImpl));
            } catch (RemoteException e) {
                d.k.b.e.a.z.a_2.h3("#007 Could not call remote method.", e);
            }
        }
        a.watermarkDialogBinding = WatermarkDialogBinding.inflate(LayoutInflater.from(a.activity));
        a.watermarkDialog = new Dialog(a.activity, R.style.MyAlertDialog);
        a.watermarkDialog.setContentView(a.watermarkDialogBinding.root);
        // Not cancelable, so the dialog closes only through one of the three buttons, each of
        // which receives the action.
        a.watermarkDialog.setCancelable(false);
        a.watermarkDialogBinding.messageText.setText(message);
        a.watermarkDialogBinding.cvYes.setOnClickListener(new RewardedAdClickListener(a, action));
        a.watermarkDialogBinding.cvNo.setOnClickListener(new FeedBackWatermarkCancelListener(a, action));
        a.watermarkDialogBinding.ivClose.setOnClickListener(new FeedBackWatermarkCloseListener(a, action));
        a.watermarkDialog.setOnDismissListener(new FeedBackDismissListener(a));
        // Showing a dialog on a finishing activity would fail, so it is skipped.
        if (!a.isFinishing()) a.watermarkDialog.show();
    }

    /**
     * The rewarded ad was closed: the pending action goes on, without the watermark if it was
     * earned.
     */
    public static void handleRewardAdClosed(FeedBackActivity a, String placement) {
        // Cleared after the full-screen ad; showInterstitialAd sets it when an ad appears.
        AppOpenManager.isLoadingAd = false;
        // Cleared before proceedAfterAd, so on this path only the placement runs there.
        a.nextAction = "";
        if (a.watermarkDialog != null && a.watermarkDialog.isShowing()) a.watermarkDialog.dismiss();
        a.proceedAfterAd(placement);
    }

    /**
     * Loads an interstitial in place of the rewarded ad that could not be had; its listeners close
     * the watermark dialog and call proceedAfterAd.
     */
    public void showAdThenProceed(String placement) {
        // The same network choice as loadAds: Google unless the Facebook network is chosen and
        // allowed.
        if (!AdUtils.isAdNetworkFb(activity) || !MyUtil.canShowFacebookAds(activity)) {
            m interstitial = new m(activity);
            interstitial.d(AdUtils.getGInterVideoMakingId(activity));
            runOnUiThread(new FeedBackWatermarkInterstitialLoadRunnable(this, interstitial, placement));
        } else {
            runOnUiThread(new FeedBackAdLoader(this, placement));
        }
    }

    /**
     * Goes on after an ad: nextAction "rewardedadshow" removes the watermark; then "preview" or
     * "export" runs, reusing the last render when nothing changed.
     */
    public void proceedAfterAd(String placement) {
        // Removing the watermark also hides both buttons that offer it.
        if (nextAction.equalsIgnoreCase("rewardedadshow")) {
            nextAction = "";
            // A render that had the watermark is no longer usable, so the next preview or export
            // renders again.
            if (isExporting && !isWatermarkRemoved) flagChanges = true;
            isWatermarkRemoved = true;
            binding.removeWatermarkButton.setVisibility(View.GONE);
            binding.toolbarWatermarkButton.setVisibility(View.GONE);
        }
        // Nothing more runs while a render is in progress or when no placement was given.
        if (isExported || placement == null) return;
        // Reuse needs no edits since the last render and its file still on disk; otherwise a new
        // render starts.
        boolean reusable = !flagChanges && !exportedFilePath.equals("") && new File(exportedFilePath).exists();
        if (placement.equalsIgnoreCase("export")) {
            if (reusable) copyOutputToGallery(exportedFilePath, "export");
            else startVideoExport("export");
        } else if (placement.equalsIgnoreCase("preview")) {
            if (reusable) {
                isPlaybackEnabled = true;
                // Replaying the existing render needs playback enabled and resumes from the saved
                // position.
                playPausePlayer(true);
            } else startVideoExport("preview");
        }
    }

    /**
     * Shows the loaded interstitial over a starting render once the ad interval has passed.
     */
    public final void showInterstitialAd() {
        // Both times are in ms: with an interval of 60000 and the last ad 30000 ms ago, nothing is
        // shown.
        if (!AdUtils.isAdShow(activity)
                || System.currentTimeMillis() - AdUtils.getLastAdDate(activity) < AdUtils.getAdDuration(activity)) return;
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            AppOpenManager.isLoadingAd = true;
            interstitialAd.show();
            // The timestamp is saved only when an ad was actually shown, so a missing ad does not
            // restart the interval.
            AdUtils.saveLastAdDate(activity, System.currentTimeMillis());
        } else if (fallbackInterstitial != null && fallbackInterstitial.a()) {
            AppOpenManager.isLoadingAd = true;
            fallbackInterstitial.f();
            AdUtils.saveLastAdDate(activity, System.currentTimeMillis());
        }
    }

    /**
     * The editor's banner or native ad, and the interstitial shown over a render.
     */
    public final void loadAds() {
        // Google is used unless the Facebook network is chosen and allowed on this device.
        boolean useGoogle = !AdUtils.isAdNetworkFb(activity) || !MyUtil.canShowFacebookAds(activity);
        // The ad area is shown only when the preference is unset or true.
        if (getSharedPreferences("PREF_STORY", MODE_PRIVATE).getBoolean("isBannerVideoMaking", true)) {
            binding.adLayout.setVisibility(View.VISIBLE);
            // The preference picks a banner or a native ad drawn at banner size.
            if (!AdUtils.isNativeAsBanner(activity)) {
                if (useGoogle) {
                    if (AdUtils.isShowGoogleAd(activity)) {
                        bannerAdView = new AdView(activity);
                        bannerAdView.setAdUnitId(getAdId("gl_videomaking_banner", "YOUR_ADMOB_VIDEOMAKING_BANNER_ID"));
                        bannerAdView.setAdSize(d.k.b.e.a.g_2.g);
                        bannerAdView.setAdListener(new FeedBackBannerListener(this));
                        bannerAdView.b(new d.k.b.e.a.f_2(new d.k.b.e.a.f_2.a_2()));
                    }
                } else {
                    fbBannerAdView = new com.facebook.ads.AdView(activity, getAdId("fb_videomaking_banner", "YOUR_FB_VIDEOMAKING_BANNER_ID"), AdSize.BANNER_HEIGHT_50);
                    fbBannerAdView.loadAd(fbBannerAdView.buildLoadAdConfig().withAdListener(new FeedBackAdListener(this, fbBannerAdView)).build());
                }
            } else if (useGoogle) {
                if (AdUtils.isShowGoogleAd(activity)) {
                    binding.nativeTemplate.setTemplateType(R.layout.native_ad_layout_50);
                    binding.nativeTemplate.setStyles(new AppConstants());
                    // Builds the Google native ad loader through the ads SDK internals and requests an ad.
                    d.k.b.e.a.z.a_2.o(activity, "context cannot be null");
                    sm2 clientApi = hn2.a.c;
                    eb adapterCreator = d.b.b.a.a_2.V(clientApi);
                    sn2 loaderBuilder = (sn2) new dn2(clientApi, activity, getAdId("gl_videomaking_native", "YOUR_ADMOB_VIDEOMAKING_NATIVE_ID"), adapterCreator).b(activity, false);
                    try {
                        loaderBuilder.O6(new u5(new FeedBackNativeAdListener(this)));
                        loaderBuilder.u6(new zl2(new FeedBackBannerAdListener(this)));
                        d.k.b.e.a.e_2 adLoader = new d.k.b.e.a.e_2(activity, loaderBuilder.K1());
                        sp2 requestBuilder = new sp2();
                        pp2 adRequest = d.b.b.a.a_2.W(requestBuilder.d, "YOUR_TEST_DEVICE_ID", requestBuilder);
                        adLoader.b.z1(fm2.a(adLoader.a, adRequest));
                    } catch (RemoteException e) {
                        d.k.b.e.a.z.a_2.R2("Failed to load ad.", e);
                    }
                }
            } else {
                fbNativeAd = new NativeAd(activity, getAdId("fb_videomaking_native", "YOUR_FB_VIDEOMAKING_NATIVE_ID"));
                fbNativeAd.loadAd(fbNativeAd.buildLoadAdConfig().withAdListener(new FeedBackFacebookNativeAdListener(this, fbNativeAd)).build());
            }
        }
        if (useGoogle) {
            if (AdUtils.isShowGoogleAd(activity)) {
                fallbackInterstitial = new m(activity);
                fallbackInterstitial.d(AdUtils.getGInterVideoMakingId(activity));
                runOnUiThread(new FeedBackInterstitialRunnable(this));
            }
        } else {
            interstitialAd = new InterstitialAd(activity, AdUtils.getFbInterVideoMakingId(activity));
            runOnUiThread(new FeedBackAdLoadRunnable(this));
        }
    }

    /**
     * Reads an ad id from PREF_STORY; a missing or empty value gives the placeholder.
     */
    private String getAdId(String key, String placeholder) {
        String id = getSharedPreferences("PREF_STORY", MODE_PRIVATE).getString(key, placeholder);
        return id != null && !id.isEmpty() ? id : placeholder;
    }

    /**
     * Resumes from the saved position when play is asked for and no render runs; otherwise saves
     * the position and pauses, showing the preview button.
     */
    public void playPausePlayer(boolean isPlay) {
        if (player != null) {
            // A render in progress keeps the player paused even when play is asked for.
            if (isPlay && !isExported) {
                player.a(playbackPosition);
                player.g0(true);
                // The preview button is hidden while the video plays and shown again when it
                // pauses.
                binding.exportButton.setVisibility(View.GONE);
            } else {
                // The position saved here is where the next play starts.
                playbackPosition = player.I0();
                player.g0(false);
                binding.exportButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Builds the player if it is missing and gives it outputVideoPath; the preview loops.
     */
    public final void initPlayer() {
        // The player and its listener are built once; later calls only give it a new media source.
        if (player == null) {
            player = new o1.b_2(activity).a();
            binding.playerView.setPlayer(player);
            binding.playerView.setBackgroundColor(Color.BLACK);
            binding.playerView.setUseController(false);
            player.v0(new f1.a_2() {
                @Override
                public void g(boolean playWhenReady, int playbackState) {
                    // On reaching the end, playback starts again from 0.
                    if (playbackState == 4) {
                        // Resetting the position before playing again makes the preview loop.
                        playbackPosition = 0;
                        playPausePlayer(true);
                    } else if (playbackState == 3 && (isPaused || isExported)) {
                        // A player becoming ready while the editor is paused or rendering is
                        // paused again.
                        playPausePlayer(false);
                    }
                }
            });
        }
        // Built again on every call, so a new outputVideoPath is picked up after a render.
        mediaSource = new g0.b_2(dataSourceFactory).a(Uri.fromFile(new File(outputVideoPath)));
        player.j(mediaSource, true);
        // Starts only when playback is enabled and the editor is in front.
        playPausePlayer(isPlaybackEnabled && !isPaused);
    }

    /**
     * Saves the position before releasing, so initPlayer and playPausePlayer can seek back to it.
     */
    public final void releasePlayer() {
        if (player != null) {
            playbackPosition = player.I0();
            // Once released, the player cannot be reused, so the field is cleared and initPlayer
            // builds a new one.
            player.k();
            player = null;
            mediaSource = null;
        }
    }

    /**
     * The directory PlayMvVideoActivity unzips the templates into, with a trailing separator.
     */
    public String getZipDirectoryPath(Context context) {
        // The templates folder under the app's internal files directory, made on first use.
        File destDir = new File(context.getFilesDir().getAbsolutePath() + File.separator + MyUtil.getZipFilePath());
        if (!destDir.exists()) {
            destDir.mkdirs();
        }
        return destDir.getAbsolutePath() + File.separator;
    }

    /**
     * Movies/app_name_for_save/ with a trailing separator, made on first use.
     */
    public String getMoviesSaveDirectory(Context context) {
        // The public Movies folder, so saved videos can be seen outside the app.
        File movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        File folder = new File(movies, context.getResources().getString(R.string.app_name_for_save));
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return folder.getAbsolutePath() + File.separator;
    }

    /**
     * The directory the renders are written to, with a trailing separator, made on first use.
     */
    public String getFilesSaveDirectory(Context context) {
        // Internal files/videos, where renders and the text files are written.
        File folder = new File(context.getFilesDir(), "videos");
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return folder.getAbsolutePath() + File.separator;
    }

    /**
     * Below Android 6.0, permissions are granted at install, so this returns true.
     */
    public final boolean hasPermissions(String... permissions) {
        // An empty permission list also returns true.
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
     * Once storage is granted, the tap that asked for it goes on: the music button or the slot at
     * selectedPosition.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denial returns here, leaving pendingAction set until the next request.
        if (requestCode != 1234 || !hasPermissions(AppUtils.storagePermissions)) return;
        if (pendingAction.equalsIgnoreCase("change_music")) {
            // Replays the music tap now that storage is granted.
            binding.musicButton.performClick();
        } else if (pendingAction.equalsIgnoreCase("change_image") && !isExported) {
            Intent intent = new Intent(activity, GalleryActivity.class);
            // The gallery gets every slot as JSON and the index of the one tapped.
            intent.putExtra("ImageList", new Gson().toJson(images));
            intent.putExtra("ImagePos", selectedPosition);
            intent.putExtra("TemplateVideo", outputVideoPath);
            // CLEAR_TOP removes screens above an existing gallery instead of stacking another.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        // Cleared after either branch, so a later grant does not repeat the action.
        pendingAction = "";
    }

    /**
     * Asks before leaving the editor; leaving stops a running render.
     */
    @Override
    public void onBackPressed() {
        // The preview pauses while the question is shown.
        playPausePlayer(false);
        ExitEditDialogBinding dialogBinding = ExitEditDialogBinding.inflate(LayoutInflater.from(activity));
        Dialog dialog = new Dialog(activity, R.style.MyAlertDialog);
        dialog.setCancelable(true);
        dialog.setContentView(dialogBinding.root);
        dialogBinding.titleText.setText("Are You Sure?");
        dialogBinding.alertText.setText("Your changes will be lost if you leave the editor.");
        // A tap outside the dialog's content closes it and resumes playback.
        dialogBinding.dialogFrame.setOnClickListener(new FeedBackExitDialogResumeClickListener(this, dialog));
        // Setting a null listener still makes the layout clickable, so taps inside the content are
        // consumed and never reach dialogFrame.
        dialogBinding.mainLayout.setOnClickListener(null);
        dialogBinding.noIcon.setOnClickListener(new FeedBackPlayDialogListener(this, dialog));
        dialogBinding.cancelButton.setOnClickListener(new FeedBackPlayDialogListener(this, dialog));
        dialogBinding.yesButton.setOnClickListener(view -> {
            dialog.dismiss();
            // A running render is stopped before the editor finishes.
            if (isExported) cancelExport();
            finish();
        });
        dialog.setOnDismissListener(VideoMakingDismissListener.INSTANCE);
        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        isPaused = false;
        if (bannerAdView != null) bannerAdView.d();
        // The editor is in front again, so the render notification is removed.
        notificationManager.cancel(videomakingnotificationid);
        // The first resume is skipped because onCreate already built the player.
        if (skipFirstResume) skipFirstResume = false;
        else initPlayer();
        // An export that finished while the editor was away opens the share screen now.
        if (nextAction.equalsIgnoreCase("VideoPreviewActivity")) {
            // Cleared first, so a later resume does not save the same file again.
            nextAction = "";
            copyOutputToGallery(exportedFilePath, "export");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Set before releasePlayer, so a ready event cannot start playback while the editor is
        // away.
        isPaused = true;
        releasePlayer();
        if (bannerAdView != null) bannerAdView.c();
        // The progress notification is posted only while a render runs.
        if (isExported && notificationBuilder != null) {
            notificationManager.notify(videomakingnotificationid, notificationBuilder.build());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A render still running is stopped with the editor.
        if (isExported) FFmpeg.cancel();
        // receiver is null when readTemplate failed, since it is registered only after that check.
        if (receiver != null) unregisterReceiver(receiver);
        releasePlayer();
        // Stops the trim loop so it cannot touch mediaPlayer after it is released on the next
        // line.
        seekHandler.removeCallbacks(seekRunnable);
        mediaPlayer.release();
        notificationManager.cancel(videomakingnotificationid);
        if (tooltip != null) tooltip.e.dismiss();
        if (bannerAdView != null) bannerAdView.a();
        if (fbNativeAd != null) fbNativeAd.destroy();
        if (interstitialAd != null) interstitialAd.destroy();
    }
}
