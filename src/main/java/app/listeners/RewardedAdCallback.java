/*
 * Drives the premium dialog's rewarded-ad flow through shared activity and AppOpenManager state.
 * z() clears rewardAdPending and, while premiumDialog is open, sets isLoadingAd and calls
 * rewardedAd.f(). k() and u() both hop to the UI thread and, if the dialog is still open, close it
 * and run handleAction() with pendingAction "rewardedadshow". k() clears isLoadingAd, whereas u()
 * clears rewardAdPending.
 */
package app.listeners;

import com.jalvomex.storymaker.activity.PlayMvVideoActivity;
import com.jalvomex.storymaker.utils.AppOpenManager;

public class RewardedAdCallback extends d.k.b.e.a.c_2 {
	public final PlayMvVideoActivity activity;
	public final d.k.b.e.a.m rewardedAd;

	public RewardedAdCallback(PlayMvVideoActivity activity, d.k.b.e.a.m rewardedAd) {
		this.activity = activity;
		this.rewardedAd = rewardedAd;
	}

	@Override
	public void k() {
		this.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AppOpenManager.isLoadingAd = false;
				// Proceeds only when premiumDialog exists and is showing, so the action never runs
				// after the dialog has been closed.
				if (!(RewardedAdCallback.this.activity.premiumDialog == null || !RewardedAdCallback.this.activity.premiumDialog.isShowing())) {
					RewardedAdCallback.this.activity.premiumDialog.dismiss();
					RewardedAdCallback.this.activity.pendingAction = "rewardedadshow";
					RewardedAdCallback.this.activity.handleAction();
				}
			}
		});
	}

	@Override
	public void u(d.k.b.e.a.n adError) {
		this.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				RewardedAdCallback.this.activity.rewardAdPending = false;
				if (!(RewardedAdCallback.this.activity.premiumDialog == null || !RewardedAdCallback.this.activity.premiumDialog.isShowing())) {
					RewardedAdCallback.this.activity.premiumDialog.dismiss();
					RewardedAdCallback.this.activity.pendingAction = "rewardedadshow";
					RewardedAdCallback.this.activity.handleAction();
				}
			}
		});
	}

	@Override
	public void z() {
		this.activity.rewardAdPending = false;
		if (!(this.activity.premiumDialog == null || !this.activity.premiumDialog.isShowing())) {
			// Set before f() is called and cleared again in k(); u() leaves it as it is.
			AppOpenManager.isLoadingAd = true;
			this.rewardedAd.f();
		}
	}
}
