package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Pairs a row's root layout with its single image view.
 */
public final class ImageCardBinding {
  public final ImageView imageView;

  public final LinearLayout rootLayout;

  public ImageCardBinding(LinearLayout rootLayout, ImageView imageView) {
    this.imageView = imageView;
    this.rootLayout = rootLayout;
  }
}
