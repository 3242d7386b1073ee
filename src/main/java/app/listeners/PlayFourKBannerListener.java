package app.listeners;

import android.view.View;
import android.view.ViewGroup;

import com.jalvomex.storymaker.activity.PlayFourKVideoActivity;
import d.k.b.e.a.c_2;
import app.util.AdUtils;

/**
 * When z fires, places PlayFourKVideoActivity's googleNativeAdView in the download dialog's ad
 * container, or hides the ad layout. t does nothing.
 */
public class PlayFourKBannerListener extends c_2 {
    public final PlayFourKVideoActivity activity;

    public PlayFourKBannerListener(PlayFourKVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void t(int i) {
    }

    @Override
    public void z() {
        // Runs only while the download dialog exists and is showing and AdUtils.isAdShow allows
        // ads; otherwise the layout is left as it is.
        if (activity.dialogBinding != null && activity.downloadDialog != null && activity.downloadDialog.isShowing() && AdUtils.isAdShow(activity.hostActivity)) {
            if (activity.googleNativeAdView != null) {
                // A View can have only one parent, so it is detached from any earlier container
                // first; addView on an attached view throws IllegalStateException.
                if (activity.googleNativeAdView.getParent() != null) {
                    ((ViewGroup) activity.googleNativeAdView.getParent()).removeView(activity.googleNativeAdView);
                }
                // The view is added only when bannerAd is non-null; with a view but no bannerAd,
                // the ad area is hidden.
                if (activity.bannerAd != null) {
                    activity.dialogBinding.adContainer.addView(activity.googleNativeAdView);
                    activity.dialogBinding.adLayout.setVisibility(View.VISIBLE);
                } else {
                    activity.dialogBinding.adLayout.setVisibility(View.GONE);
                }
            } else {
                activity.dialogBinding.adLayout.setVisibility(View.GONE);
            }
        }
    }
}
