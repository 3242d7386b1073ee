/*
 * Returns control to the play screen after its interstitial closes;
 * LoadPlayMvTimedInterstitialTask attaches a new instance on each reload. Only the dismissal
 * callback is overridden, so other ad events keep AbstractAdListener's behavior.
 */
package app.listeners;

import android.app.Dialog;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.jalvomex.storymaker.activity.PlayMvVideoActivity;
import com.jalvomex.storymaker.utils.AppOpenManager;

public class PlayMvTimedInterstitialListener extends AbstractAdListener {
    /**
     * Read at dismissal time for premiumDialog and handleAction.
     */
    public final PlayMvVideoActivity activity;

    public PlayMvTimedInterstitialListener(PlayMvVideoActivity playMvVideoActivity) {
        this.activity = playMvVideoActivity;
    }

    /**
     * On close: clear isLoadingAd, dismiss premiumDialog if open, then call handleAction, in that
     * order.
     */
    @Override
    public void onInterstitialDismissed(Ad ad) {
        super.onInterstitialDismissed(ad);
        // The field is static and shared, so clearing it here affects every reader of
        // AppOpenManager.isLoadingAd.
        AppOpenManager.isLoadingAd = false;
        Dialog dialog = this.activity.premiumDialog;
        // premiumDialog may never have been created, hence the null check.
        if (dialog != null && dialog.isShowing()) {
            this.activity.premiumDialog.dismiss();
        }
        this.activity.handleAction();
    }
}
