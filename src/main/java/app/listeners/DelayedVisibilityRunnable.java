/*
 * Runnable that, when run, calls a() on the exit dialog's facebookBanner, hides the native layout
 * and shows the other ad layout in the activity held by the given listener. Any exception is
 * swallowed, so a failed step just ends the run.
 */
package app.listeners;

import android.view.View;

public class DelayedVisibilityRunnable implements Runnable {

    public final HomeInterstitialListener holder;

    public DelayedVisibilityRunnable(HomeInterstitialListener homeInterstitialListener) {
        this.holder = homeInterstitialListener;
    }

    @Override
    public void run() {
        try {
            this.holder.activity.exitInterstitialBinding.facebookBanner.a();
            this.holder.activity.exitInterstitialBinding.layNative.setVisibility(View.GONE);
            this.holder.activity.exitInterstitialBinding.layAdmob.setVisibility(View.VISIBLE);
        } catch (Exception e) {
        }
    }
}
