package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.jalvomex.storymaker.utils.AdLayoutView;

/**
 * Holds the views around a ViewPager plus an ad view. The first argument is topLayout; this
 * binding has no separate rootLayout field.
 */
public final class PagerLayoutBinding {
  public final AdLayoutView adView;

  public final LinearLayout bottomLayout;

  public final LinearLayout topLayout;

  public final RelativeLayout containerLayout;

  public final View divider;

  public final ViewPager viewPager;

  public PagerLayoutBinding(LinearLayout topLayout, LinearLayout bottomLayout, AdLayoutView adView,
      RelativeLayout containerLayout, View divider, ViewPager viewPager) {
    this.adView = adView;
    this.bottomLayout = bottomLayout;
    this.topLayout = topLayout;
    this.containerLayout = containerLayout;
    this.divider = divider;
    this.viewPager = viewPager;
  }
}
