/*
 * Facebook ads interstitial listener for the status screen. After the superclass handles the
 * dismissal, it clears the shared AppOpenManager.isLoadingAd flag and continues with
 * handleClickAction, mirroring StatusAdListener's k.
 */
package app.listeners;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.jalvomex.storymaker.activity.StatusActivity;
import com.jalvomex.storymaker.utils.AppOpenManager;

public class StatusInterstitialListener extends AbstractAdListener {
  public final StatusActivity activity;

  @Override
  public void onInterstitialDismissed(Ad ad) {
    super.onInterstitialDismissed(ad);
    AppOpenManager.isLoadingAd = false;
    int selectedCount = StatusActivity.selectedCount;
    this.activity.handleClickAction();
  }

  public StatusInterstitialListener(StatusActivity statusActivity) {
    this.activity = statusActivity;
  }
}
