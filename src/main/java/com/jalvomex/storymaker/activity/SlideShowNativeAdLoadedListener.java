package com.jalvomex.storymaker.activity;

import app.util.AppConstants;

/**
 * Keeps the loaded Google native ad in adController, which onDestroy destroys, and shows it in
 * nativeTemplate.
 */
public final class SlideShowNativeAdLoadedListener implements d.k.b.e.a.x.k.a_2 {
    public final SlideShowActivity activity;

    public SlideShowNativeAdLoadedListener(SlideShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void h(d.k.b.e.a.x.k nativeAd) {
        // Stored first, so onDestroy can reach the ad even if showing it fails.
        activity.adController = nativeAd;
        // Styles are set before the ad is handed to the template.
        activity.binding.nativeTemplate.setStyles(new AppConstants());
        activity.binding.nativeTemplate.setNativeAd(activity.adController);
    }
}
