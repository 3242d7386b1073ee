/*
 * Starts loading fbInterstitial with a new StatusInterstitialListener attached to the load config.
 * The listener is set before build(), so this load reports its events to it.
 */
package app.listeners;

import com.facebook.ads.InterstitialAd;
import com.jalvomex.storymaker.activity.StatusActivity;

public final class StatusAdLoadRunnable implements Runnable {
	public final StatusActivity activity;

	public StatusAdLoadRunnable(StatusActivity activity) {
		this.activity = activity;
	}

	@Override // java.lang.Runnable
	public final void run() {
		InterstitialAd.InterstitialAdLoadConfigBuilder builder = activity.fbInterstitial.buildLoadAdConfig();
		builder.withAdListener(new StatusInterstitialListener(activity));
		activity.fbInterstitial.loadAd(builder.build());
	}
}
