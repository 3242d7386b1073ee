/*
 * Holds references to the views of an image crop screen. These are an ImageCropView for cropping,
 * a StickerView over a blurred preview image, rotate, flip, reset and done buttons, two progress
 * bars and an ad area. Each field is filled from the constructor argument of the same name. The
 * class has no inflate method, so whoever builds the views must supply them all.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.naver.android.helloyako.imagecrop.view.ImageCropView;
import com.jalvomex.storymaker.stickerView.StickerView;
import com.jalvomex.storymaker.utils.AdLayoutView;

public final class ImageCropBinding {

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final ImageCropView cropView;

  @NonNull
  public final ImageView rotateButton;

  @NonNull
  public final ImageView flipButton;

  /**
   * rotateButton, flipButton, resetButton and doneButton are all ImageViews, so a caller that
   * swaps two arguments still compiles and binds the wrong buttons.
   */
  @NonNull
  public final ImageView resetButton;

  @NonNull
  public final ImageView doneButton;

  @NonNull
  public final RelativeLayout toolLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final RelativeLayout cropLayout;


  @NonNull
  public final FrameLayout adFrame;
  @NonNull
  public final AdLayoutView adView;

  @NonNull
  public final ProgressBar loadingProgress;

  /**
   * loadingProgress and savingProgress share the ProgressBar type and are told apart only by
   * argument order.
   */
  @NonNull
  public final ProgressBar savingProgress;

  @NonNull
  public final View overlayView;

  @NonNull
  public final StickerView stickerView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  /**
   * The fit view (PhotoCropActivity's tab 2): previewLayout holds the blurred copy of the photo,
   * blurImage, under stickerView.
   */
  @NonNull
  public final View previewLayout;

  @NonNull
  public final ImageView blurImage;

  /**
   * Arguments are matched by position. The Toolbar argument sits between stickerView and
   * titleView, so adding or removing a parameter there shifts titleView, subtitleView,
   * previewLayout and blurImage.
   */
  public ImageCropBinding(@NonNull LinearLayout topBar,
      @NonNull LinearLayout bottomBar, @NonNull ImageCropView cropView,
      @NonNull ImageView rotateButton, @NonNull ImageView flipButton,
      @NonNull ImageView resetButton, @NonNull ImageView doneButton,
      @NonNull RelativeLayout toolLayout, @NonNull View dividerView,
      @NonNull RelativeLayout cropLayout, @NonNull FrameLayout adFrame, AdLayoutView adView, @NonNull ProgressBar loadingProgress,
      @NonNull ProgressBar savingProgress, @NonNull View overlayView,
      @NonNull StickerView stickerView, @NonNull Toolbar toolbar,
      @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull View previewLayout,
      @NonNull ImageView blurImage) {
    this.topBar = topBar;
    this.bottomBar = bottomBar;
    this.cropView = cropView;
    this.rotateButton = rotateButton;
    this.flipButton = flipButton;
    this.resetButton = resetButton;
    this.doneButton = doneButton;
    this.toolLayout = toolLayout;
    this.dividerView = dividerView;
    this.cropLayout = cropLayout;
    this.adFrame = adFrame;
    this.adView = adView;
    this.loadingProgress = loadingProgress;
    this.savingProgress = savingProgress;
    this.overlayView = overlayView;
    this.stickerView = stickerView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.previewLayout = previewLayout;
    this.blurImage = blurImage;
  }


}
