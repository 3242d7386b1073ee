/*
 * Holds a RecyclerView and two TextViews under a LinearLayout root, exactly as they are passed in.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ListSectionBinding {
  public final LinearLayout rootLayout;

  public final RecyclerView recyclerView;

  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * titleText comes before subtitleText; both are TextView, so a swap still compiles.
   */
  public ListSectionBinding(LinearLayout rootLayout, RecyclerView recyclerView,
      TextView titleText, TextView subtitleText) {
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
