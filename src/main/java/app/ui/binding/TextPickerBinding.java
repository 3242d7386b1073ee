/*
 * Holds the views of a text picker: a LinearLayout root, an icon, a header, body and footer
 * layouts, and a RecyclerView list.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class TextPickerBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final RecyclerView itemList;

  /**
   * bodyLayout and footerLayout are both LinearLayouts, so their order in the call decides which
   * field gets which view.
   */
  public TextPickerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconView, @NonNull RelativeLayout headerLayout,
      @NonNull LinearLayout bodyLayout, @NonNull LinearLayout footerLayout,
      @NonNull RecyclerView itemList) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
    this.footerLayout = footerLayout;
    this.itemList = itemList;
  }

}
