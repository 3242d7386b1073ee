/*
 * For RateActivity, h applies a new AppConstants style to binding.adView and then hands it the
 * delivered d.k.b.e.a.x.k object through setNativeAd.
 */
package app.listeners;

import com.jalvomex.storymaker.activity.RateActivity;
import app.util.AppConstants;

public final class RateNativeAdListener implements d.k.b.e.a.x.k.a_2 {
    public final RateActivity activity;

    public RateNativeAdListener(RateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void h(d.k.b.e.a.x.k nativeAds) {
        AppConstants nativeStyle = new AppConstants();
        activity.binding.adView.setStyles(nativeStyle);
        activity.binding.adView.setNativeAd(nativeAds);
    }
}
