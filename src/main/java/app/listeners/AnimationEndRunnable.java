package app.listeners;

public final class AnimationEndRunnable implements Runnable {
    public final ViewSplashAnimation.SplashAnimationListener listener;

    @Override
    public final void run() {
        ViewSplashAnimation.SplashAnimationListener listener = this.listener;
        // runOnUiThread runs at once when already on the UI thread and posts otherwise.
        listener.this$0.activity.runOnUiThread(new HomeExitRunnable(listener));
    }

    public AnimationEndRunnable(ViewSplashAnimation.SplashAnimationListener listener) {
        this.listener = listener;
    }
}
