/*
 * When run, passes a new d.k.b.e.a.f_2.a_2 and the activity's googleInterstitial to d.b.b.a.a_2.L,
 * then gives googleInterstitial a new RateInterstitialListener through c().
 */
package app.listeners;

import com.jalvomex.storymaker.activity.RateActivity;

public final class RateAdRequestRunnable implements Runnable {
	public final RateActivity activity;

	public RateAdRequestRunnable(RateActivity activity) {
		this.activity = activity;
	}

	@Override // java.lang.Runnable
	public final void run() {
		d.k.b.e.a.m interstitialAd = activity.googleInterstitial;
		d.b.b.a.a_2.L(new d.k.b.e.a.f_2.a_2(), interstitialAd);
		activity.googleInterstitial.c(new RateInterstitialListener(activity));
	}
}
