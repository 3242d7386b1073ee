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
 * Holds view references for the home screen. Several fields (adBanner, header, emptyState and
 * toolbar) are nested bindings rather than views.
 */
public final class HomeBinding {

  @NonNull
  public final LinearLayout rootView;


  @NonNull
  public final FloatingActionButton firstFab;

  @NonNull
  public final FloatingActionButton secondFab;

  @NonNull
  public final NotFoundBinding adBanner;

  @NonNull
  public final ContainerBinding header;

  @NonNull
  public final NoInternetBinding emptyState;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AdLayoutView adLayout;

  @NonNull
  public final ProgressBar firstProgress;

  @NonNull
  public final ProgressBar secondProgress;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final  ToolbarBinding toolbar;

  @NonNull
  public final TextView titleView;

  /**
   * Fields take arguments with different names. adBanner comes from noAdText, header from
   * recyclerFrames, emptyState from noCatText, contentLayout from topLayout, the two progress bars
   * from thirdProgress and fourthProgress, and dividerView from btnCreate.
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
    this.firstFab = firstFab;
    this.secondFab = secondFab;
    // The adBanner field is the NotFoundBinding passed as noAdText, not the AdView argument of the
    // same name.
    this.adBanner = noAdText;
    this.header = recyclerFrames;
    this.emptyState = noCatText;
    this.contentLayout = topLayout;
    this.adLayout = adLayout;
    this.firstProgress = thirdProgress;
    this.secondProgress = fourthProgress;
    this.listView = listView;
    this.dividerView = btnCreate;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.titleView = titleView;
  }
}
