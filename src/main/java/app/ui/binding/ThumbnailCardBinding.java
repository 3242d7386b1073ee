package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.jalvomex.storymaker.R;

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

  /**
   * Inflates item_gallery_image_selection, a template slot of the gallery's strip, without a
   * parent: imageFirst is the photo, imageSecond the plus badge, imageThird the close badge and
   * overlayLayout the selectable border.
   */
  public static ThumbnailCardBinding inflate(LayoutInflater layoutInflater) {
    View view = layoutInflater.inflate(R.layout.item_gallery_image_selection, null, false);
    return new ThumbnailCardBinding((RelativeLayout) view, view.findViewById(R.id.cvSelectedPhoto),
        view.findViewById(R.id.ivSelectedPhoto), view.findViewById(R.id.ivPlus),
        view.findViewById(R.id.iv_close), view.findViewById(R.id.layout_border));
  }
}
