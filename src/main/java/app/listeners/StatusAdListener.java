/*
 * When k is called, clears AppOpenManager.isLoadingAd and runs the status screen's
 * handleClickAction. These are the same steps StatusInterstitialListener takes when its
 * interstitial is dismissed.
 */
package app.listeners;

import com.jalvomex.storymaker.activity.StatusActivity;
import com.jalvomex.storymaker.utils.AppOpenManager;

public class StatusAdListener extends d.k.b.e.a.c_2 {
  public final StatusActivity activity;

  @Override
  public void k() {
    AppOpenManager.isLoadingAd = false;
    int selectedCount = StatusActivity.selectedCount;
    this.activity.handleClickAction();
  }

  public StatusAdListener(StatusActivity statusActivity) {
    this.activity = statusActivity;
  }
}
