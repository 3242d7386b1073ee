/*
 * A com.facebook.ads AdListener for TemplateAllActivity's banner. When the AdView it was built
 * with reports a load, the adZone container is emptied and that AdView is put in it. Errors,
 * clicks and impression logging are received and do nothing.
 */
package app.listeners;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.jalvomex.storymaker.activity.TemplateAllActivity;

public class FbBannerAdListener implements AdListener {
    public final TemplateAllActivity templateActivity;
    public final AdView adView;

    public FbBannerAdListener(TemplateAllActivity templateActivity, AdView adView) {
        this.templateActivity = templateActivity;
        this.adView = adView;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // runOnUiThread runs the swap at once when already on the main thread and posts it there
        // otherwise; view changes must happen on the main thread.
        templateActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Clearing first leaves adZone holding only this AdView, even if loads repeat.
                templateActivity.mBinding.adZone.removeAllViews();
                templateActivity.mBinding.adZone.addView(adView);
            }
        });
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
