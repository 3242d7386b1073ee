/*
 * Runnable reached through a HomeFacebookInterstitialListener. It calls a() on
 * exitInterstitialBinding's facebookBanner, hides layNative and shows layAdmob. Any exception is
 * caught and dropped, so a failure in these calls never propagates out of run.
 */
package app.listeners;

import android.view.View;

public class ProgressHideTask implements Runnable {
    public final HomeFacebookInterstitialListener holder;

    public ProgressHideTask(HomeFacebookInterstitialListener holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        try {
            holder.activity.exitInterstitialBinding.facebookBanner.a();
            holder.activity.exitInterstitialBinding.layNative.setVisibility(View.GONE);
            holder.activity.exitInterstitialBinding.layAdmob.setVisibility(View.VISIBLE);
        } catch (Exception ignored) {
        }
    }
}
