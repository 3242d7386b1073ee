/*
 * Fills the download dialog's adContainer with the play screen's fbNativeAd once a native ad
 * finishes loading. The listener holds no ad of its own. It reads the dialog, its binding and
 * fbNativeAd from the activity when the posted block runs, so a load that completes after the
 * dialog closes shows nothing.
 */
package app.listeners;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.jalvomex.storymaker.activity.PlayMvVideoActivity;

import app.util.AdUtils;

public class PlayMvDownloadNativeAdListener implements NativeAdListener {
	/**
	 * Source of every value checked in onAdLoaded.
	 */
	public final PlayMvVideoActivity activity;

	public PlayMvDownloadNativeAdListener(PlayMvVideoActivity activity) {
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
				if (!(PlayMvDownloadNativeAdListener.this.activity.downloadDialogBinding == null || PlayMvDownloadNativeAdListener.this.activity.downloadDialog == null || !PlayMvDownloadNativeAdListener.this.activity.downloadDialog.isShowing() || !AdUtils.isAdShow(PlayMvDownloadNativeAdListener.this.activity.activity) || PlayMvDownloadNativeAdListener.this.activity.fbNativeAd == null || !PlayMvDownloadNativeAdListener.this.activity.fbNativeAd.isAdLoaded())) {
					// Reached only when every check passes. For example, a dialog that was created
					// and then dismissed makes isShowing false and skips this call.
					PlayMvDownloadNativeAdListener.this.activity.populateFbNativeAd(PlayMvDownloadNativeAdListener.this.activity.fbNativeAd, PlayMvDownloadNativeAdListener.this.activity.downloadDialogBinding.adContainer);
				}
			}
		});
	}

	/**
	 * On an error, the dialog is left without an ad.
	 */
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
