/*
 * When run, passes a new d.k.b.e.a.f_2.a_2 together with the activity's googleInterstitial to
 * d.b.b.a.a_2.L. It then gives googleInterstitial.c a new StatusAdListener bound to the same
 * activity.
 */
package app.listeners;

import com.jalvomex.storymaker.activity.StatusActivity;

public final class StatusLoadRunnable implements Runnable {
    public final StatusActivity activity;

    public StatusLoadRunnable(StatusActivity statusActivity) {
        this.activity = statusActivity;
    }

    @Override
    public final void run() {
        d.k.b.e.a.m googleInterstitial = this.activity.googleInterstitial;
        d.b.b.a.a_2.L(new d.k.b.e.a.f_2.a_2(), googleInterstitial);
        this.activity.googleInterstitial.c(new StatusAdListener(this.activity));
    }
}
