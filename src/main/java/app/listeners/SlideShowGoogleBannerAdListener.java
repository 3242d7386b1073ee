/*
 * A c_2 subclass that moves the slide show's bannerAdView into binding.bottomLayout when z is
 * called; u receives an n and does nothing.
 */
package app.listeners;

import com.jalvomex.storymaker.activity.SlideShowActivity;

public class SlideShowGoogleBannerAdListener extends d.k.b.e.a.c_2 {

  /**
   * Source of bannerAdView and bottomLayout.
   */
  public final SlideShowActivity activity;

  public SlideShowGoogleBannerAdListener(final SlideShowActivity activity) {
    this.activity = activity;
  }

  @Override
  public void u(d.k.b.e.a.n loadError) {
  }

  @Override
  public void z() {
    // Clears the container first. addView throws if bannerAdView is still a child from an earlier
    // load.
    activity.binding.bottomLayout.removeAllViews();
    activity.binding.bottomLayout.addView(activity.bannerAdView);
  }
}
