package app.listeners;

import com.jalvomex.storymaker.activity.FeedBackActivity;

public final class FeedBackUiRunnable implements Runnable {
    public final FeedBackActivity feedBackActivity;

    @Override
    public final void run() {
        // Forwards FeedBackDismissRunnable to the UI thread, so this runnable may itself run on any thread.
        feedBackActivity.runOnUiThread(new FeedBackDismissRunnable(feedBackActivity));
    }

    public FeedBackUiRunnable(FeedBackActivity feedBackActivity) {
        this.feedBackActivity = feedBackActivity;
    }
}
