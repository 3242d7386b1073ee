/*
 * Takes the native ad delivered to its h override and stores it in activity.nativeAd. It then
 * shows the ad in the status screen's native template, after styling the template with a fresh
 * AppConstants instance.
 */
package app.listeners;

import com.jalvomex.storymaker.activity.StatusActivity;

import app.util.AppConstants;

public final class StatusNativeAdListener implements d.k.b.e.a.x.k.a_2 {
    public final StatusActivity activity;

    public StatusNativeAdListener(StatusActivity statusActivity) {
        this.activity = statusActivity;
    }

    @Override
    public final void h(d.k.b.e.a.x.k nativeAd) {
        activity.nativeAd = nativeAd;
        AppConstants appConstants = new AppConstants();
        activity.binding.nativeTemplate.setStyles(appConstants);
        activity.binding.nativeTemplate.setNativeAd(activity.nativeAd);
    }
}
