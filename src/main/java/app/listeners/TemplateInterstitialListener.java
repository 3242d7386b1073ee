/*
 * Interstitial listener for the all-templates screen. When the ad is dismissed, it clears
 * AppOpenManager.isLoadingAd and then runs handleClickAction on the activity.
 */
package app.listeners;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.jalvomex.storymaker.activity.TemplateAllActivity;
import com.jalvomex.storymaker.utils.AppOpenManager;

public class TemplateInterstitialListener extends AbstractAdListener {
  public final TemplateAllActivity activity;
  public TemplateInterstitialListener(
      final TemplateAllActivity activity) {
    super();
    this.activity = activity;
  }
  @Override
  public void onInterstitialDismissed(Ad ad) {
    super.onInterstitialDismissed(ad);
    // The flag is cleared before handleClickAction, so that call runs with no ad marked as
    // loading.
    AppOpenManager.isLoadingAd = false;
    int clickAction = TemplateAllActivity.DEFAULT_VALUE;
    activity.handleClickAction();
  }
}
