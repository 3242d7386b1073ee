/*
 * Gives MusicListActivity typed fields for the views of its music list screen: the toolbar with
 * back button, title and search box, and the song and album lists. It also covers the llNoMusic
 * and llNoSearch panels, a loading bar, a floating button and the ad zone. Unlike the inflating
 * bindings beside it, this one does no lookups; it only stores views the caller has already found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jalvomex.storymaker.utils.AdLayoutView;

/**
 * Holds the views of activity_music_list, which MusicListActivity looks up one by one and hands
 * to the constructor in this order.
 */
public final class ActivityMusicListBinding {
    public final LinearLayout root;
    public final LinearLayout btnAlbum;
    public final AdLayoutView customadView;
    public final FloatingActionButton fab;
    public final ImageView ivArrow;
    public final ImageView ivBack;
    public final LinearLayout layoutAlbums;
    public final LinearLayout llNoMusic;
    public final LinearLayout llNoSearch;
    /** The ad zone (lladzone): banners and native ads are put into it. */
    public final LinearLayout adContainer;
    public final ProgressBar pbLoading;
    public final RelativeLayout rlad;
    public final RecyclerView rvAlbums;
    public final RecyclerView rvSongList;
    public final View separator;
    public final FrameLayout statusBar;
    public final SearchView svSongList;
    public final Toolbar toolbar;
    public final TextView tvNoResultDescription;
    public final TextView tvTitle;

    /**
     * The twenty parameters are positional, and several share a type: six are LinearLayout and two
     * are RecyclerView. Swapping two of the same type still compiles and silently binds the wrong
     * view, so the caller's argument order must match this list exactly.
     */
    public ActivityMusicListBinding(LinearLayout root, LinearLayout btnAlbum, AdLayoutView customadView,
            FloatingActionButton fab, ImageView ivArrow, ImageView ivBack, LinearLayout layoutAlbums,
            LinearLayout llNoMusic, LinearLayout llNoSearch, LinearLayout lladzone, ProgressBar pbLoading,
            RelativeLayout rlad, RecyclerView rvAlbums, RecyclerView rvSongList, View separator,
            FrameLayout statusBar, SearchView svSongList, Toolbar toolbar, TextView tvNoResultDescription,
            TextView tvTitle) {
        this.root = root;
        this.btnAlbum = btnAlbum;
        this.customadView = customadView;
        this.fab = fab;
        this.ivArrow = ivArrow;
        this.ivBack = ivBack;
        this.layoutAlbums = layoutAlbums;
        this.llNoMusic = llNoMusic;
        this.llNoSearch = llNoSearch;
        // Only this parameter is stored under a different name from the one it is passed as.
        this.adContainer = lladzone;
        this.pbLoading = pbLoading;
        this.rlad = rlad;
        this.rvAlbums = rvAlbums;
        this.rvSongList = rvSongList;
        this.separator = separator;
        this.statusBar = statusBar;
        this.svSongList = svSongList;
        this.toolbar = toolbar;
        this.tvNoResultDescription = tvNoResultDescription;
        this.tvTitle = tvTitle;
    }
}
