package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.PlayerView;
import com.jalvomex.storymaker.utils.AdLayoutView;

/**
 * Holds view references for a playback screen with a PlayerView, three images, an ad layout and
 * two divider views.
 */
public final class PlayMvBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AdLayoutView adLayout;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  /**
   * Arguments are matched by position. Three LinearLayouts sit in a row (leftLayout,
   * videoContainer and bottomContainer), and the last two arguments are both Views.
   */
  public PlayMvBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardView,
      @NonNull AdLayoutView adLayout,
      @NonNull ImageView imageView1,
      @NonNull ImageView imageView2,
      @NonNull ImageView imageView3,
      @NonNull ConstraintLayout constraintLayout,
      @NonNull Button actionButton,
      @NonNull LinearLayout leftLayout,
      @NonNull LinearLayout videoContainer,
      @NonNull LinearLayout bottomContainer,
      @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout topLayout,
      @NonNull Toolbar toolbar,
      @NonNull TextView titleView,
      @NonNull PlayerView playerView,
      @NonNull View line,
      @NonNull View vw) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.adLayout = adLayout;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.constraintLayout = constraintLayout;
    this.actionButton = actionButton;
    // contentLayout takes videoContainer, the second of the three LinearLayouts.
    this.contentLayout = videoContainer;
    this.progressBar = progressBar;
    // headerLayout is filled from the topLayout argument.
    this.headerLayout = topLayout;
    this.titleView = titleView;
    this.playerView = playerView;
    // topDivider comes from line and bottomDivider from vw, so swapping the last two arguments
    // swaps the dividers.
    this.topDivider = line;
    this.bottomDivider = vw;
  }
}
