/*
 * Implements the d.k.b.e.a.x.k.a_2 callback for FeedBackActivity. When h delivers a d.k.b.e.a.x.k
 * object, it applies a fresh AppConstants style to binding.nativeTemplate and then hands the
 * object to that view.
 */
package app.listeners;

import com.jalvomex.storymaker.activity.FeedBackActivity;
import app.util.AppConstants;

public final class FeedBackNativeAdListener implements d.k.b.e.a.x.k.a_2 {
    public final FeedBackActivity activity;

    public FeedBackNativeAdListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void h(d.k.b.e.a.x.k nativeAds) {

        AppConstants nativeStyle = new AppConstants();
        activity.binding.nativeTemplate.setStyles(nativeStyle);
        activity.binding.nativeTemplate.setNativeAd(nativeAds);
    }
}
