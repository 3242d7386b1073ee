/*
 * When h receives a d.k.b.e.a.x.k, this callback sets a new AppConstants instance as the styles of
 * the photo crop screen's adView. It then passes the object on to that view's setNativeAd.
 */
package app.listeners;

import com.jalvomex.storymaker.activity.PhotoCropActivity;

import app.util.AppConstants;

public final class PhotoCropNativeAdListener implements d.k.b.e.a.x.k.a_2 {
    public final PhotoCropActivity activity;

    @Override
    public final void h(d.k.b.e.a.x.k nativeAd) {
        AppConstants styles = new AppConstants();

        activity.binding.adView.setStyles(styles);
        activity.binding.adView.setNativeAd(nativeAd);
    }

    public PhotoCropNativeAdListener(PhotoCropActivity activity) {
        this.activity = activity;
    }
}
