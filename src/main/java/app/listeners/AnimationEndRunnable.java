/*
 * Posts a HomeExitRunnable for the stored listener to the UI thread of the activity reached
 * through listener.outer, so run may be called from any thread.
 */
package app.listeners;

public final class AnimationEndRunnable implements Runnable {
    public final HomeFacebookInterstitialListener.SplashAnimationListener listener;

    @Override
    public final void run() {
        listener.outer.activity.runOnUiThread(new HomeExitRunnable(listener));
    }

    public AnimationEndRunnable(HomeFacebookInterstitialListener.SplashAnimationListener listener) {
        this.listener = listener;
    }
}
