package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Holds the views of a list panel: a RelativeLayout root, a CardView, a floating action button, a
 * content layout, a progress bar and a RecyclerView.
 */
public final class ListPanelBinding {

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView listView;

  /**
   * Fields take the arguments of the same names in order. The trailing TextView argument comes
   * last, after listView, so it cannot displace any stored view.
   */
  public ListPanelBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardView,
      @NonNull FloatingActionButton fab,
      @NonNull LinearLayout contentLayout,
      @NonNull ProgressBar progressBar,
      @NonNull RecyclerView listView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.fab = fab;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.listView = listView;
  }
}
