/*
 * For PlayMvVideoActivity, h keeps the delivered d.k.b.e.a.x.k object in secondryNativeAd. It then
 * styles binding.customadView with a new AppConstants and gives it that stored object through
 * setNativeAd.
 */
package app.listeners;

import com.jalvomex.storymaker.activity.PlayMvVideoActivity;
import app.util.AppConstants;

public final class PlayMvNativeAdListener implements d.k.b.e.a.x.k.a_2 {
    public final PlayMvVideoActivity activity;

    public PlayMvNativeAdListener(PlayMvVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void h(d.k.b.e.a.x.k nativeAd) {
        activity.secondryNativeAd = nativeAd;

        AppConstants nativeStyle = new AppConstants();
        activity.binding.customadView.setStyles(nativeStyle);
        activity.binding.customadView.setNativeAd(activity.secondryNativeAd);
    }
}
