/*
 * Implements d.k.b.e.a.x.k.a_2 for LikedVideosActivity. Its h(...) stores the received
 * d.k.b.e.a.x.k object in the activity's nativeAd field, then styles nativeTemplate with a new
 * AppConstants and passes it that stored object.
 */
package app.listeners;

import app.util.AppConstants;

import com.jalvomex.storymaker.activity.LikedVideosActivity;

public final class LikedVideosAdLoadedListener implements d.k.b.e.a.x.k.a_2 {

    public final LikedVideosActivity likedVideosActivity;

    public LikedVideosAdLoadedListener(final LikedVideosActivity likedVideosActivity) {
        this.likedVideosActivity = likedVideosActivity;
    }

    @Override
    public final void h(final d.k.b.e.a.x.k unifiedNativeAd) {
        likedVideosActivity.nativeAd = unifiedNativeAd;

        final AppConstants mAppConstants = new AppConstants();
        likedVideosActivity.b.nativeTemplate.setStyles(mAppConstants);
        likedVideosActivity.b.nativeTemplate.setNativeAd(likedVideosActivity.nativeAd);
    }
}
