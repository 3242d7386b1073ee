package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.jalvomex.storymaker.utils.AdLayoutView;

/**
 * Holds view references for a video player screen built around an ExoPlayer PlayerView. emptyState
 * is a nested binding rather than a view.
 */
public final class VideoPlayerBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final View overlayView;

  @NonNull
  public final LinearLayout controlsLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final NoInternetBinding emptyState;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final View dividerView;

  /**
   * There are twenty-three positional arguments with many shared types: five ImageViews, five
   * LinearLayouts, two RelativeLayouts and two TextViews. Fields are matched by position, so keep
   * call sites in this exact order.
   */
  public VideoPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout titleLayout,
      @NonNull AdLayoutView adLayout,
      @NonNull ImageView coverImage,
      @NonNull ImageView thumbImage,
      @NonNull ImageView playButton,
      @NonNull ImageView iconImage,
      @NonNull ImageView closeButton,
      @NonNull ImageView shareImage,
      @NonNull View overlayView,
      @NonNull AspectRatioFrameLayout playerContainer,
      @NonNull LinearLayout topLayout,
      @NonNull LinearLayout thumbLayout,
      @NonNull LinearLayout controlsLayout,
      @NonNull LinearLayout bottomLayout,
      @NonNull LinearLayout layMainParent,
      @NonNull NoInternetBinding noCatText,
      @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout toolbarLayout,
      @NonNull TextView captionView,
      @NonNull TextView titleView,
      @NonNull PlayerView playerView,
      @NonNull View dividerView) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.thumbImage = thumbImage;
    this.iconImage = iconImage;
    this.closeButton = closeButton;
    this.overlayView = overlayView;
    this.controlsLayout = controlsLayout;
    this.bottomLayout = bottomLayout;
    // emptyState is filled from the noCatText argument.
    this.emptyState = noCatText;
    this.progressBar = progressBar;
    // titleView is the second TextView argument, coming after captionView.
    this.titleView = titleView;
    this.playerView = playerView;
    this.dividerView = dividerView;
  }
}
