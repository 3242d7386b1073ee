/*
 * Its k() override clears AppOpenManager.isLoadingAd, closes PlayMvVideoActivity's premiumDialog
 * if it is showing, then calls handleAction() on the activity.
 */
package app.listeners;

import android.app.Dialog;

import com.jalvomex.storymaker.activity.PlayMvVideoActivity;
import com.jalvomex.storymaker.utils.AppOpenManager;

public class PlayMvBannerAdListener extends d.k.b.e.a.c_2 {
    public final PlayMvVideoActivity activity;

    public PlayMvBannerAdListener(PlayMvVideoActivity playMvVideoActivity) {
        this.activity = playMvVideoActivity;
    }

    @Override
    public void k() {
        AppOpenManager.isLoadingAd = false;
        Dialog dialog = this.activity.premiumDialog;
        if (dialog != null && dialog.isShowing()) {
            this.activity.premiumDialog.dismiss();
        }
        // handleAction() runs whether or not a dialog was dismissed, and also when premiumDialog
        // is null.
        this.activity.handleAction();
    }
}
