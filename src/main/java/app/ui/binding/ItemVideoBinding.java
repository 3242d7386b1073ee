/*
 * Holds the caller's views for a row: a LinearLayout root, two icons, three inner LinearLayouts
 * and four text views, all stored without checks.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ItemVideoBinding {
  public final LinearLayout containerLeft;
  public final LinearLayout containerMiddle;
  public final LinearLayout containerRight;
  public final ImageView iconFirst;
  public final ImageView iconSecond;
  public final LinearLayout rootLayout;
  public final TextView countText;
  public final TextView subtitleText;
  public final TextView timeText;
  public final TextView titleText;

  /**
   * Order matters within each group of the same type: containers go left, middle, right, and texts
   * go title, subtitle, time, count. Swapping two views of one type compiles but binds the wrong
   * one, and nothing here checks for null.
   */
  public ItemVideoBinding(LinearLayout rootLayout, ImageView iconFirst, ImageView iconSecond,
      LinearLayout containerLeft, LinearLayout containerMiddle, LinearLayout containerRight,
      TextView titleText, TextView subtitleText, TextView timeText, TextView countText) {
    this.containerLeft = containerLeft;
    this.containerMiddle = containerMiddle;
    this.containerRight = containerRight;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.rootLayout = rootLayout;
    this.countText = countText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.titleText = titleText;
  }
}
