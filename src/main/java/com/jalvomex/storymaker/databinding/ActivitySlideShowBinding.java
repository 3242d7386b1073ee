/*
 * Holds the slideshow screen's views. They are built only through inflate, which looks up each
 * child and passes it positionally to the public constructor.
 */
package com.jalvomex.storymaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.utils.AdLayoutView;

public final class ActivitySlideShowBinding {
  public final AdLayoutView nativeTemplate;

  public final LinearLayout bottomLayout;

  public final LinearLayout topLayout;

  public final RelativeLayout rladzone;

  public final View divider;

  public final ViewPager vpVideoSlider;

  public ActivitySlideShowBinding(LinearLayout topLayout, LinearLayout bottomLayout, AdLayoutView adView,
      RelativeLayout containerLayout, View divider, ViewPager viewPager) {
    this.nativeTemplate = adView;
    this.bottomLayout = bottomLayout;
    this.topLayout = topLayout;
    this.rladzone = containerLayout;
    this.divider = divider;
    this.vpVideoSlider = viewPager;
  }

  public LinearLayout getRoot() {
    return topLayout;
  }

  /**
   * SlideShowActivity's screen, activity_slide_show: the pager over the ad zone.
   */
  public static ActivitySlideShowBinding inflate(LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.activity_slide_show, null, false);
    // The inflated root becomes topLayout and getRoot's result. adZone fills bottomLayout and
    // separator fills divider, so the argument order must match the constructor's (topLayout,
    // bottomLayout, adView, containerLayout, divider, viewPager); a swapped pair of LinearLayouts
    // would still compile. The cast throws ClassCastException if the root is not a LinearLayout.
    return new ActivitySlideShowBinding((LinearLayout) view, view.findViewById(R.id.adZone),
        view.findViewById(R.id.nativeTemplate), view.findViewById(R.id.rladzone),
        view.findViewById(R.id.separator), view.findViewById(R.id.vpVideoSlider));
  }
}
