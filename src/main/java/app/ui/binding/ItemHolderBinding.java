/*
 * Holds an item's LinearLayout root and a nested MainScreenBinding panel, both set from the first
 * two constructor arguments.
 */
package app.ui.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public final class ItemHolderBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MainScreenBinding panel;

  public ItemHolderBinding(@NonNull LinearLayout rootView, @NonNull MainScreenBinding panel,
      @NonNull LinearLayout rightPanel) {
    this.rootView = rootView;
    this.panel = panel;
  }
}
