package app.listeners;

/**
 * Moves the HomeInterstitialListener animation step onto its activity's UI thread.
 */
public final class AnimationListenerRunnable implements Runnable {
    public final HomeInterstitialListener.ExitAnimationListener animationListener;

    @Override // java.lang.Runnable
    public final void run() {
        HomeInterstitialListener.ExitAnimationListener animationHandler = this.animationListener;
        // HomeExitRunnable2 receives the handler, not the activity.
        animationHandler.outer.activity.runOnUiThread(new HomeExitRunnable2(animationHandler));
    }

    public AnimationListenerRunnable(HomeInterstitialListener.ExitAnimationListener animationHandler) {
        this.animationListener = animationHandler;
    }
}
