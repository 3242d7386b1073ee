/*
 * Holds the views of a main list screen. These are two headers, two side panels, an ad layout, a
 * progress bar, three RecyclerViews, a divider, and a title and subtitle, all set from the
 * constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvomex.storymaker.utils.AdLayoutView;

public final class MainListBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout secondaryLayout;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final AdLayoutView adLayout;

  @NonNull
  public final ProgressBar loadingProgress;

  /**
   * firstList, secondList and thirdList share the RecyclerView type and take the tenth, eleventh
   * and twelfth arguments in that order.
   */
  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final RecyclerView thirdList;

  /**
   * Filled from the btnCreate argument, whose declared type is View.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  /**
   * Arguments are matched by position. leftPanel and rightPanel, the three RecyclerViews, and
   * titleView and subtitleView each share a type, so swapping two of them still compiles. The
   * Toolbar argument sits between btnCreate and titleView.
   */
  public MainListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout secondaryLayout, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull RelativeLayout headerLayout,
      @NonNull LinearLayout leftPanel, @NonNull LinearLayout rightPanel,
      AdLayoutView adLayout, @NonNull ProgressBar loadingProgress,
      @NonNull RecyclerView firstList, @NonNull RecyclerView secondList,
      @NonNull RecyclerView thirdList, @NonNull View btnCreate,
      @NonNull Toolbar toolbar, @NonNull TextView titleView,
      @NonNull TextView subtitleView) {
    this.rootView = rootView;
    this.secondaryLayout = secondaryLayout;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.headerLayout = headerLayout;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.adLayout = adLayout;
    this.loadingProgress = loadingProgress;
    this.firstList = firstList;
    this.secondList = secondList;
    this.thirdList = thirdList;
    this.dividerView = btnCreate;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }
}
