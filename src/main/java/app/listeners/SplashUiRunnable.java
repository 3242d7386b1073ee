package app.listeners;

public final class SplashUiRunnable implements Runnable {
    public final ViewSplashAnimation animation;

    @Override
    public final void run() {
        ViewSplashAnimation animation = this.animation;
        // Runs ProgressHideTask on the UI thread of the animation's activity.
        animation.activity.runOnUiThread(new ProgressHideTask(animation));
    }

    public SplashUiRunnable(ViewSplashAnimation animation) {
        this.animation = animation;
    }
}
