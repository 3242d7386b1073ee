package app.listeners;

import com.facebook.ads.InterstitialAd;
import com.jalvomex.storymaker.activity.FeedBackActivity;

public final class FeedBackAdLoadRunnable implements Runnable {
	public final FeedBackActivity activity;

	public FeedBackAdLoadRunnable(FeedBackActivity activity) {
		this.activity = activity;
	}

	@Override // java.lang.Runnable
	public final void run() {
		InterstitialAd.InterstitialAdLoadConfigBuilder builder = activity.interstitialAd.buildLoadAdConfig();
		// A fresh FeedBackRenderInterstitialListener is set on the builder before build(), so this load reports
		// to it.
		builder.withAdListener(new FeedBackRenderInterstitialListener(activity));
		activity.interstitialAd.loadAd(builder.build());
	}
}
