/*
 * Inflates the editor layout detached from any parent and looks up every view once, so the
 * editor's code reads fields instead of repeating lookups. inflate is the only way to build one,
 * since the constructor is private. Lookups use plain findViewById, which returns null for an
 * absent ID, so a view removed from the layout shows up as a null field at first use rather than
 * here. The render overlay gets its own small holder, whose children are searched only inside that
 * overlay.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.utils.AdLayoutView;

/**
 * Holds the views of activity_feed_back, the editor. progressLayout is the render overlay.
 */
public final class FeedBackBinding {
    public final View root;
    public final View backButton;
    public final TextView titleText;
    public final View toolbarWatermarkButton;
    public final View saveButton;
    public final PlayerView playerView;
    public final View videoTapView;
    /** The preview button over the video; disabled while a render runs, hidden when it is done. */
    public final ImageView exportButton;
    public final View removeWatermarkButton;
    public final ProgressLayout progressLayout;
    public final View loadingView;
    public final RecyclerView recyclerView;
    public final View musicButton;
    public final TextView musicNameText;
    public final ViewGroup adLayout;
    public final View adLabel;
    public final View bannerLayout;
    public final View bannerPlaceholder;
    public final ViewGroup bannerContainer;
    public final View bannerFooter;
    public final ViewGroup nativeAdContainer;
    public final AdLayoutView nativeTemplate;

    private FeedBackBinding(View root) {
        this.root = root;
        backButton = root.findViewById(R.id.iv_back);
        titleText = root.findViewById(R.id.tvTitle);
        toolbarWatermarkButton = root.findViewById(R.id.tvToolbarWatermark);
        // Field names do not follow the IDs: tvExport becomes saveButton, while iv_play_video,
        // three lines below, becomes exportButton. Search by ID when tracing a layout change.
        saveButton = root.findViewById(R.id.tvExport);
        playerView = root.findViewById(R.id.exo_player_view);
        videoTapView = root.findViewById(R.id.view_main);
        exportButton = root.findViewById(R.id.iv_play_video);
        removeWatermarkButton = root.findViewById(R.id.tvRemoveWatermark);
        // The overlay holder is built eagerly. If progress_make_video is missing, its constructor
        // calls findViewById on null and inflate fails with a NullPointerException, unlike every
        // other field here.
        progressLayout = new ProgressLayout(root.findViewById(R.id.progress_make_video));
        loadingView = root.findViewById(R.id.pb_loading);
        recyclerView = root.findViewById(R.id.rvPicker);
        musicButton = root.findViewById(R.id.cv_use_music);
        musicNameText = root.findViewById(R.id.tv_video_name);
        adLayout = root.findViewById(R.id.lladzone);
        adLabel = root.findViewById(R.id.rladtext);
        bannerLayout = root.findViewById(R.id.rladView);
        bannerPlaceholder = root.findViewById(R.id.rlNoadView);
        bannerContainer = root.findViewById(R.id.frame_ad_container);
        bannerFooter = root.findViewById(R.id.separator);
        nativeAdContainer = root.findViewById(R.id.admob_native_container);
        nativeTemplate = root.findViewById(R.id.nativeTemplate);
    }

    /**
     * A null parent means the inflater turns none of the root's own layout_* attributes into
     * layout params. attachToRoot false makes inflate return the layout's root view.
     */
    public static FeedBackBinding inflate(LayoutInflater inflater) {
        return new FeedBackBinding(inflater.inflate(R.layout.activity_feed_back, null, false));
    }

    /**
     * The render overlay: title, message, the bar (0..100) and its percent text. The overlay
     * itself is the view that shakes when tapped while a render runs.
     */
    public static final class ProgressLayout {
        public final View container;
        public final View animatedView;
        public final TextView titleText;
        public final TextView messageText;
        public final ProgressBar progressBar;
        public final TextView progressText;

        ProgressLayout(View container) {
            this.container = container;
            // animatedView and container are the same object, so an animation started on
            // animatedView moves the whole overlay, title and bar included.
            this.animatedView = container;
            // These lookups search only the overlay's subtree, so its IDs need to be unique there
            // rather than across the whole screen.
            titleText = container.findViewById(R.id.tv_title);
            messageText = container.findViewById(R.id.tv_alert);
            progressBar = container.findViewById(R.id.progressBar_exoplayer);
            progressText = container.findViewById(R.id.tv_count);
        }
    }
}
