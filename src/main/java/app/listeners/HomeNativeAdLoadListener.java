package app.listeners;

import com.jalvomex.storymaker.activity.HomeActivity;
import app.util.AppConstants;
import d.k.b.e.a.x.k;

/**
 * Stores the k object delivered to h in HomeActivity.nativeAd, then gives the native template view
 * a new AppConstants style set before binding that ad to it.
 */
public final class HomeNativeAdLoadListener implements k.a_2 {
    public final HomeActivity activity;

    public HomeNativeAdLoadListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void h(k nativeAd) {
        activity.nativeAd = nativeAd;
        AppConstants styles = new AppConstants();
        activity.mBinding.layoutNativeAd.nativeTemplateView.setStyles(styles);
        activity.mBinding.layoutNativeAd.nativeTemplateView.setNativeAd(activity.nativeAd);
    }
}
