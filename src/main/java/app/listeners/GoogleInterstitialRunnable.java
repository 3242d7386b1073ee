/*
 * When run, takes the template screen's googleInterstitialAd and passes it, with a new
 * d.k.b.e.a.f_2.a_2 object, to d.b.b.a.a_2.L. It then registers a TemplateAllAppOpenAdListener on
 * that same ad through c.
 */
package app.listeners;

import com.jalvomex.storymaker.activity.TemplateAllActivity;

public final class GoogleInterstitialRunnable implements Runnable {
    public final TemplateAllActivity templateAllActivity;

    @Override
    public final void run() {
        d.k.b.e.a.m interstitialAd = templateAllActivity.googleInterstitialAd;
        d.b.b.a.a_2.L(new d.k.b.e.a.f_2.a_2(), interstitialAd);
        templateAllActivity.googleInterstitialAd.c(new TemplateAllAppOpenAdListener(templateAllActivity));
    }

    public GoogleInterstitialRunnable(TemplateAllActivity templateAllActivity) {
        this.templateAllActivity = templateAllActivity;
    }
}
