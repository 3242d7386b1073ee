/*
 * Switches to the UI thread of the activity held by the exit animation listener's outer
 * HomeInterstitialListener, and runs a HomeGoogleExitRunnable there.
 */
package app.listeners;

public final class AnimationListenerRunnable implements Runnable {
    public final HomeInterstitialListener.ExitAnimationListener animationListener;

    @Override // java.lang.Runnable
    public final void run() {
        // HomeGoogleExitRunnable receives the handler, not the activity.
        animationListener.outer.activity.runOnUiThread(new HomeGoogleExitRunnable(animationListener));
    }

    public AnimationListenerRunnable(HomeInterstitialListener.ExitAnimationListener animationHandler) {
        this.animationListener = animationHandler;
    }
}
