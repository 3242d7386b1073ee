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
        StatusActivity statusActivity = this.activity;
        // The ad is stored on the activity first. Styles from a new AppConstants are applied
        // before the ad is bound.
        statusActivity.nativeAd = nativeAd;
        AppConstants appConstants = new AppConstants();
        statusActivity.binding.nativeTemplate.setStyles(appConstants);
        statusActivity.binding.nativeTemplate.setNativeAd(statusActivity.nativeAd);
    }
}
