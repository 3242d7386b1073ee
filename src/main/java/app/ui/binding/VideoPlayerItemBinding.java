/*
 * Holds references to a list item's video views under a RelativeLayout root: a
 * JZVideoPlayerStandard player, a cover image, three panels, play and fullscreen icons, and a
 * bottom bar. All are fixed at construction.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.jzvd.JZVideoPlayerStandard;

public final class VideoPlayerItemBinding {
    public final JZVideoPlayerStandard videoPlayer;
    public final ImageView coverImage;
    public final LinearLayout leftPanel;
    public final LinearLayout centerPanel;
    public final LinearLayout rightPanel;
    public final ImageView playIcon;
    public final LinearLayout bottomBar;
    public final ImageView fullscreenIcon;

    public final RelativeLayout root;

    /**
     * Layouts are renamed by position on the way in: topLayout becomes leftPanel, centerLayout
     * becomes centerPanel, bottomLayout becomes rightPanel and playbackLayout becomes bottomBar.
     * The order of the five LinearLayout parameters therefore decides which view each field holds.
     */
    public VideoPlayerItemBinding(RelativeLayout rootView, JZVideoPlayerStandard videoPlayer,
                                   ImageView coverImage, LinearLayout topLayout,
                                   LinearLayout centerLayout, LinearLayout bottomLayout,
                                   ImageView centerPlayIcon, LinearLayout playbackLayout,
                                   ImageView fullscreenIcon, LinearLayout videoLayout) {
        this.root = rootView;

        this.videoPlayer = videoPlayer;
        this.coverImage = coverImage;
        this.leftPanel = topLayout;
        this.centerPanel = centerLayout;
        this.rightPanel = bottomLayout;
        this.playIcon = centerPlayIcon;
        this.bottomBar = playbackLayout;
        this.fullscreenIcon = fullscreenIcon;
    }

    /**
     * Returns the RelativeLayout that the constructor stored as root.
     */
    public RelativeLayout getRoot() {
        return root;
    }
}
