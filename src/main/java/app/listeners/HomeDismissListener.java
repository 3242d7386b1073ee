package app.listeners;

import android.content.DialogInterface;

import app.util.AdUtils;

import com.facebook.ads.NativeAdBase;
import com.jalvomex.storymaker.activity.HomeActivity;

/**
 * When the home dialog closes, frees the current native ad of whichever ad network is active.
 */
public final class HomeDismissListener implements DialogInterface.OnDismissListener {

    public final HomeActivity homeActivity;

    public HomeDismissListener(final HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public final void onDismiss(final DialogInterface dialogInterface) {
        final HomeActivity hact = this.homeActivity;

        // Runs only when ads are shown and native ads are downloaded.
        if (AdUtils.isAdShow(hact.activity) && AdUtils.isDownloadNative(hact.activity)) {
            if (AdUtils.isAdNetworkFb(hact.activity)) {
                NativeAdBase fbNativeAd = hact.fbNativeAd;
                if (fbNativeAd != null) {
                    fbNativeAd.destroy(); // destroy old ad
                    // Nulling the field keeps later code from reusing a destroyed ad.
                    hact.fbNativeAd = null;
                }
            } else {
                if (hact.secondaryAdView != null) {
                    hact.secondaryAdView.a(); // destroy old ad
                    hact.secondaryAdView = null;
                }
            }

            // Loads the exit native ad again only when AdUtils.isFailLoadBanner reports true.
            if (AdUtils.isFailLoadBanner(hact.activity))
                hact.loadExitNativeAd();
        }
    }
}
