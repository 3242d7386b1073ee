package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds a video tile: the root, an inner ConstraintLayout, a card and three images. It stores
 * references only, so every view must be found before construction.
 */
public final class VideoItemBinding {
  public final CardView cardView;

  public final ConstraintLayout constraintLayout;

  public final ImageView imageFirst;

  public final ImageView imageSecond;

  public final ImageView imageThird;

  public final LinearLayout rootLayout;

  public VideoItemBinding(LinearLayout rootLayout, ConstraintLayout constraintLayout,
      CardView cardView, ImageView imageFirst, ImageView imageSecond,
      ImageView imageThird) {
    this.cardView = cardView;
    this.constraintLayout = constraintLayout;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.rootLayout = rootLayout;
  }
}
