/*
 * Lists the device's MP3 audio grouped into albums by parent folder, lets the user preview a song
 * and pick a segment of it, then sends the chosen segment out in a broadcast and closes. onCreate
 * binds the views by hand, reads the gap length in seconds from the launching intent, sets up the
 * song and album lists, loads an ad and starts MusicAlbumLoader. The loader scans MediaStore off
 * the main thread and hands its albums back to onPostExecute, which shows an "ALL" album first.
 * The edit dialog plays the song through the shared MediaPlayer, and the two Handler/Runnable
 * pairs replay it from audio_start_dur in a loop. useMusic releases the player, broadcasts the
 * selection and goes back through onBackPressed.
 */
package com.jalvomex.storymaker.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.facebook.ads.AdSize;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.model.Music;
import com.jalvomex.storymaker.model.MusicAlbum;
import com.jalvomex.storymaker.utils.AdLayoutView;
import com.jalvomex.storymaker.utils.MyUtil;

import com.bumptech.glide.RequestBuilder;
import d.k.b.e.a.g_2;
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
import app.listeners.NativeAdAdapterListener;
import app.listeners.SearchQueryListener;
import app.listeners.SearchCloseListener;
import app.listeners.EditDialogCancelListener;
import app.listeners.EditDialogSaveListener;
import app.listeners.EditDialogApplyListener;
import app.listeners.MusicListBackClickListener;
import app.listeners.MusicListNativeAdLoadListener;
import app.listeners.SeekbarFinalValueListener;
import app.listeners.MusicListSearchClickListener;
import app.listeners.ShowAlbumsListener;
import app.listeners.SeekbarChangeListener;
import app.listeners.FacebookBannerListener;
import app.listeners.AdMobBannerListener;
import app.listeners.FacebookNativeListener;
import app.adapter.AlbumListAdapter;
import app.adapter.MusicAdapter;
import app.ui.binding.ActivityMusicListBinding;
import app.ui.binding.EditSongDialogBinding;
import app.util.SongFileComparator;
import app.util.AdUtils;
import app.util.AppUtils;
import app.util.TimeFormats;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;
import java.util.Vector;

/**
 * Fields are public so the listener classes, which are all built with this activity, can reach its
 * state from outside the class.
 */
public class MusicListActivity extends AppCompatActivity {

    /**
     * Set to this at the start of onCreate and used as the Context for inflating, dialogs, Glide,
     * preferences and ads; it is null until onCreate runs.
     */
    public Activity activity;

    /**
     * Static nested task that holds the activity only through a WeakReference, so a scan still
     * running does not keep a destroyed activity in memory. Each step re-reads the reference and
     * does nothing if the activity is gone.
     */
    public static class MusicAlbumLoader extends AsyncTask<Void, Void, Vector<MusicAlbum>> {

        public WeakReference<MusicListActivity> activityRef;
        /**
         * Starts as an empty vector and is returned unchanged when the activity has been
         * collected, so onPostExecute always gets a non-null result.
         */
        public Vector<MusicAlbum> albumResults = new Vector<>();

        public MusicAlbumLoader(MusicListActivity musicListActivity) {
            activityRef = new WeakReference<>(musicListActivity);
        }

        @Override
        public void onPostExecute(Vector<MusicAlbum> musicAlbums) {
            super.onPostExecute(musicAlbums);
            MusicListActivity musicListActivity = activityRef.get();
            if (musicListActivity != null) {
                musicListActivity.activityBinding.pbLoading.setVisibility(View.GONE);
                if (musicAlbums.size() == 0) {
                    musicListActivity.activityBinding.llNoMusic.setVisibility(View.VISIBLE);
                    musicListActivity.activityBinding.llNoSearch.setVisibility(View.GONE);
                } else {
                    musicListActivity.activityBinding.llNoSearch.setVisibility(View.GONE);
                    musicListActivity.activityBinding.llNoMusic.setVisibility(View.GONE);
                }
                // Flattens the songs of every album into one vector for the "ALL" entry. For
                // example, folder albums of 3 and 2 songs give an ALL vector of 5 songs, and
                // albumList ends with 3 entries, with ALL at index 0.
                Vector<Music> vector = new Vector<>();
                int size = musicAlbums.size();
                for (int i = 0; i < size; i++) {
                    vector.addAll(musicAlbums.get(i).getSongLists());
                }
                // The same vector instance backs both the ALL album entry and the song adapter's
                // musicList, so the screen first shows every song under the title "ALL".
                musicListActivity.setSongAlbum(vector, "ALL");
                // albumList is appended to rather than cleared. It starts empty because the loader
                // is only started once, from onCreate.
                musicListActivity.albumList.add(new MusicAlbum("ALL", vector));
                musicListActivity.albumList.addAll(musicAlbums);
                musicListActivity.albumAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public Vector<MusicAlbum> doInBackground(Void[] params) {
            MusicListActivity musicListActivity = activityRef.get();
            if (musicListActivity != null) {
                long audioGap = musicListActivity.audio_gap;
                SimpleDateFormat dateFormat = TimeFormats.timeFormat;
                Vector<MusicAlbum> albums = new Vector<>();
                ArrayList<File> songFiles = new ArrayList<>();
                Vector<String> albumNames = new Vector<>();
                // Queries every external audio row with all columns, ordered by the "is_music"
                // column. A null or empty cursor leaves albums empty, which onPostExecute shows as
                // the no-music panel.
                Cursor cursor = musicListActivity.getContentResolver()
                        .query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, "is_music");
                if (cursor != null && cursor.getCount() > 0) {
                    if (cursor.moveToFirst()) {
                        do {
                            try {
                                // Only mp3 files longer than the required gap are listed
                                if (cursor.getInt(cursor.getColumnIndexOrThrow("duration")) > 1000L * audioGap) {
                                    String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                                    File file = new File(path);
                                    if (path.endsWith(".mp3") || path.endsWith(".MP3")) {
                                        songFiles.add(file);
                                    }
                                }
                                int logFlag = MyUtil.logFlag;
                            } catch (Exception e) {
                                Log.getStackTraceString(e);
                                int logFlag = MyUtil.logFlag;
                            }
                        } while (cursor.moveToNext());
                    }
                    // The cursor is closed only inside the non-empty branch; an empty but non-null
                    // cursor goes straight past this block.
                    cursor.close();
                    if (songFiles.size() > 0) {
                        Arrays.sort(songFiles.toArray(), SongFileComparator.INSTANCE);
                        int size = songFiles.size();
                        // Walks the list from its last index down to 0. With files [a, b, c],
                        // metadata is read for c, then b, then a, so albums are created and songs
                        // appended in that reverse order.
                        while (--size >= 0) {
                            try {
                                File parentFile = songFiles.get(size).getParentFile();
                                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                                // setDataSource throws for an unreadable file; the catch below
                                // then skips just that file, and the loop continues with the next
                                // lower index.
                                retriever.setDataSource(songFiles.get(size).getAbsolutePath());
                                String artist = retriever.extractMetadata(2);
                                String metadataTitle = retriever.extractMetadata(7);
                                // Long.parseLong throws NumberFormatException when the metadata
                                // value is null or not numeric, so such a file is skipped as a
                                // whole rather than added with a zero duration.
                                long duration = Long.parseLong(retriever.extractMetadata(9));
                                String absolutePath = songFiles.get(size).getAbsolutePath();
                                // The album name is only the folder's own name, not its full path,
                                // so two folders with the same name in different places are merged
                                // into one album.
                                String albumName = parentFile.getName();
                                byte[] embeddedPicture = retriever.getEmbeddedPicture();
                                // When the embedded title is null or empty, the file name is used
                                // as it is, extension included, so "song.mp3" is shown as
                                // "song.mp3".
                                String songTitle = TextUtils.isEmpty(metadataTitle) ? songFiles.get(size).getName() : metadataTitle;
                                Music music = new Music(artist, songTitle, absolutePath, albumName, embeddedPicture, duration);
                                // Songs are grouped into albums by their parent folder
                                if (albumNames.contains(albumName)) {
                                    for (MusicAlbum album : albums) {
                                        if (album.getName().equals(albumName)) {
                                            album.getSongLists().add(music);
                                            break;
                                        }
                                    }
                                    continue;
                                }
                                // First song from a new folder: a new album is created with this
                                // song, then its name is recorded so later songs from the same
                                // folder join it.
                                MusicAlbum album = new MusicAlbum(albumName);
                                album.getSongLists().add(music);
                                albums.add(album);
                                albumNames.add(albumName);
                            } catch (Exception e) {
                                Log.getStackTraceString(e);
                                int logFlag = MyUtil.logFlag;
                            }
                        }
                    }
                }
                // Replaced even when the scan found nothing, so the returned vector holds exactly
                // the albums built in this run.
                albumResults = albums;
            }
            return albumResults;
        }
    }

    /**
     * Built by hand in onCreate from the inflated layout; every view field is non-null once
     * onCreate returns normally.
     */
    public ActivityMusicListBinding activityBinding;
    /**
     * Constructed in onCreate around songList; setSongAlbum later swaps its musicList and resets
     * its search and selection state.
     */
    public MusicAdapter songAdapter;
    public AlbumListAdapter albumAdapter;
    public AdView adView;
    public k g_nativeAd;

    public static final int defaultPosition = 0;

    /**
     * The same Vector instance is given to MusicAdapter in onCreate; setSongAlbum clears and
     * refills it in place, so the adapter sees the change without being rebuilt.
     */
    public Vector<Music> songList = new Vector<>();
    /**
     * After loading, index 0 holds the "ALL" album and the folder albums follow in the order the
     * loader created them.
     */
    public Vector<MusicAlbum> albumList = new Vector<>();
    /**
     * One player shared by list preview and the edit dialog. playSong resets it before each use,
     * and releasePlayer ends its use for good.
     */
    public MediaPlayer mediaPlayer;
    /**
     * handler schedules runnable and handler_restart schedules runnable_restart. Both are created
     * in onCreate on the main thread, so their callbacks run on the main thread and may touch the
     * player and views.
     */
    public Handler handler, handler_restart;
    /**
     * Set by showEditDialog before it calls playSong. playSong schedules the replay loop only
     * while this is true, so plain list previews play straight through.
     */
    public boolean isMusicEdit = false;
    /**
     * While true, a back press leaves search mode instead of closing the screen.
     * isPreviousStateAlbum chooses whether the album panel or the song list comes back afterwards.
     */
    public boolean isSearching = false;
    public boolean isPreviousStateAlbum = false;

    /**
     * Playback position in milliseconds that runnable_restart seeks back to on each loop.
     */
    public long audio_start_dur = 0;
    public long gap_end_value = 0;
    /**
     * Gap length in seconds from the "audio_gap" intent extra, default 0. It is multiplied by 1000
     * wherever a millisecond value is needed.
     */
    public long audio_gap = 0;
    public String mSearchString = "";

    /**
     * Fires audio_gap * 1000 ms after playback starts or restarts and queues runnable_restart one
     * second later. Removing first keeps at most one restart pending. With a gap of 15, the
     * restart happens at 16000 ms and then every 16 seconds after that.
     */
    public final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                handler_restart.removeCallbacks(runnable_restart);
                handler_restart.postDelayed(runnable_restart, 1000);
            } catch (Exception e) {
            }
        }
    };
    /**
     * Seeks back to audio_start_dur and re-arms runnable for another gap. If the player has been
     * released, seekTo throws, the catch swallows it, and the chain stops because nothing is
     * re-posted.
     */
    public final Runnable runnable_restart = new Runnable() {
        @Override
        public void run() {
            try {
                mediaPlayer.seekTo((int) audio_start_dur);
                handler.removeCallbacks(runnable);
                handler.postDelayed(runnable, audio_gap * 1000);
            } catch (Exception e) {
            }
        }
    };

    /**
     * Opens a non-cancelable dialog, so it closes only through its buttons. The dialog previews
     * the song with a range bar whose span is the song's full duration. isMusicEdit is set first
     * so that the playSong call below also starts the replay loop.
     */
    public final void showEditDialog(final String title, final String path) {
        isMusicEdit = true;
        EditSongDialogBinding dialogBinding = EditSongDialogBinding.inflate(LayoutInflater.from(activity));
        final Dialog dialog = new Dialog(activity, R.style.MyAlertDialog);
        dialog.setContentView(dialogBinding.root);
        dialog.setCancelable(false);

        if (!dialog.isShowing()) {
            dialog.show();
        }
        try {
            // The wave drawable is loaded with memory and disk caching off; any failure here is
            // ignored and the dialog still works.
            RequestBuilder transition = Glide.with(activity)
                    .load(R.drawable.wave)
                    .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
            transition.into(dialogBinding.musicWave);
        } catch (Exception ignored) {
        }
        dialogBinding.musicWave.setColorFilter(ContextCompat.getColor(activity, R.color.red2));
        dialogBinding.btnCancel.setOnClickListener(new EditDialogCancelListener(this, dialog));
        dialogBinding.dialogClose.setOnClickListener(new EditDialogSaveListener(this, dialog));
        // getSongDuration throws for unreadable files. editSong has already called it once inside
        // a try, so a file reached through editSong will parse here too.
        long fullDuration = (long) getSongDuration(activity, path);
        CrystalRangeSeekbar crystalRangeSeekbar = dialogBinding.audioSeekBar;
        float f = (float) 0;
        crystalRangeSeekbar.p = f;
        crystalRangeSeekbar.m = f;
        crystalRangeSeekbar.n = fullDuration;
        crystalRangeSeekbar.q = fullDuration;
        crystalRangeSeekbar.v = audio_gap * 1000;
        crystalRangeSeekbar.h(R.drawable.ic_sound_left_thumb);
        crystalRangeSeekbar.i(R.drawable.ic_sound_left_thumb);
        crystalRangeSeekbar.l(R.drawable.ic_right_thumb_music);
        crystalRangeSeekbar.m(R.drawable.ic_right_thumb_music);
        crystalRangeSeekbar.x = 2;
        crystalRangeSeekbar.b();
        // Starts playback from the beginning. Because isMusicEdit is now true, runnable is queued
        // after audio_gap seconds to start the replay loop.
        playSong(path);

        // Labels start at 0 and the full duration. The gap labels show 0 and audio_gap * 1000, for
        // example the text for 15000 when the gap is 15.
        dialogBinding.tvStartDur.setText(AppUtils.formatDuration(0));
        dialogBinding.tvEndDur.setText(AppUtils.formatDuration(getSongDuration(activity, path)));
        dialogBinding.tvGapStartDur.setText(AppUtils.formatDuration(0));
        dialogBinding.tvGapEndDur.setText(AppUtils.formatDuration(audio_gap * 1000));
        dialogBinding.audioSeekBar.setOnRangeSeekbarChangeListener(new SeekbarChangeListener(dialogBinding));
        dialogBinding.audioSeekBar.setOnRangeSeekbarFinalValueListener(new SeekbarFinalValueListener(this));
        // The apply button gets the title, path and dialog, so the chosen segment can be passed on
        // without reading the dialog's views again.
        dialogBinding.btnOk.setOnClickListener(new EditDialogApplyListener(this, title, path, dialog));
    }

    /**
     * During a search, back stops any preview, resets the song adapter, restores the panel that
     * was showing before the search and collapses the search view. Only when not searching does
     * the screen close.
     */
    @Override
    public void onBackPressed() {
        if (this.isSearching) {
            this.isSearching = false;
            stopPlayer();
            songAdapter.reset();
            if (this.isPreviousStateAlbum) {
                activityBinding.layoutAlbums.setVisibility(View.VISIBLE);
                activityBinding.rvSongList.setVisibility(View.GONE);
            } else {
                activityBinding.layoutAlbums.setVisibility(View.GONE);
                activityBinding.rvSongList.setVisibility(View.VISIBLE);
            }
            activityBinding.llNoSearch.setVisibility(View.GONE);
            // Once the loader has finished, albumList holds at least the "ALL" entry. The else
            // branch therefore applies only if back is pressed before loading completes.
            if (albumList.size() > 0) {
                activityBinding.llNoMusic.setVisibility(View.GONE);
            } else {
                activityBinding.llNoSearch.setVisibility(View.GONE);
                activityBinding.llNoMusic.setVisibility(View.VISIBLE);
            }
            activityBinding.svSongList.setIconified(true);
            activityBinding.svSongList.setIconified(true);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Inflates the layout and looks up each required view in turn. Only when all of them are
        // found does it build the binding, set up lists, search, ads and the loader, and return.
        // Any miss falls through to the exception at the end.
        super.onCreate(bundle);
        activity = this;
        View view = getLayoutInflater().inflate(R.layout.activity_music_list, null, false);
        // Bind the views one by one; the first missing one is reported by its id
        int missingId = R.id.btn_album;
        LinearLayout btnAlbum = (LinearLayout) view.findViewById(R.id.btn_album);
        if (btnAlbum != null) {
            missingId = R.id.customadView;
            AdLayoutView customadView = (AdLayoutView) view.findViewById(R.id.customadView);
            if (customadView != null) {
                missingId = R.id.fab;
                FloatingActionButton fab = (FloatingActionButton) view.findViewById(R.id.fab);
                if (fab != null) {
                    missingId = R.id.iv_arrow;
                    ImageView ivArrow = (ImageView) view.findViewById(R.id.iv_arrow);
                    if (ivArrow != null) {
                        missingId = R.id.iv_back;
                        ImageView ivBack = (ImageView) view.findViewById(R.id.iv_back);
                        if (ivBack != null) {
                            missingId = R.id.layout_albums;
                            LinearLayout layoutAlbums = (LinearLayout) view.findViewById(R.id.layout_albums);
                            if (layoutAlbums != null) {
                                missingId = R.id.ll_no_music;
                                LinearLayout llNoMusic = (LinearLayout) view.findViewById(R.id.ll_no_music);
                                if (llNoMusic != null) {
                                    missingId = R.id.llNoSearch;
                                    LinearLayout llNoSearch = (LinearLayout) view.findViewById(R.id.llNoSearch);
                                    if (llNoSearch != null) {
                                        missingId = R.id.lladzone;
                                        LinearLayout lladzone = (LinearLayout) view.findViewById(R.id.lladzone);
                                        if (lladzone != null) {
                                            missingId = R.id.pb_loading;
                                            ProgressBar pbLoading = (ProgressBar) view.findViewById(R.id.pb_loading);
                                            if (pbLoading != null) {
                                                missingId = R.id.rlad;
                                                RelativeLayout rlad = (RelativeLayout) view.findViewById(R.id.rlad);
                                                if (rlad != null) {
                                                    missingId = R.id.rv_albums;
                                                    RecyclerView rvAlbums = (RecyclerView) view.findViewById(R.id.rv_albums);
                                                    if (rvAlbums != null) {
                                                        missingId = R.id.rv_song_list;
                                                        RecyclerView rvSongList = (RecyclerView) view.findViewById(R.id.rv_song_list);
                                                        if (rvSongList != null) {
                                                            missingId = R.id.separator;
                                                            View separator = view.findViewById(R.id.separator);
                                                            if (separator != null) {
                                                                missingId = R.id.status_bar;
                                                                FrameLayout statusBar = (FrameLayout) view.findViewById(R.id.status_bar);
                                                                if (statusBar != null) {
                                                                    missingId = R.id.svSongList;
                                                                    SearchView svSongList = (SearchView) view.findViewById(R.id.svSongList);
                                                                    if (svSongList != null) {
                                                                        missingId = R.id.toolbar;
                                                                        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
                                                                        if (toolbar != null) {
                                                                            missingId = R.id.tvNoResultDescription;
                                                                            TextView tvNoResultDescription = (TextView) view.findViewById(R.id.tvNoResultDescription);
                                                                            if (tvNoResultDescription != null) {
                                                                                missingId = R.id.tv_title;
                                                                                TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
                                                                                if (tvTitle != null) {
                                                                                    LinearLayout root = (LinearLayout) view;
                                                                                    // Reached only after all nineteen lookups succeed;
                                                                                    // the root is cast to LinearLayout, so the layout's
                                                                                    // top element must be one.
                                                                                    activityBinding = new ActivityMusicListBinding(root, btnAlbum, customadView, fab,
                                                                                            ivArrow, ivBack, layoutAlbums, llNoMusic, llNoSearch,
                                                                                            lladzone, pbLoading, rlad, rvAlbums, rvSongList,
                                                                                            separator, statusBar, svSongList, toolbar, tvNoResultDescription,
                                                                                            tvTitle);
                                                                                    setContentView(root);

                                                                                    activityBinding.tvTitle.setText(getString(R.string.music_list));
                                                                                    activityBinding.ivBack.setOnClickListener(new MusicListBackClickListener(this));
                                                                                    handler = new Handler();
                                                                                    handler_restart = new Handler();
                                                                                    mediaPlayer = new MediaPlayer();
                                                                                    // Read before the adapters are built because
                                                                                    // MusicAdapter takes the gap in its constructor. It
                                                                                    // must also be set before the loader starts, since
                                                                                    // the loader reads it once for its duration filter.
                                                                                    audio_gap = getIntent().getLongExtra("audio_gap", 0);

                                                                                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
                                                                                    songAdapter = new MusicAdapter(songList, activity, audio_gap);
                                                                                    albumAdapter = new AlbumListAdapter(albumList, activity);
                                                                                    activityBinding.rvSongList.setLayoutManager(linearLayoutManager);
                                                                                    activityBinding.rvSongList.setAdapter(songAdapter);

                                                                                    RecyclerView recyclerView = activityBinding.rvAlbums;
                                                                                    recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                                                                                    activityBinding.rvAlbums.setAdapter(albumAdapter);

                                                                                    // Setting even a null listener marks the panel
                                                                                    // clickable, so taps on the album panel are consumed
                                                                                    // and do not reach the views behind it.
                                                                                    activityBinding.layoutAlbums.setOnClickListener(null);
                                                                                    activityBinding.btnAlbum.setOnClickListener(new ShowAlbumsListener(this));

                                                                                    int screenWidth = getResources().getDisplayMetrics().widthPixels;
                                                                                    // The search view may grow to the screen width minus
                                                                                    // the converted 56 dp, never to the full width.
                                                                                    activityBinding.svSongList.setMaxWidth(screenWidth - AppUtils.dpToPx(56.0));

                                                                                    // search_src_text and search_close_btn are the
                                                                                    // internal view ids of the AppCompat SearchView,
                                                                                    // used here only to recolor its text and close icon.
                                                                                    AutoCompleteTextView searchText = (AutoCompleteTextView) activityBinding.svSongList.findViewById(R.id.search_src_text);
                                                                                    try {
                                                                                        searchText.setTextColor(ContextCompat.getColor(activity, R.color.black_light));
                                                                                    } catch (Exception e) {
                                                                                    }
                                                                                    ((ImageView) activityBinding.svSongList.findViewById(R.id.search_close_btn)).setColorFilter(ContextCompat.getColor(activity, R.color.black_light), PorterDuff.Mode.SRC_ATOP);
                                                                                    activityBinding.svSongList.setOnQueryTextListener(new SearchQueryListener(this));
                                                                                    activityBinding.svSongList.setOnSearchClickListener(new MusicListSearchClickListener(this));
                                                                                    activityBinding.svSongList.setOnCloseListener(new SearchCloseListener(this));
                                                                                    // Stays visible until MusicAlbumLoader.onPostExecute
                                                                                    // hides it.
                                                                                    activityBinding.pbLoading.setVisibility(View.VISIBLE);

                                                                                    // Ads load only when isAdShow allows it; the ad
                                                                                    // container is shown only when banners are allowed,
                                                                                    // and hidden otherwise. Within that,
                                                                                    // native-as-banner mode tries the Facebook native
                                                                                    // ad, then the Google native ad. Otherwise a
                                                                                    // Facebook banner or an AdMob banner is tried. If no
                                                                                    // network condition holds, the container stays
                                                                                    // visible with nothing loaded into it.
                                                                                    if (AdUtils.isAdShow(activity)) {
                                                                                        if (AdUtils.isShowBannerAd(activity)) {
                                                                                            activityBinding.rlad.setVisibility(View.VISIBLE);

                                                                                            // Native ad: Facebook first, AdMob otherwise
                                                                                            if (AdUtils.isNativeAsBanner(activity)) {
                                                                                                if (AdUtils.isAdNetworkFb(activity) && MyUtil.canShowFacebookAds(activity)) {

                                                                                                    // The ad unit id comes from the "PREF_STORY"
                                                                                                    // preferences. getString returns the default only
                                                                                                    // when the key is absent, so the check below also
                                                                                                    // replaces a stored empty string.
                                                                                                    String nativeAdId = activity.getSharedPreferences("PREF_STORY", Context.MODE_PRIVATE).getString("fb_musicnativebanner", "YOUR_FB_MUSIC_NATIVE_BANNER_ID");
                                                                                                    if (nativeAdId == null || nativeAdId.isEmpty()) {
                                                                                                        nativeAdId = "YOUR_FB_MUSIC_NATIVE_BANNER_ID";
                                                                                                    }
                                                                                                    NativeAd nativeAd = new NativeAd(activity, nativeAdId);
                                                                                                    // Load results are handled by
                                                                                                    // FacebookNativeListener, which gets both this
                                                                                                    // activity and the ad object.
                                                                                                    FacebookNativeListener nativeAdListener = new FacebookNativeListener(MusicListActivity.this, nativeAd);
                                                                                                    NativeAd nativeAd2 = nativeAd;
                                                                                                    nativeAd2.loadAd(nativeAd2.buildLoadAdConfig().withAdListener(nativeAdListener).build());

                                                                                                } else if (AdUtils.isShowGoogleAd(activity)) {

                                                                                                    // Sets the template layout before the load starts,
                                                                                                    // so it is in place whenever the load callback
                                                                                                    // arrives.
                                                                                                    activityBinding.customadView.setTemplateType(R.layout.native_ad_layout_image_70);
                                                                                                    String nativeAdId = activity.getSharedPreferences("PREF_STORY", Context.MODE_PRIVATE).getString("gl_musicnativeBanner", "YOUR_ADMOB_MUSIC_NATIVE_BANNER_ID");
                                                                                                    if (nativeAdId == null || nativeAdId.isEmpty()) {
                                                                                                        nativeAdId = "YOUR_ADMOB_MUSIC_NATIVE_BANNER_ID";
                                                                                                    }
                                                                                                    d.k.b.e.a.z.a_2.o(activity, "context cannot be null");
                                                                                                    sm2 clientFactory = hn2.a.c;
                                                                                                    eb adapterCreator = d.b.b.a.a_2.V(clientFactory);
                                                                                                    sn2 adLoaderBuilder = (sn2) new dn2(clientFactory, activity, nativeAdId, adapterCreator).b(activity, false);
                                                                                                    MusicListNativeAdLoadListener nativeAdLoadListener = new MusicListNativeAdLoadListener(MusicListActivity.this);
                                                                                                    try {
                                                                                                        // Each step that can throw RemoteException has its
                                                                                                        // own try, so a failure to attach one listener is
                                                                                                        // logged and the next steps still run.
                                                                                                        adLoaderBuilder.O6(new u5(nativeAdLoadListener));
                                                                                                    } catch (RemoteException e) {
                                                                                                        d.k.b.e.a.z.a_2.Y2("Failed to add google native ad listener", e);
                                                                                                    }
                                                                                                    NativeAdAdapterListener nativeAdListener = new NativeAdAdapterListener(MusicListActivity.this);
                                                                                                    try {
                                                                                                        adLoaderBuilder.u6(new zl2(nativeAdListener));
                                                                                                    } catch (RemoteException e) {
                                                                                                        d.k.b.e.a.z.a_2.Y2("Failed to set AdListener.", e);
                                                                                                    }
                                                                                                    // If building the loader fails, googleAdLoader stays
                                                                                                    // null and the load call below is skipped.
                                                                                                    d.k.b.e.a.e_2 googleAdLoader = null;
                                                                                                    try {
                                                                                                        rn2 remoteAdLoader = adLoaderBuilder.K1();
                                                                                                        // googleAdLoader is assigned only if K1() returns
                                                                                                        // without throwing.
                                                                                                        googleAdLoader = new d.k.b.e.a.e_2(activity, remoteAdLoader);
                                                                                                    } catch (RemoteException e) {
                                                                                                        d.k.b.e.a.z.a_2.R2("Failed to build AdLoader.", e);
                                                                                                    }
                                                                                                    sp2 requestParams = new sp2();
                                                                                                    pp2 googleAdRequest = d.b.b.a.a_2.W(requestParams.d, "YOUR_TEST_DEVICE_ID", requestParams);
                                                                                                    if (googleAdLoader != null) {
                                                                                                        try {
                                                                                                            googleAdLoader.b.z1(fm2.a(googleAdLoader.a, googleAdRequest));
                                                                                                        } catch (RemoteException e) {
                                                                                                            d.k.b.e.a.z.a_2.R2("Failed to load ad.", e);
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            } else if (AdUtils.isAdNetworkFb(activity) && MyUtil.canShowFacebookAds(activity)) {
                                                                                                String bannerAdId = activity.getSharedPreferences("PREF_STORY", Context.MODE_PRIVATE).getString("fb_music_banner", "YOUR_FB_MUSIC_BANNER_ID");
                                                                                                if (bannerAdId == null || bannerAdId.isEmpty()) {
                                                                                                    bannerAdId = "YOUR_FB_MUSIC_BANNER_ID";
                                                                                                }

                                                                                                // The banner view is not added to any layout here;
                                                                                                // it is handed to FacebookBannerListener together
                                                                                                // with the activity.
                                                                                                com.facebook.ads.AdView fbAdView = new com.facebook.ads.AdView(activity, bannerAdId, AdSize.BANNER_HEIGHT_50);
                                                                                                FacebookBannerListener adListener = new FacebookBannerListener(MusicListActivity.this, fbAdView);
                                                                                                fbAdView.loadAd(fbAdView.buildLoadAdConfig().withAdListener(adListener).build());

                                                                                            } else if (AdUtils.isShowGoogleAd(activity)) {

                                                                                                d.k.b.e.a.f_2.a_2 requestBuilder = new d.k.b.e.a.f_2.a_2();
                                                                                                d.k.b.e.a.f_2 bannerRequest = new d.k.b.e.a.f_2(requestBuilder);
                                                                                                // Stored in the field so onPause, onResume and
                                                                                                // onDestroy can reach it. Those calls are
                                                                                                // null-guarded because only this branch creates it.
                                                                                                adView = new AdView(activity);
                                                                                                String bannerAdId = activity.getSharedPreferences("PREF_STORY", Context.MODE_PRIVATE).getString("gl_music_banner", "YOUR_ADMOB_MUSIC_BANNER_ID");
                                                                                                if (bannerAdId == null || bannerAdId.isEmpty()) {
                                                                                                    bannerAdId = "YOUR_ADMOB_MUSIC_BANNER_ID";
                                                                                                }
                                                                                                adView.setAdUnitId(bannerAdId);
                                                                                                adView.setAdSize(g_2.g);

                                                                                                adView.b(bannerRequest);
                                                                                                // The listener is attached after the load call on
                                                                                                // the line above.
                                                                                                adView.setAdListener(new AdMobBannerListener(MusicListActivity.this));

                                                                                            }
                                                                                        } else {
                                                                                            activityBinding.rlad.setVisibility(View.GONE);
                                                                                        }
                                                                                    }
                                                                                    // Started last because onPostExecute uses
                                                                                    // albumAdapter, songAdapter and the binding, which
                                                                                    // all exist by now.
                                                                                    new MusicAlbumLoader(MusicListActivity.this).execute();
                                                                                    return;
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the id of the first lookup that returned null. For example, if the fab
        // is absent, the message ends with the resource name of R.id.fab.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Shows one album. It sets the title, toggles the no-music panel on whether the album is
     * empty, and always hides the no-search panel. It points the adapter at the album's songs,
     * resets the adapter's search text and selection so the previous album's state does not carry
     * over, and refills songList in place. Finally it scrolls back to the top.
     */
    public void setSongAlbum(Vector<Music> songs, String albumName) {
        activityBinding.tvTitle.setText(albumName);
        songList.clear();
        songAdapter.notifyDataSetChanged();
        if (songs.size() > 0) {
            activityBinding.llNoMusic.setVisibility(View.GONE);
        } else {
            activityBinding.llNoMusic.setVisibility(View.VISIBLE);
        }
        activityBinding.llNoSearch.setVisibility(View.GONE);
        songAdapter.musicList = songs;
        songAdapter.searchQuery = "";
        songAdapter.selectedPosition = -1;
        songAdapter.notifyDataSetChanged();
        songList.addAll(songs);
        songAdapter.notifyDataSetChanged();
        activityBinding.rvSongList.scrollToPosition(0);
    }

    /**
     * Reads the duration metadata and parses it as an int. It throws when the data source cannot
     * be opened, and throws NumberFormatException when the value is null or not numeric.
     */
    public final int getSongDuration(Activity activity, String path) {

        Uri uri = Uri.parse(path);
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        mediaMetadataRetriever.setDataSource(activity, uri);
        return Integer.parseInt(mediaMetadataRetriever.extractMetadata(9));
    }

    /**
     * Reads the duration once purely as a check. A file that fails it gets a toast instead of a
     * half-built edit dialog.
     */
    public void editSong(String title, String path) {
        try {
            getSongDuration(activity, path);
            showEditDialog(title, path);
        } catch (Exception e) {
            AppUtils.showToast(activity, "Sorry, this music file is corrupted!");
        }
    }

    /**
     * Records that the song list is now showing, so ending a search restores the song list rather
     * than the album panel.
     */
    public void hideAlbums() {
        isPreviousStateAlbum = false;
        activityBinding.layoutAlbums.setVisibility(View.GONE);
        activityBinding.rvSongList.setVisibility(View.VISIBLE);
        activityBinding.ivArrow.setImageResource(R.drawable.ic_arrow_down);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (adView != null) {
                adView.a();
            }
            if (g_nativeAd != null) {
                g_nativeAd.a();
            }
            Objects.requireNonNull(songAdapter);
        } catch (Exception e) {
        }
    }

    @Override
    public void onPause() {
        // Leaving the screen resets the song adapter and stops any preview. The adapter check
        // skips this when onCreate did not get far enough to create it.
        super.onPause();
        if (songAdapter != null) {
            songAdapter.reset();
            stopPlayer();
        }
        if (adView != null) {
            adView.c();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.d();
        }
    }

    /**
     * Resetting first lets the one player be reused from any earlier state. prepare runs
     * synchronously, and any failure leaves nothing playing without an error shown. In edit mode
     * the replay loop is armed after the gap, for example after 30000 ms when audio_gap is 30.
     */
    public void playSong(String path) {
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
            mediaPlayer.start();
            if (isMusicEdit) {
                handler.removeCallbacks(runnable);
                handler.postDelayed(runnable, audio_gap * 1000);
            }
        } catch (Exception e) {
        }
    }

    /**
     * After release the player cannot be used again; useMusic calls this just before leaving the
     * screen.
     */
    public void releasePlayer() {
        mediaPlayer.release();
        handler.removeCallbacks(runnable);
    }

    /**
     * Stops playback and cancels the pending gap callback. An exception from stop, such as a
     * player in the wrong state, is swallowed.
     */
    public void stopPlayer() {
        try {
            mediaPlayer.stop();
            handler.removeCallbacks(runnable);
        } catch (Exception e) {
        }
    }

    /**
     * Plays a tap sound, ends playback and broadcasts the title, path, seek position, gap end and
     * the formatted seek position under a fixed action string. isSearching is cleared before
     * onBackPressed so that back closes the screen instead of only leaving search mode.
     */
    public void useMusic(String title, String path, long seekPos, long gapEndValue) {
        AppUtils.playSound(activity, R.raw.tap_sound);
        handler.removeCallbacks(runnable);
        releasePlayer();
        Intent intent = new Intent("com.emergingcoders.videomaster.activity.BROADCAST_AUDIO_FILE");
        intent.putExtra("audio_title", title);
        intent.putExtra("audio_path", path);
        intent.putExtra("seek_pos", seekPos);
        intent.putExtra("gap_end_value", gapEndValue);
        intent.putExtra("audio_cut_value", AppUtils.formatDurationMillis(seekPos));
        sendBroadcast(intent);
        isSearching = false;
        onBackPressed();
    }
}
