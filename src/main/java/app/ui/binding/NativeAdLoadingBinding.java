/*
 * Holds the views of a native ad loading placeholder: a FrameLayout root, a content layout, a
 * header, an icon, a container, a progress bar, and a title and subtitle. All are set from the
 * constructor.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;

public final class NativeAdLoadingBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  /**
   * Matched by position. titleView and subtitleView are the first and third of four TextView
   * arguments, with descriptionView between them and actionView after. container and rootView are
   * both FrameLayouts.
   */
  public NativeAdLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull RelativeLayout headerLayout,
      @NonNull ImageView iconView, @NonNull FrameLayout container,
      @NonNull LinearLayout footerLayout, @NonNull LinearLayout bodyLayout,
      @NonNull LottieAnimationView animationView, @NonNull ProgressBar progressBar,
      @NonNull TextView titleView, @NonNull TextView descriptionView,
      @NonNull TextView subtitleView, @NonNull TextView actionView,
      @NonNull ImageView badgeView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.iconView = iconView;
    this.container = container;
    this.progressBar = progressBar;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }
}
