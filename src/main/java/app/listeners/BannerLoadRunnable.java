/*
 * When run, takes the activity's googleInterstitialAd and passes it, with a new d.k.b.e.a.f_2.a_2
 * object, to d.b.b.a.a_2.L. It then registers a CollectionSettingsListener on that same ad through
 * c.
 */
package app.listeners;

import com.jalvomex.storymaker.activity.CollectionActivity;

public final class BannerLoadRunnable implements Runnable {
    public final CollectionActivity collectionActivity;

    @Override
    public final void run() {
        d.k.b.e.a.m interstitialAd = collectionActivity.googleInterstitialAd;
        d.b.b.a.a_2.L(new d.k.b.e.a.f_2.a_2(), interstitialAd);
        collectionActivity.googleInterstitialAd.c(new CollectionSettingsListener(collectionActivity));
    }

    public BannerLoadRunnable(CollectionActivity collectionActivity) {
        this.collectionActivity = collectionActivity;
    }
}
