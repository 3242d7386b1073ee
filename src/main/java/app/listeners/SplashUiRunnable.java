package app.listeners;

public final class SplashUiRunnable implements Runnable {
    public final HomeAdListener2 animation;

    @Override
    public final void run() {
        // Runs ProgressHideTask on the UI thread of the animation's activity.
        animation.activity.runOnUiThread(new ProgressHideTask(animation));
    }

    public SplashUiRunnable(HomeAdListener2 animation) {
        this.animation = animation;
    }
}
