/*
 * Holds only the LinearLayout root of a row, set from the first constructor argument.
 */
package app.ui.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class RowBinding {

  @NonNull
  public final LinearLayout rootLayout;

  public RowBinding(@NonNull LinearLayout rootLayout, @NonNull RecyclerView rowList) {
    this.rootLayout = rootLayout;
  }
}
