/*
 * Takes a pair of numbers from a b_2 callback and uses them to drive FeedBackActivity's
 * MediaPlayer. It stores them as seekPosition and lastPauseTime, starts playback if stopped,
 * seeks, and then reschedules seekRunnable.
 */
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
        // Both casts expect Long values; any other Number subtype throws ClassCastException.
        Long start = (Long) leftValue;
        activity.seekPosition = start;
        activity.lastPauseTime = (Long) rightValue;
        if (!activity.mediaPlayer.isPlaying()) {
            activity.mediaPlayer.start();
        }
        try {
            // The long position is narrowed to int for MediaPlayer.seekTo, and any exception, such
            // as one from an illegal player state, is ignored.
            activity.mediaPlayer.seekTo((int) activity.seekPosition);
        } catch (Exception ignored) {}
        // Removing first leaves only one pending seek run. For example, gapDuration 15 posts it
        // after 15000 ms.
        activity.seekHandler.removeCallbacks(activity.seekRunnable);
        activity.seekHandler.postDelayed(activity.seekRunnable, activity.gapDuration * 1000L);
    }
}
