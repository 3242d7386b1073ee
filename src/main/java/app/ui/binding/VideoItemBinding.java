/*
 * Binds a tile layout's card, constraint container and three images, either from constructor
 * arguments or through inflate, which finds them by ID without null checks. getRoot hands back the
 * root LinearLayout so it can be placed by the caller.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalvomex.storymaker.R;

public final class VideoItemBinding {
  public final CardView cardView;

  public final ConstraintLayout container;

  public final ImageView selectedIcon;

  public final ImageView thumbImage;

  public final ImageView playIcon;

  public final LinearLayout rootLayout;

  /**
   * imageFirst, imageSecond and imageThird are stored as selectedIcon, thumbImage and playIcon, so
   * callers must pass the three images in exactly that order.
   */
  public VideoItemBinding(LinearLayout rootLayout, ConstraintLayout constraintLayout,
      CardView cardView, ImageView imageFirst, ImageView imageSecond,
      ImageView imageThird) {
    this.cardView = cardView;
    this.container = constraintLayout;
    this.selectedIcon = imageFirst;
    this.thumbImage = imageSecond;
    this.playIcon = imageThird;
    this.rootLayout = rootLayout;
  }

  /**
   * Returns the same object as rootLayout.
   */
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * The status grid's tile: item_offline_image_video, the same tile as the saved grid's.
   */
  public static VideoItemBinding inflate(LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.item_offline_image_video, null, false);
    // iv_downloaded_selected goes to selectedIcon, iv_downloaded_thumb to thumbImage and
    // iv_play_downloaded_thumb to playIcon. Any absent ID leaves its field null, and a root that
    // is not a LinearLayout throws ClassCastException.
    return new VideoItemBinding((LinearLayout) view, view.findViewById(R.id.clDownloaded),
        view.findViewById(R.id.cv_downloaded_images), view.findViewById(R.id.iv_downloaded_selected),
        view.findViewById(R.id.iv_downloaded_thumb), view.findViewById(R.id.iv_play_downloaded_thumb));
  }
}
