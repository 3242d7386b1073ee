/*
 * Plays a local video whose path arrives in the "FilePath" intent extra, next to a template parsed
 * from the "video_object" JSON extra and a "FileName" extra. onCreate inflates the layout, gathers
 * its views into a PlayerBinding, attaches click listeners, builds the player and picks a media
 * source by the type that c0.B reports for the path. The lifecycle callbacks and the listener
 * classes share the public fields, mainly player, playbackPosition, backHandled and resumePending.
 * Playback starts and stops only through playPausePlayer. playPausePlayer saves the position on
 * pause and hands it back to player.a on the next start.
 */
package com.jalvomex.storymaker.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.Gson;
import com.jalvomex.storymaker.MyApplication;
import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.model.ResponseMVTemplates;
import com.jalvomex.storymaker.utils.AppOpenManager;

import d.k.b.c.e2.b0;
import d.k.b.c.e2.g0;
import d.k.b.c.e2.k;
import d.k.b.c.i2.m;
import d.k.b.c.j2.c0;
import d.k.b.c.o1;
import app.listeners.InstaSquareCropClickListener;
import app.listeners.InstaSquarePlayerListener;
import app.listeners.ShakeAnimationRunnable;
import app.listeners.InstaShareClickListener;
import app.listeners.InstaSquarePlayClickListener;
import app.listeners.InstaSquareBackClickListener;
import app.ui.binding.PlayerBinding;

import java.io.File;

public class InstaSquareVideoActivity extends AppCompatActivity {


    public static final int DEFAULT_VALUE = 0;
    /**
     * While true, the back key does not close the screen but runs ShakeAnimationRunnable instead,
     * and onResume does not restart playback.
     */
    public boolean backHandled = false;
    public String filePath, fileName;

    public PlayerView playerView;
    public o1 player;
    public m.a_2 dataSourceFactory;
    /**
     * Passed to player.a on every start and overwritten from player.I0 on each pause and in
     * onDestroy; it is 0 on the first start.
     */
    public long playbackPosition = 0;
    /**
     * Read once in onCreate and stays 0 when MediaPlayer.create returns null.
     */
    public long videoDuration = 0;
    public com.jalvomex.storymaker.model.ResponseMVTemplates.Templates template;
    public b0 mediaSource;
    /**
     * True only until the first onResume, so the onResume that follows onCreate does not start
     * playback a second time, and an onPause before that point leaves the player alone.
     */
    public boolean resumePending = true;

    public Activity activity;
    public PlayerBinding binding;

    @Override
    public void onBackPressed() {

        if (!backHandled) {
            super.onBackPressed();
        } else {

            // Skips the animation while the activity is closing; any exception it throws is
            // dropped.
            if (!isFinishing()) {
                try {
                    runOnUiThread(new ShakeAnimationRunnable(this));
                } catch (Exception unused) {
                }
            }
        }
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppOpenManager.showOnStart = true;
        View root = getLayoutInflater().inflate(R.layout.dialog_insta_crop_video, null, false);
        PlayerView exoInsta = findRequiredView(root, R.id.exo_insta);
        ImageView ivBack = findRequiredView(root, R.id.iv_back);
        ImageView ivPlayVideo = findRequiredView(root, R.id.iv_play_video);
        ImageView ivThumb = findRequiredView(root, R.id.ivThumb);
        LinearLayout layoutMain = findRequiredView(root, R.id.layout_main);
        RelativeLayout llVideoParent = findRequiredView(root, R.id.llVideoParent);
        ProgressBar progressBarExoplayer = findRequiredView(root, R.id.progressBar_exoplayer);
        ProgressBar progressMakeVideo = findRequiredView(root, R.id.progress_make_video);
        LinearLayout toolbar = findRequiredView(root, R.id.toolbar);
        TextView tvOk = findRequiredView(root, R.id.tvOk);
        TextView tvSkip = findRequiredView(root, R.id.tvSkip);
        TextView tvTitle = findRequiredView(root, R.id.tvTitle);
        View viewMain = findRequiredView(root, R.id.view_main);
        // The layout root is cast to RelativeLayout, so the root of
        // R.layout.dialog_insta_crop_video must be one, or onCreate throws ClassCastException.
        binding = new PlayerBinding((RelativeLayout) root, exoInsta, ivBack, ivPlayVideo, ivThumb, layoutMain,
                llVideoParent, progressBarExoplayer, progressMakeVideo, toolbar, tvOk, tvSkip, tvTitle, viewMain);
        setContentView(root);
        activity = this;

        binding.downloadProgress.setProgress(1);
        binding.downloadProgress.setProgressDrawable(getResources().getDrawable(R.drawable.progress_bar_fill, null));
        // Sets the same value again after the view has been attached and laid out.
        binding.downloadProgress.post(new Runnable() {
            @Override
            public void run() {
                binding.downloadProgress.setProgress(1);
            }
        });


        dataSourceFactory = MyApplication.getInstance().buildDataSourceFactory(null);
        playerView = binding.playerView;

        filePath = getIntent().getStringExtra("FilePath");
        // The "FilePath" extra is required, since new File(null) throws NullPointerException.
        File file = new File(filePath);
        Gson gson = new Gson();
        // Gson returns null for a missing extra, so template may be null.
        template = gson.fromJson(getIntent().getStringExtra("video_object"), com.jalvomex.storymaker.model.ResponseMVTemplates.Templates.class);
        fileName = getIntent().getStringExtra("FileName");


        // This MediaPlayer is used only to read the duration and is released at once; create
        // returns null when the file cannot be opened.
        MediaPlayer mediaPlayer = MediaPlayer.create(InstaSquareVideoActivity.this, Uri.fromFile(file));
        if (mediaPlayer != null) {
            videoDuration = mediaPlayer.getDuration();
            mediaPlayer.release();
        }

        binding.bookmarkIcon.setOnClickListener(new InstaSquareBackClickListener(this));
        binding.divider.setOnClickListener(new InstaSquarePlayClickListener(this));

        binding.textTwo.setOnClickListener(new InstaShareClickListener(this));
        binding.textOne.setOnClickListener(new InstaSquareCropClickListener(this));

        if (player == null) {
            player = new o1.b_2(activity).a();
            playerView.setPlayer(player);
            playerView.setBackgroundColor(Color.WHITE);
            playerView.setUseController(false);

            player.v0(new InstaSquarePlayerListener(this));
            // Starts at position 0, before the player gets its media source further below.
            playPausePlayer(true);
        }


        Uri uri = Uri.parse(filePath);
        // 2 is an HLS stream, 3 a progressive one
        int type = c0.B(uri, null);
        k mediaSource;
        if (type == 2) {
            HlsMediaSource.Factory factory = new HlsMediaSource.Factory(dataSourceFactory);
            factory.h = true;
            mediaSource = factory.a(uri);
        } else if (type == 3) {
            mediaSource = new g0.b_2(dataSourceFactory).a(uri);
        } else {
            // Any type other than 2 or 3 ends onCreate here, before the player is given a source.
            throw new IllegalStateException("Unsupported type: " + type);
        }
        // The local variable shadows the field, so it is copied here for onDestroy to clear.
        this.mediaSource = mediaSource;

        player.j(mediaSource, true);
    }

    /**
     * The type T comes from the assigned variable, so a view of the wrong class fails with
     * ClassCastException. A missing ID fails with its resource name in the message.
     */
    private static <T extends View> T findRequiredView(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player != null) {
            // The player is saved, released and nulled, so later playPausePlayer calls do nothing.
            playbackPosition = player.I0();
            player.k();
            player = null;
            mediaSource = null;
            Log.i("Player>>>", "Player released");
        }
    }

    /**
     * Returns the public Movies directory plus the app_name_for_save string, with a trailing
     * separator so callers can append a file name. It creates the directories when absent; the
     * result of mkdirs is not checked.
     */
    public final String getSaveFolderPath(Context context) {
        Environment.getExternalStorageDirectory().toString();
        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);

        File file2 = new File(new StringBuilder(file.toString()).append(File.separator).append(context.getResources().getString(R.string.app_name_for_save)).toString());
        if (!file2.exists()) {
            file2.mkdirs();
        }

        return file2.getAbsolutePath() + File.separator;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Before the first onResume, the player started in onCreate is left running.
        if (!resumePending) {
            playPausePlayer(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // For example: onCreate starts playback and the first onResume only clears resumePending.
        // A later pause stores the position, and the next resume passes it back to player.a and
        // plays.
        if (resumePending || backHandled) {
            resumePending = false;
        } else {
            playPausePlayer(true);
        }
    }

    /**
     * A start seeks via player.a to playbackPosition, calls g0(true) and e0, and hides
     * downloadIcon and bookmarkProgress. A pause stores player.I0, calls g0(false) and e0, and
     * shows downloadIcon. A value of 5000 stored on pause is passed to player.a on the next start.
     */
    public final void playPausePlayer(boolean start) {
        if (player != null) {
            if (start) {
                player.a(playbackPosition);
                player.g0(true);
                player.e0();
                binding.downloadIcon.setVisibility(View.GONE);
                binding.bookmarkProgress.setVisibility(View.GONE);
            } else {
                playbackPosition = player.I0();
                player.g0(false);
                player.e0();
                binding.downloadIcon.setVisibility(View.VISIBLE);
            }
        }
    }

}
