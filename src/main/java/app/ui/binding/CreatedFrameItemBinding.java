/*
 * Holds the views of a created-frame list item: a LinearLayout root, a ConstraintLayout container,
 * a CardView and an ImageView. Each field is assigned from the constructor argument of the same
 * name.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class CreatedFrameItemBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageView;

  /**
   * imageView and thumbImage share the ImageView type, so only their position tells them apart.
   */
  public CreatedFrameItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout container, @NonNull CardView cardView,
      @NonNull ImageView imageView, @NonNull ImageView thumbImage) {
    this.rootView = rootView;
    this.container = container;
    this.cardView = cardView;
    this.imageView = imageView;
  }
}
