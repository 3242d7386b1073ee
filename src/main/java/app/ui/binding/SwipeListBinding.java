/*
 * Holds the views of a swipe-to-refresh list: a FrameLayout root, a floating action button, a
 * NoInternetBinding empty state, two progress bars, a RecyclerView and a SwipeRefreshLayout.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class SwipeListBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final NoInternetBinding emptyState;

  @NonNull
  public final ProgressBar firstProgress;

  @NonNull
  public final ProgressBar secondProgress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * addButton becomes fab and listView becomes recyclerView. firstProgress and secondProgress
   * share the ProgressBar type and are matched only by order.
   */
  public SwipeListBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton addButton,
      @NonNull NoInternetBinding emptyState,
      @NonNull ProgressBar firstProgress,
      @NonNull ProgressBar secondProgress,
      @NonNull RecyclerView listView,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.fab = addButton;
    this.emptyState = emptyState;
    this.firstProgress = firstProgress;
    this.secondProgress = secondProgress;
    this.recyclerView = listView;
    this.refreshLayout = refreshLayout;
  }
}
