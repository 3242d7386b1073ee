/*
 * Holds views that the caller passes in: a toolbar, a search view, a tab layout, an animation
 * view, an ad view, back and search icons, several layouts and a divider. No lookup or null check
 * happens here, and each field keeps its argument's value. Because the constructor takes thirteen
 * positional arguments, their order is the only link between a field and its view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.jalvomex.storymaker.searchview.SearchView;
import com.jalvomex.storymaker.tablayout.CustomTabLayout;
import com.jalvomex.storymaker.utils.AdLayoutView;

public final class MainScreenBinding {
  public final AdLayoutView adView;

  /**
   * CustomTabLayout is the imported tablayout package class, not a platform widget.
   */
  public final CustomTabLayout tabLayout;

  public final FrameLayout frameLayout;

  public final ImageView imageBack;

  public final ImageView imageSearch;

  public final LinearLayout contentLayout;

  public final RelativeLayout mainLayout;

  /**
   * SearchView resolves to the imported searchview package class, not the platform widget of the
   * same name.
   */
  public final SearchView searchView;

  public final Toolbar toolbar;

  public final View divider;

  public final LottieAnimationView animationView;

  /**
   * mainLayout is the second argument, after the ConstraintLayout. imageBack comes before
   * imageSearch, and both are ImageView, so their order decides which field gets which view.
   */
  public MainScreenBinding(ConstraintLayout rootLayout, RelativeLayout mainLayout,
      AppBarLayout appBarLayout, LinearLayout contentLayout, FrameLayout frameLayout,
      ImageView imageBack, ImageView imageSearch, LottieAnimationView animationView,
      AdLayoutView adView, SearchView searchView, View divider, CustomTabLayout tabLayout,
      Toolbar toolbar) {
    this.adView = adView;
    this.tabLayout = tabLayout;
    this.frameLayout = frameLayout;
    this.imageBack = imageBack;
    this.imageSearch = imageSearch;
    this.contentLayout = contentLayout;
    this.mainLayout = mainLayout;
    this.searchView = searchView;
    this.toolbar = toolbar;
    this.divider = divider;
    this.animationView = animationView;
  }
}
