/*
 * Holds a card, three image views and a label under a LinearLayout root, as given by the caller,
 * with no lookups or null checks.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class ItemBadgeBinding {
  public final CardView cardView;

  public final ImageView imageFirst;

  public final ImageView imageSecond;

  public final ImageView imageThird;

  public final LinearLayout rootLayout;

  public final TextView labelText;

  /**
   * The three ImageView arguments share a type, so their position alone decides which becomes
   * imageFirst, imageSecond or imageThird.
   */
  public ItemBadgeBinding(LinearLayout rootLayout, CardView cardView, ImageView imageFirst,
      ImageView imageSecond, ImageView imageThird, TextView labelText) {
    this.cardView = cardView;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.rootLayout = rootLayout;
    this.labelText = labelText;
  }
}
