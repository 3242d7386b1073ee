/*
 * Runnable that passes a new d.k.b.e.a.f_2.a_2 and interstitialHelper to d.b.b.a.a_2.L. It then
 * hands a PlayMvBannerAdListener for the activity to the helper's c method, in the same order
 * FeedBackInterstitialRunnable uses.
 */
package app.listeners;

import com.jalvomex.storymaker.activity.PlayMvVideoActivity;

public final class PlayMvAdLoader implements Runnable {
    public final PlayMvVideoActivity activity;

    @Override
    public final void run() {
        d.k.b.e.a.m interstitial = activity.interstitialHelper;
        d.b.b.a.a_2.L(new d.k.b.e.a.f_2.a_2(), interstitial);
        activity.interstitialHelper.c(new PlayMvBannerAdListener(activity));
    }

    public PlayMvAdLoader(PlayMvVideoActivity playMvVideoActivity) {
        this.activity = playMvVideoActivity;
    }
}
