/*
 * Interstitial listener whose only effect comes on dismissal. Other events keep
 * AbstractAdListener's behavior, and super runs before the flag is cleared.
 */
package app.listeners;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.jalvomex.storymaker.activity.SlideShowActivity;
import com.jalvomex.storymaker.utils.AppOpenManager;

public class SlideShowShareInterstitialListener extends AbstractAdListener {
    /**
     * The activity is not kept. A dismissal only clears the shared AppOpenManager loading flag.
     */
    public SlideShowShareInterstitialListener(SlideShowActivity slideShowActivity) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        super.onInterstitialDismissed(ad);
        // The field is static, so the reset is seen by any code reading
        // AppOpenManager.isLoadingAd.
        AppOpenManager.isLoadingAd = false;
    }
}
