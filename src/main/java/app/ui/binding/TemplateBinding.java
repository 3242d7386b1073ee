package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jalvomex.storymaker.searchview.SearchView;
import com.jalvomex.storymaker.utils.AdLayoutView;

/**
 * Holds the template list screen: a search toolbar, a results list with swipe-to-refresh, two
 * progress bars and two nested state bindings. It stores references only, with no lookup or null
 * checks.
 */
public final class TemplateBinding {
  public final AdLayoutView adView;

  public final EditText searchInput;

  public final FloatingActionButton fabAdd;

  public final FloatingActionButton fabFilter;

  public final ImageView backButton;

  public final ImageView clearButton;

  public final ImageView micButton;

  public final LinearLayout filterLayout;

  public final LinearLayout noResultLayout;

  public final LinearLayout resultsLayout;

  public final LinearLayout rootLayout;

  public final LinearLayout toolbarLayout;

  public final NoInternetBinding emptyState;

  public final NotFoundBinding loadingState;

  public final ProgressBar loadMoreBar;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public final RelativeLayout containerLayout;

  public final SearchView searchView;

  public final SwipeRefreshLayout swipeRefresh;

  public final TextView subtitleText;

  public final Toolbar secondaryToolbar;

  public final View divider;

  public final Toolbar toolbar;

  public final TextView titleText;

  /**
   * Many parameters share a type: six LinearLayouts, three ImageViews, three TextViews, two FABs,
   * two ProgressBars and two Toolbars. Order is checked only by position, so a swapped pair
   * compiles and binds the wrong view.
   */
  public TemplateBinding(LinearLayout rootLayout, LinearLayout toolbarLayout,
                         EditText searchInput, FloatingActionButton fabAdd,
                         FloatingActionButton fabFilter, ImageView clearButton,
                         ImageView backButton, ImageView micButton, NoInternetBinding emptyState,
                         LinearLayout resultsLayout, NotFoundBinding loadingState,
                         LinearLayout filterLayout, LinearLayout reserved,
                         LinearLayout noResultLayout, AdLayoutView adView, ProgressBar progressBar,
                         ProgressBar loadMoreBar, RelativeLayout containerLayout,
                         RecyclerView recyclerView, SearchView searchView, View divider,
                         SwipeRefreshLayout swipeRefresh, Toolbar toolbar, TextView titleText,
                         Toolbar secondaryToolbar, TextView resultText, TextView subtitleText) {
    this.adView = adView;
    this.searchInput = searchInput;
    this.fabAdd = fabAdd;
    this.fabFilter = fabFilter;
    this.backButton = backButton;
    this.clearButton = clearButton;
    this.micButton = micButton;
    this.filterLayout = filterLayout;
    this.noResultLayout = noResultLayout;
    this.resultsLayout = resultsLayout;
    this.rootLayout = rootLayout;
    this.toolbarLayout = toolbarLayout;
    // emptyState holds the NoInternetBinding and loadingState holds the NotFoundBinding. Go by the
    // type when deciding which one to show.
    this.emptyState = emptyState;
    this.loadingState = loadingState;
    this.loadMoreBar = loadMoreBar;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.containerLayout = containerLayout;
    this.searchView = searchView;
    this.swipeRefresh = swipeRefresh;
    this.titleText = titleText;
    this.secondaryToolbar = secondaryToolbar;
    this.subtitleText = subtitleText;
    this.divider = divider;
    this.toolbar = toolbar;
  }
}
