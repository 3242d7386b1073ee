/*
 * Closes the home screen's exit dialog. It first reloads the exit native ad when both
 * AdUtils.isFailLoadBanner and AdUtils.isDownloadNative return true for the activity.
 */
package app.listeners;

import android.view.View;

import com.jalvomex.storymaker.activity.HomeActivity;

import app.util.AdUtils;

public final class HomeDismissClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public HomeDismissClickListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void onClick(View view) {
        if (AdUtils.isFailLoadBanner(activity.activity) && AdUtils.isDownloadNative(activity.activity)) {
            activity.loadExitNativeAd();
        }
        activity.exitDialog.dismiss();
    }
}
