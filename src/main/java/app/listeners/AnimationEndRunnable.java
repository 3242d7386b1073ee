package app.listeners;

public final class AnimationEndRunnable implements Runnable {
    public final HomeAdListener2.SplashAnimationListener listener;

    @Override
    public final void run() {
        // runOnUiThread runs at once when already on the UI thread and posts otherwise.
        listener.outer.activity.runOnUiThread(new HomeExitRunnable(listener));
    }

    public AnimationEndRunnable(HomeAdListener2.SplashAnimationListener listener) {
        this.listener = listener;
    }
}
