/*
 * Loads the status screen's second Facebook interstitial when run, attaching a new
 * StatusShareInterstitialListener bound to the same activity to the load config.
 */
package app.listeners;

import com.facebook.ads.InterstitialAd;
import com.jalvomex.storymaker.activity.StatusActivity;

public final class StatusShareInterstitialLoadRunnable implements Runnable {
	/**
	 * Set once in the constructor; run reads its fbInterstitial2 with no null check, so that ad
	 * object must already exist.
	 */
	public final StatusActivity activity;

	public StatusShareInterstitialLoadRunnable(StatusActivity activity) {
		this.activity = activity;
	}

	@Override // java.lang.Runnable
	public final void run() {
		// Uses fbInterstitial2 with its own StatusShareInterstitialListener, which is set before
		// build().
		InterstitialAd.InterstitialAdLoadConfigBuilder builder = activity.fbInterstitial2.buildLoadAdConfig();
		builder.withAdListener(new StatusShareInterstitialListener(activity));
		// Only configures and starts the load; whatever happens once the ad arrives is left to the
		// attached listener.
		activity.fbInterstitial2.loadAd(builder.build());
	}
}
