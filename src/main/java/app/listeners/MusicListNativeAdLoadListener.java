/*
 * Callback of type k.a_2 that receives a k object through h and shows it in the music list's
 * customadView template.
 */
package app.listeners;

import com.jalvomex.storymaker.activity.MusicListActivity;
import app.util.AppConstants;
import d.k.b.e.a.x.k;

public final class MusicListNativeAdLoadListener implements k.a_2 {
    public final MusicListActivity activity;

    public MusicListNativeAdLoadListener(MusicListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void h(k nativeAd) {
        // The activity keeps its own reference. The template gets default styles and then the ad.
        activity.g_nativeAd = nativeAd;
        // A fresh AppConstants is built on each call and passed in as the template's styles.
        AppConstants styles = new AppConstants();
        activity.activityBinding.customadView.setStyles(styles);
        activity.activityBinding.customadView.setNativeAd(activity.g_nativeAd);
    }
}
