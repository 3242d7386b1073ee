/*
 * When z is called, this moves the activity's googleNativeAdView into the download dialog's ad
 * container. That happens only while the dialog binding and dialog exist, the dialog is showing,
 * AdUtils.isAdShow allows it and the view is set; u does nothing.
 */
package app.listeners;

import android.view.ViewGroup;

import com.jalvomex.storymaker.activity.PlayMvVideoActivity;

import app.util.AdUtils;

public class PlayMvAdListener extends d.k.b.e.a.c_2 {
    public final PlayMvVideoActivity activity;

    @Override
    public void u(d.k.b.e.a.n adError) {
    }

    @Override
    public void z() {
        // Move the native ad view into the download dialog while it is showing.
        if (activity.downloadDialogBinding != null && activity.downloadDialog != null && activity.downloadDialog.isShowing() && AdUtils.isAdShow(this.activity.activity) && this.activity.googleNativeAdView != null) {
            // A view can have only one parent, and addView throws IllegalStateException otherwise,
            // so the ad view is detached from its current container first. If playNativeAd is
            // null, it is detached but not re-added.
            if (this.activity.googleNativeAdView.getParent() != null) {
                ((ViewGroup) this.activity.googleNativeAdView.getParent()).removeView(this.activity.googleNativeAdView);
            }
            if (activity.playNativeAd != null) {
                activity.downloadDialogBinding.adContainer.addView(activity.googleNativeAdView);
            }
        }
    }

    public PlayMvAdListener(PlayMvVideoActivity playMvVideoActivity) {
        this.activity = playMvVideoActivity;
    }
}
