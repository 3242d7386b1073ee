package app.listeners;

import com.jalvomex.storymaker.activity.FeedBackActivity;
import com.jalvomex.storymaker.model.ResponseIncrement;

/**
 * Callback for an increment request. Success and failure both post empty runnables, so the result
 * never changes the screen.
 */
public class FeedBackIncrementCallback implements j.f_2<ResponseIncrement> {
    public final FeedBackActivity feedBackActivity;

    public FeedBackIncrementCallback(FeedBackActivity feedBackActivity) {
        this.feedBackActivity = feedBackActivity;
    }

    // response received
    @Override
    public void a(j.d_2<ResponseIncrement> call, j.u<ResponseIncrement> response) {
        feedBackActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    // request failed
    @Override
    public void b(j.d_2<ResponseIncrement> call, Throwable throwable) {
        feedBackActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }
}
