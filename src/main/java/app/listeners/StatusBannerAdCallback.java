/*
 * z() swaps the contents of adContainer for the given AdView, on whatever thread calls it. u()
 * ignores errors, so the container keeps what it had.
 */
package app.listeners;

import com.google.android.gms.ads.AdView;
import com.jalvomex.storymaker.activity.StatusActivity;

public class StatusBannerAdCallback extends d.k.b.e.a.c_2 {
	public final StatusActivity activity;
	public final AdView adView;

	public StatusBannerAdCallback(StatusActivity activity, AdView adView) {
		this.activity = activity;
		this.adView = adView;
	}

	@Override
	public void u(d.k.b.e.a.n adError) {
	}

	@Override
	public void z() {
		this.activity.binding.adContainer.removeAllViews();
		this.activity.binding.adContainer.addView(this.adView);
	}
}
