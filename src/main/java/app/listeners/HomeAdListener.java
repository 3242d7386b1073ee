/*
 * Facebook banner listener that, once the ad has loaded, places the given AdView into the home
 * screen's bannerContainer; the click, error and impression callbacks do nothing.
 */
package app.listeners;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.jalvomex.storymaker.activity.HomeActivity;

public class HomeAdListener implements AdListener {
    public final HomeActivity homeActivity;
    public final AdView adView;

    public HomeAdListener(HomeActivity homeActivity, AdView adView) {
        this.homeActivity = homeActivity;
        this.adView = adView;
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The view change is posted to the UI thread because views may only be changed there, and
        // this callback's thread is not assumed.
        homeActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Clearing first leaves adView as the only child and lets addView succeed on a
                // repeated load; adding a view that still has a parent throws
                // IllegalStateException.
                HomeAdListener.this.homeActivity.mBinding.adLayout.bannerContainer.removeAllViews();
                HomeAdListener listener = HomeAdListener.this;
                listener.homeActivity.mBinding.adLayout.bannerContainer.addView(listener.adView);
            }
        });
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
