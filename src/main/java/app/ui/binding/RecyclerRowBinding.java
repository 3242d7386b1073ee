/*
 * Holds a LinearLayout root and the RecyclerView rowList, both set from the constructor.
 */
package app.ui.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerRowBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rowList;

  public RecyclerRowBinding(@NonNull LinearLayout rootView,
                             @NonNull RecyclerView rowList) {
    this.rootView = rootView;
    this.rowList = rowList;
  }
}
