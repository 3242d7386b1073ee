package app.listeners;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.jalvomex.storymaker.activity.PlayMvVideoActivity;

import app.util.AdUtils;

public class PlayMvNativeAdListener2 implements NativeAdListener {
	public final PlayMvVideoActivity activity;

	public PlayMvNativeAdListener2(PlayMvVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdClicked(Ad ad) {
	}

	@Override
	public void onAdLoaded(Ad ad) {
		// Views are touched only inside runOnUiThread.
		this.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Fills the dialog only while the dialog and its binding exist, the dialog is
				// showing, AdUtils.isAdShow allows ads, and fbNativeAd is non-null and loaded. The
				// ad passed in is not read.
				if (!(PlayMvNativeAdListener2.this.activity.downloadDialogBinding == null || PlayMvNativeAdListener2.this.activity.downloadDialog == null || !PlayMvNativeAdListener2.this.activity.downloadDialog.isShowing() || !AdUtils.isAdShow(PlayMvNativeAdListener2.this.activity.activity) || PlayMvNativeAdListener2.this.activity.fbNativeAd == null || !PlayMvNativeAdListener2.this.activity.fbNativeAd.isAdLoaded())) {
					PlayMvNativeAdListener2.this.activity.populateFbNativeAd(PlayMvNativeAdListener2.this.activity.fbNativeAd, PlayMvNativeAdListener2.this.activity.downloadDialogBinding.adContainer);
				}
			}
		});
	}

	@Override
	public void onError(Ad ad, AdError adError) {
	}

	@Override
	public void onLoggingImpression(Ad ad) {
	}

	@Override
	public void onMediaDownloaded(Ad ad) {
	}
}
