/*
 * Reacts to a Facebook interstitial being dismissed: it clears the shared
 * AppOpenManager.isLoadingAd flag, then moves CollectionActivity on to its next screen.
 */
package app.listeners;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.jalvomex.storymaker.activity.CollectionActivity;
import com.jalvomex.storymaker.utils.AppOpenManager;

public class CollectionInterstitialListener extends AbstractAdListener {
    public final CollectionActivity activity;

    public CollectionInterstitialListener(CollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        super.onInterstitialDismissed(ad);
        // Cleared before navigating, so the static flag already reads false when openNextScreen
        // runs.
        AppOpenManager.isLoadingAd = false;
        activity.openNextScreen();
    }
}
