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
        HomeActivity homeActivity = this.activity;
        // The exit native ad is loaded again only when both AdUtils checks pass. The dialog is
        // dismissed in every case.
        if (AdUtils.isFailLoadBanner(homeActivity.activity) && AdUtils.isDownloadNative(homeActivity.activity)) {
            homeActivity.loadExitNativeAd();
        }
        homeActivity.exitDialog.dismiss();
    }
}
