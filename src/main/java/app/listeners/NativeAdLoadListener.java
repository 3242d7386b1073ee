/*
 * h() is the load callback of the base interface; it stores the ad on the activity before the
 * template view reads it back from there.
 */
package app.listeners;

import app.util.AppConstants;
import com.jalvomex.storymaker.activity.TemplateAllActivity;

/**
 * Keeps the loaded ad on TemplateAllActivity, then shows it in nativeTemplate.
 */
public final class NativeAdLoadListener implements d.k.b.e.a.x.k.a_2 {
    public final TemplateAllActivity activity;

    @Override // d.k.b.e.a.x.k.a_2
    public final void h(d.k.b.e.a.x.k loadedAd) {
        // Stored on the activity so the ad object stays reachable after this callback returns.
        activity.nativeAd = loadedAd;
        // Styles are set before the ad, with a fresh AppConstants object as the style source.
        activity.mBinding.nativeTemplate.setStyles(new AppConstants());
        activity.mBinding.nativeTemplate.setNativeAd(activity.nativeAd);
    }

    public NativeAdLoadListener(TemplateAllActivity templateAllActivity) {
        this.activity = templateAllActivity;
    }
}
