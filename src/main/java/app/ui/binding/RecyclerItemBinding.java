/*
 * Holds the views of a recycler item: a RelativeLayout root, a floating action button, a content
 * layout, a progress bar and a RecyclerView.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class RecyclerItemBinding {

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView listView;

  /**
   * Fields take the same-named arguments in order, with listView stored as listView. The trailing
   * TextView comes last, so it does not shift any stored view.
   */
  public RecyclerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fab,
      @NonNull LinearLayout contentLayout,
      @NonNull ProgressBar progressBar,
      @NonNull RecyclerView listView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.fab = fab;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.listView = listView;
  }
}
