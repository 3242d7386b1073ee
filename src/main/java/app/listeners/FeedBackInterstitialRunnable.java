/*
 * Runnable that passes a new d.k.b.e.a.f_2.a_2 and fallbackInterstitial to d.b.b.a.a_2.L. It then
 * hands a FeedBackAdCallback bound to the activity to that same interstitial's c method.
 */
package app.listeners;

import com.jalvomex.storymaker.activity.FeedBackActivity;

public final class FeedBackInterstitialRunnable implements Runnable {
    public final FeedBackActivity activity;

    @Override
    public final void run() {
        d.k.b.e.a.m interstitial = activity.fallbackInterstitial;
        d.b.b.a.a_2.L(new d.k.b.e.a.f_2.a_2(), interstitial);
        activity.fallbackInterstitial.c(new FeedBackAdCallback(activity));
    }

    public FeedBackInterstitialRunnable(FeedBackActivity activity) {
        this.activity = activity;
    }
}
