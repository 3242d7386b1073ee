package app.ui.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

/**
 * Holds a thumbnail card's root, three images and an overlay layout. The root and the overlay are
 * both RelativeLayouts, so keep their constructor positions straight.
 */
public final class ThumbnailCardBinding {
  public final ImageView imageFirst;

  public final ImageView imageSecond;

  public final ImageView imageThird;

  public final RelativeLayout rootLayout;

  public final RelativeLayout overlayLayout;


  public ThumbnailCardBinding(RelativeLayout rootLayout, CardView reserved, ImageView imageFirst,
      ImageView imageSecond, ImageView imageThird, RelativeLayout overlayLayout) {
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.rootLayout = rootLayout;
    this.overlayLayout = overlayLayout;
  }
}
