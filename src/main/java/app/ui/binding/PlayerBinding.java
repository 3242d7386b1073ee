/*
 * Holds references to a media player screen under a RelativeLayout root. These are an ExoPlayer
 * PlayerView, bookmark, download and share icons, progress bars for bookmarking and downloading,
 * three texts and a divider. Every reference is fixed at construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.exoplayer2.ui.PlayerView;

public final class PlayerBinding {
    public final PlayerView playerView;
    public final ImageView bookmarkIcon;
    public final ImageView downloadIcon;
    public final ImageView shareIcon;
    public final ProgressBar bookmarkProgress;
    public final ProgressBar downloadProgress;

    /**
     * Typed as a plain View so that any view from the layout fits; it is set from the
     * constructor's last parameter.
     */
    public final View divider;

    public final TextView textOne;
    public final TextView textTwo;
    public final TextView textThree;

    public final RelativeLayout root;

    /**
     * Fourteen parameters with runs of the same type are matched by position only.
     * bookmarkProgress must come before downloadProgress, the three texts must stay in order, and
     * dividerView goes last.
     */
    public PlayerBinding(RelativeLayout rootView, PlayerView playerView,
                          ImageView bookmarkIcon, ImageView downloadIcon,
                          ImageView shareIcon, LinearLayout buttonsLayout,
                          RelativeLayout bookmarkLayout, ProgressBar bookmarkProgress,
                          ProgressBar downloadProgress, LinearLayout iconsLayout,
                          TextView textOne, TextView textTwo,
                          TextView textThree, View dividerView) {
        this.root = rootView;
        this.playerView = playerView;
        this.bookmarkIcon = bookmarkIcon;
        this.downloadIcon = downloadIcon;
        this.shareIcon = shareIcon;
        this.bookmarkProgress = bookmarkProgress;
        this.downloadProgress = downloadProgress;

        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;

        this.divider = dividerView;
    }
}
