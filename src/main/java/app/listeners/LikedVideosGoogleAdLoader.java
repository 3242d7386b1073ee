/*
 * Runs once per ad attempt on the liked-videos screen. Each run passes a new builder to L() and a
 * new listener to c(), both for the same adManagerInterstitialAd.
 */
package app.listeners;

import com.jalvomex.storymaker.activity.LikedVideosActivity;

/**
 * Prepares adManagerInterstitialAd, then gives it a new LikedVideosFullScreenAdListener bound to this
 * activity.
 */
public final class LikedVideosGoogleAdLoader implements Runnable {
    public final LikedVideosActivity activity;

    @Override
    public final void run() {
        d.b.b.a.a_2.L(new d.k.b.e.a.f_2.a_2(), activity.adManagerInterstitialAd);
        // A new listener on each run, bound to this activity.
        activity.adManagerInterstitialAd.c(new LikedVideosFullScreenAdListener(activity));
    }

    public LikedVideosGoogleAdLoader(LikedVideosActivity activity) {
        this.activity = activity;
    }
}
