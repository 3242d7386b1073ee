/*
 * AbstractAdListener subclass that overrides only onInterstitialDismissed and calls super before
 * it touches the shared flag.
 */
package app.listeners;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.jalvomex.storymaker.activity.StatusActivity;
import com.jalvomex.storymaker.utils.AppOpenManager;

/**
 * The activity argument is not stored. Dismissing the interstitial only resets
 * AppOpenManager.isLoadingAd.
 */
public class StatusShareInterstitialListener extends AbstractAdListener {
    public StatusShareInterstitialListener(StatusActivity activity) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        super.onInterstitialDismissed(ad);
        // The field is static, so every reader of AppOpenManager.isLoadingAd sees the reset.
        AppOpenManager.isLoadingAd = false;
    }
}
