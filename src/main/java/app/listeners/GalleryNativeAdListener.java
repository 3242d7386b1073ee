/*
 * Hands the nativeAd passed to h() to GalleryActivity's nativeTemplate view, after giving that
 * view a new AppConstants style object.
 */
package app.listeners;

import app.util.AppConstants;

import com.jalvomex.storymaker.activity.GalleryActivity;

import d.k.b.e.a.x.k;

public final class GalleryNativeAdListener implements k.a_2 {
    public final GalleryActivity activity;

    public GalleryNativeAdListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override  // d.k.b.e.a.x.k$a
    public final void h(k nativeAd) {
        // Styles are set before the ad, using a fresh AppConstants object each time h() is called.
        AppConstants styles = new AppConstants();
        activity.binding.nativeTemplate.setStyles(styles);
        activity.binding.nativeTemplate.setNativeAd(nativeAd);
    }
}
