/*
 * Holds the views of a grid item: a LinearLayout root, a CardView, three images, an info layout, a
 * title and an action icon. All are set from constructor arguments.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

public final class GridItemBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView thumbView;

  @NonNull
  public final ImageView badgeView;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView actionIcon;


  /**
   * iconView, thumbView and badgeView share the ImageView type and are matched by order. editIcon,
   * the last argument, becomes actionIcon. overlayLayout sits between infoLayout and titleView, so
   * dropping it would shift the later arguments.
   */
  public GridItemBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardView,
      @NonNull ImageView iconView,
      @NonNull ImageView thumbView,
      @NonNull ImageView badgeView,
      @NonNull LinearLayout infoLayout,
      @NonNull RelativeLayout overlayLayout,
      @NonNull TextView titleView,
      @NonNull ImageView editIcon) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.iconView = iconView;
    this.thumbView = thumbView;
    this.badgeView = badgeView;
    this.infoLayout = infoLayout;
    this.titleView = titleView;
    this.actionIcon = editIcon;
  }
}
