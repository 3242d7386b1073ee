package app.listeners;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.jalvomex.storymaker.activity.SettingActivity;

public class SettingBannerAdListener implements AdListener {
	public final SettingActivity activity;
	public final AdView adView;

	public SettingBannerAdListener(SettingActivity activity, AdView adView) {
		this.activity = activity;
		this.adView = adView;
	}

	@Override
	public void onAdClicked(Ad ad) {
	}

	@Override
	public void onAdLoaded(Ad ad) {
		// The view is attached on the UI thread. Clearing adContainer first leaves only this banner, and if
		// adView is already in adContainer, addView does not throw on a view that has a parent.
		this.activity.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				SettingBannerAdListener.this.activity.binding.adContainer.removeAllViews();
				SettingBannerAdListener.this.activity.binding.adContainer.addView(SettingBannerAdListener.this.adView);
			}
		});
	}

	@Override
	public void onError(Ad ad, AdError adError) {
	}

	@Override
	public void onLoggingImpression(Ad ad) {
	}
}
