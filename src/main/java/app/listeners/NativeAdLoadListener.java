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
        TemplateAllActivity templateAllActivity = this.activity;
        // Stored on the activity first, so the value handed to setNativeAd is the field just
        // written.
        templateAllActivity.nativeAd = loadedAd;
        // A new AppConstants is created on every load.
        templateAllActivity.mBinding.nativeTemplate.setStyles(new AppConstants());
        templateAllActivity.mBinding.nativeTemplate.setNativeAd(templateAllActivity.nativeAd);
    }

    public NativeAdLoadListener(TemplateAllActivity templateAllActivity) {
        this.activity = templateAllActivity;
    }
}
