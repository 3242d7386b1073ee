/*
 * On run, posts a TooltipRunnable to FeedBackActivity's UI thread, then schedules a
 * FeedBackUiRunnable 5000 ms later on the calling thread's Looper.
 */
package app.listeners;

import android.os.Handler;

import com.jalvomex.storymaker.activity.FeedBackActivity;

public final class FeedBackDelayedTask implements Runnable {
    public final FeedBackActivity activity;

    public FeedBackDelayedTask(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.runOnUiThread(new TooltipRunnable(activity));
        // A Handler built with no argument binds to the current thread's Looper, so run must
        // execute on a thread that has one.
        new Handler().postDelayed(new FeedBackUiRunnable(activity), 5000L);
    }
}
