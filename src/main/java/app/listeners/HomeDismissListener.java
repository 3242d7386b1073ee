/*
 * Runs when a HomeActivity dialog is dismissed, but only while AdUtils reports both ad showing and
 * native downloading enabled. It destroys the activity's current native ad object for the selected
 * network and nulls the field: fbNativeAd for the Facebook network, secondaryAdView otherwise. It
 * then calls loadExitNativeAd when isFailLoadBanner is true.
 */
package app.listeners;

import android.content.DialogInterface;

import app.util.AdUtils;

import com.facebook.ads.NativeAdBase;
import com.jalvomex.storymaker.activity.HomeActivity;

public final class HomeDismissListener implements DialogInterface.OnDismissListener {

    public final HomeActivity homeActivity;

    public HomeDismissListener(final HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public final void onDismiss(final DialogInterface dialogInterface) {

        if (AdUtils.isAdShow(homeActivity.activity) && AdUtils.isDownloadNative(homeActivity.activity)) {
            if (AdUtils.isAdNetworkFb(homeActivity.activity)) {
                NativeAdBase fbNativeAd = homeActivity.fbNativeAd;
                if (fbNativeAd != null) {
                    fbNativeAd.destroy(); // destroy old ad
                    // Nulling after destroy means a later dismiss finds null and skips destroying
                    // the same ad twice.
                    homeActivity.fbNativeAd = null;
                }
            } else {
                if (homeActivity.secondaryAdView != null) {
                    homeActivity.secondaryAdView.a(); // destroy old ad
                    homeActivity.secondaryAdView = null;
                }
            }

            if (AdUtils.isFailLoadBanner(homeActivity.activity))
                homeActivity.loadExitNativeAd();
        }
    }
}
