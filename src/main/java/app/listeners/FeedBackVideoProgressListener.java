package app.listeners;

import com.jalvomex.storymaker.activity.FeedBackActivity;
import d.d.a.a.b_2;

public final class FeedBackVideoProgressListener implements b_2 {
    public final FeedBackActivity activity;

    public FeedBackVideoProgressListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Number leftValue, Number rightValue) {
        // Both values must be Long; any other Number subtype throws ClassCastException.
        Long start = (Long) leftValue;
        activity.startTime = start;
        activity.endTime = (Long) rightValue;
        activity.currentTime = start;
        if (!activity.videoView.isPlaying()) {
            activity.videoView.start();
        }
        try {
            // The start time is narrowed to int for seekTo. A failed seek is ignored, so the timer
            // is still rescheduled.
            activity.videoView.seekTo((int) activity.startTime);
        } catch (Exception ignored) {}
        // Removing first leaves only one pending progress run. For example, durationSeconds 15
        // posts it after 15000 ms.
        activity.handler.removeCallbacks(activity.progressRunnable);
        activity.handler.postDelayed(activity.progressRunnable, activity.durationSeconds * 1000L);
    }
}
