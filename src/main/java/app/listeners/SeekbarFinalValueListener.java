package app.listeners;

import com.jalvomex.storymaker.activity.MusicListActivity;

import java.util.Objects;

public final class SeekbarFinalValueListener implements d.d.a.a.b_2 {

    public final MusicListActivity activity;

    public SeekbarFinalValueListener(MusicListActivity activity) {
        this.activity = activity;
    }

    /**
     * The first value goes into audio_start_dur and the second into gap_end_value. A
     * non-Long value throws ClassCastException, which the catch below passes on.
     */
    public final void a(Number audioStartDur, Number audioEnd) {
        Objects.requireNonNull(activity);

        try {
            activity.audio_start_dur = (Long) audioStartDur;
            activity.gap_end_value = (Long) audioEnd;

            // Playback is resumed if stopped, then moved to the new start.
            if (!activity.mediaPlayer.isPlaying()) {
                activity.mediaPlayer.start();
            }

            // Sync media player to the start duration
            activity.mediaPlayer.seekTo((int) activity.audio_start_dur);

            // Restart the runnable after the gap duration
            activity.handler.removeCallbacks(activity.runnable);

            // audio_gap is in seconds, and postDelayed takes milliseconds: 5 becomes 5000.
            long gapDelay = activity.audio_gap * 1000L;
            activity.handler.postDelayed(activity.runnable, gapDelay);

        } catch (Exception e) {
            d.k.d.m.i_2.a().b(e);
        }
    }
}
