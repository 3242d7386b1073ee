/*
 * Holds the views of a thumbnail item: a LinearLayout root, an image, a content layout and a
 * label.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

public final class ThumbItemBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView labelView;

  /**
   * Matched by position. layFrame becomes contentLayout and textThumb becomes labelView. The
   * CardView btnMenu comes second, before imageView.
   */
  public ThumbItemBinding(@NonNull LinearLayout rootView, @NonNull CardView btnMenu,
                           @NonNull ImageView imageView, @NonNull LinearLayout layFrame,
                           @NonNull TextView textThumb) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.contentLayout = layFrame;
    this.labelView = textThumb;
  }
}
