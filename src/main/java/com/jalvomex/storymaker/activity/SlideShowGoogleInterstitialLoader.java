package com.jalvomex.storymaker.activity;

import app.listeners.SlideShowAppOpenAdListener;

/**
 * Loads googleInterstitial on the UI thread, then sets SlideShowAppOpenAdListener, which runs the
 * pending action once the ad closes.
 */
public final class SlideShowGoogleInterstitialLoader implements Runnable {
    public final SlideShowActivity activity;

    public SlideShowGoogleInterstitialLoader(SlideShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // googleInterstitial must already be set. The listener is attached after the load request
        // is made.
        d.b.b.a.a_2.L(new d.k.b.e.a.f_2.a_2(), activity.googleInterstitial);
        activity.googleInterstitial.c(new SlideShowAppOpenAdListener(activity));
    }
}
