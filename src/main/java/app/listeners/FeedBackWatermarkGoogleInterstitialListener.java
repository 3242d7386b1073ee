/*
 * Handles the three callbacks of an interstitial attempt made for the watermark dialog. z() calls
 * f() on the interstitial if the dialog is still open. u() and k() close an open dialog and hand
 * the placement to proceedAfterAd. Every callback clears isAdTimedOut, which the load runnable
 * sets before the attempt, and AppOpenManager.isLoadingAd is raised before f() and lowered on the
 * k() path.
 */
package app.listeners;

import android.util.Log;

import com.jalvomex.storymaker.activity.FeedBackActivity;
import com.jalvomex.storymaker.utils.AppOpenManager;
import d.k.b.e.a.c_2;
import d.k.b.e.a.m;
import d.k.b.e.a.n;

/**
 * Drives the watermark dialog's ad step. The placement is handed back to proceedAfterAd so the
 * activity knows which action to resume.
 */
public class FeedBackWatermarkGoogleInterstitialListener extends c_2 {

    public final FeedBackActivity activity;
    public final String placement;
    /**
     * The same object the listener was attached to; z() calls f() on it.
     */
    public final m interstitial;


    public FeedBackWatermarkGoogleInterstitialListener(FeedBackActivity activity, String placement, m interstitial) {
        this.activity = activity;
        this.placement = placement;
        this.interstitial = interstitial;
    }

    @Override
    public void z() {
        // Cleared first in every callback, which ends the window the load runnable opened.
        activity.isAdTimedOut = false;
        Log.e("newinter ", "onAdLoaded");

        // Acts only while the watermark dialog is still up. If it was closed meanwhile, the loaded
        // interstitial is left alone.
        if (activity.watermarkDialog != null && activity.watermarkDialog.isShowing()) {
            // Set before f(), so the flag is already up by the time f() runs.
            AppOpenManager.isLoadingAd = true;
            interstitial.f();
        }
    }

    @Override
    public void u(n adLoadError) {
        // Posted to the UI thread because it dismisses a dialog. The activity then continues
        // without an ad.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.isAdTimedOut = false;
                Log.e("newinter ", "onAdFailedToLoad");

                // If WatermarkDialog exists and is showing, dismiss it
                if (activity.watermarkDialog != null && activity.watermarkDialog.isShowing()) {
                    activity.watermarkDialog.dismiss();

                    // The dialog is dismissed before proceedAfterAd runs, so the resumed action
                    // finds it closed. If the dialog was already gone, nothing resumes from this
                    // callback.
                    activity.proceedAfterAd(placement);



                }
            }
        });
    }

    @Override
    public void k() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.isAdTimedOut = false;
                Log.e("newinter ", "onAdClosed");

                // If WatermarkDialog exists and is showing, dismiss it
                if (activity.watermarkDialog != null && activity.watermarkDialog.isShowing()) {
                    activity.watermarkDialog.dismiss();

                    // The loading flag is cleared only on this path, when the dialog was still
                    // showing.
                    AppOpenManager.isLoadingAd = false;

                    activity.proceedAfterAd(placement);


                }
            }
        });
    }
}
