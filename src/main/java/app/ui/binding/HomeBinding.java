package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jalvomex.storymaker.utils.AdLayoutView;

/**
 * Holds view references for the liked templates screen (activity_liked_templates). Several fields
 * (connectionProblem, noFavourites, noInternet and toolbar) are nested bindings rather than views.
 */
public final class HomeBinding {

  @NonNull
  public final LinearLayout rootView;


  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final FloatingActionButton fabSort;

  @NonNull
  public final NotFoundBinding connectionProblem;

  @NonNull
  public final ContainerBinding noFavourites;

  @NonNull
  public final NoInternetBinding noInternet;

  @NonNull
  public final LinearLayout tryMore;

  @NonNull
  public final AdLayoutView nativeTemplate;

  @NonNull
  public final ProgressBar pbLoadMore;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View separator;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final  ToolbarBinding toolbar;

  @NonNull
  public final TextView tvRetryMore;

  /**
   * Fields take arguments with different names. connectionProblem comes from noAdText, noFavourites
   * from recyclerFrames, noInternet from noCatText, tryMore from topLayout, the two progress bars
   * from thirdProgress and fourthProgress, and separator from btnCreate.
   */
  public HomeBinding(@NonNull LinearLayout rootView, AdView adBanner,
      @NonNull LinearLayout headerLayout,
      @NonNull FloatingActionButton firstFab,
      @NonNull FloatingActionButton secondFab,
      @NonNull NotFoundBinding noAdText,
      @NonNull ContainerBinding recyclerFrames,
      @NonNull NoInternetBinding noCatText,
      @NonNull LinearLayout topLayout,
      @NonNull AdLayoutView adLayout,
      @NonNull ProgressBar thirdProgress,
      @NonNull ProgressBar fourthProgress,
      @NonNull RecyclerView listView,
      @NonNull View btnCreate,
      @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull ToolbarBinding toolbar,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.fab = firstFab;
    this.fabSort = secondFab;
    // The connectionProblem field is the NotFoundBinding passed as noAdText; the AdView argument
    // adBanner is not kept.
    this.connectionProblem = noAdText;
    this.noFavourites = recyclerFrames;
    this.noInternet = noCatText;
    this.tryMore = topLayout;
    this.nativeTemplate = adLayout;
    this.pbLoadMore = thirdProgress;
    this.pbLoading = fourthProgress;
    this.recyclerView = listView;
    this.separator = btnCreate;
    this.swipeRefresh = refreshLayout;
    this.toolbar = toolbar;
    this.tvRetryMore = titleView;
  }
}
