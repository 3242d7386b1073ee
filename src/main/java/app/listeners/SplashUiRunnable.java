/*
 * Posts a ProgressHideTask for the given listener to its activity's UI thread, so run may be
 * called from any thread.
 */
package app.listeners;

public final class SplashUiRunnable implements Runnable {
    public final HomeFacebookInterstitialListener animation;

    @Override
    public final void run() {
        animation.activity.runOnUiThread(new ProgressHideTask(animation));
    }

    public SplashUiRunnable(HomeFacebookInterstitialListener animation) {
        this.animation = animation;
    }
}
