/*
 * Calls shareToInstagramFeeds on the RateActivity that owns the ShareCallback given to the
 * constructor, reached through its outer field.
 */
package app.listeners;

import com.jalvomex.storymaker.activity.RateActivity;

public final class RateActivityRunnable implements Runnable {
    public final RateActivity.ShareCallback holder;

    @Override // java.lang.Runnable
    public final void run() {
        RateActivity rateActivity = this.holder.outer;
        rateActivity.shareToInstagramFeeds();
    }

    public RateActivityRunnable(RateActivity.ShareCallback callback) {
        this.holder = callback;
    }
}
