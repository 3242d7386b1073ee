package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.google.android.exoplayer2.ui.PlayerView;
import com.jalvomex.storymaker.utils.AdLayoutView;

/**
 * Holds the views of the video ad layout, including the ExoPlayer PlayerView and the AdLayoutView.
 * Fields are final, set once, and never null-checked here.
 */
public final class VideoAdBinding {
  public final AdLayoutView adView;

  public final View bottomDivider;

  public final LinearLayout controlsLayout;

  public final ImageView closeButton;

  public final ProgressBar progressBar;

  public final ImageView muteButton;

  public final PlayerView playerView;

  public final LinearLayout rootLayout;

  public final ImageView playButton;

  public final ImageView thumbnailView;

  public final View topDivider;

  /**
   * Argument order differs from field order and is positional. Swapping two ImageViews still
   * compiles but wires the wrong button.
   */
  public VideoAdBinding(LinearLayout rootLayout, LinearLayout controlsLayout, PlayerView playerView,
                        ImageView thumbnailView, ImageView closeButton, ImageView playButton,
                        ImageView muteButton, AdLayoutView adView, ProgressBar progressBar,
                        LinearLayout reserved, View topDivider, View bottomDivider) {
    this.adView = adView;
    this.bottomDivider = bottomDivider;
    this.controlsLayout = controlsLayout;
    this.closeButton = closeButton;
    this.progressBar = progressBar;
    this.muteButton = muteButton;
    this.playerView = playerView;
    this.rootLayout = rootLayout;
    this.playButton = playButton;
    this.thumbnailView = thumbnailView;
    this.topDivider = topDivider;
  }
}
