/*
 * Passes a new d.k.b.e.a.f_2.a_2 instance and the activity's adMobInterstitial to d.b.b.a.a_2.L,
 * then registers a HomeInterstitialListener on the same interstitial through c().
 */
package app.listeners;

import com.jalvomex.storymaker.activity.HomeActivity;

import d.k.b.e.a.m;

public final class HomeAdsRunnable implements Runnable {

    public final HomeActivity activity;

    public HomeAdsRunnable(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {

        m adMobInterstitial = activity.adMobInterstitial;
        d.b.b.a.a_2.L(new d.k.b.e.a.f_2.a_2(), adMobInterstitial);

        // Set listener
        activity.adMobInterstitial.c(new HomeInterstitialListener(activity));
    }
}
