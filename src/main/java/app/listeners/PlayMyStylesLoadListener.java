/*
 * Part of PlayMyVideoActivity's native ad flow, in which h() styles the template before giving it
 * the ad.
 */
package app.listeners;

import com.jalvomex.storymaker.activity.PlayMyVideoActivity;

import app.util.AppConstants;

/**
 * Binds a loaded native ad to the player screen's nativeTemplate.
 */
public final class PlayMyStylesLoadListener implements d.k.b.e.a.x.k.a_2 {
    public final PlayMyVideoActivity activity;

    @Override
    public final void h(d.k.b.e.a.x.k nativeAd) {
        // A new AppConstants is created on each call and passed to setStyles, ahead of
        // setNativeAd.
        AppConstants appConstants = new AppConstants();
        activity.binding.nativeTemplate.setStyles(appConstants);
        activity.binding.nativeTemplate.setNativeAd(nativeAd);
    }

    public PlayMyStylesLoadListener(PlayMyVideoActivity activity) {
        this.activity = activity;
    }
}
