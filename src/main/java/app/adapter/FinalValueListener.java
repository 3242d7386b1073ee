package app.adapter;

import com.jalvomex.storymaker.activity.MusicListActivity;
import com.jalvomex.storymaker.model.Music;

import d.d.a.a.b_2;

/**
 * Range-change callback for a music row. The first value is stored as audio_start_dur and the
 * second as gap_end_value.
 */
public final class FinalValueListener implements b_2
{
    public final MusicAdapter adapter;

    public final Music music;

    public FinalValueListener(MusicAdapter adapter, Music music) {
        this.adapter = adapter;
        this.music = music;
    }

    @Override
    public final void a(Number number, Number number2) {

        try {
            // The cast needs a Long; any other Number subtype throws ClassCastException and lands
            // in the catch.
            music.audio_start_dur = (Long) number;
            music.gap_end_value = (Long) number2;
            // The preview loop (runnable_restart) seeks back to the activity's start, so it follows the row's.
            ((MusicListActivity) adapter.activity).audio_start_dur = music.audio_start_dur;
            if (!((MusicListActivity) adapter.activity).mediaPlayer.isPlaying()) {
                ((MusicListActivity) adapter.activity).mediaPlayer.start();
            }

            ((MusicListActivity) adapter.activity).mediaPlayer.seekTo((int) music.audio_start_dur);
            ((MusicListActivity) adapter.activity).handler.removeCallbacks(((MusicListActivity) adapter.activity).runnable);
            ((MusicListActivity) adapter.activity).handler.postDelayed(((MusicListActivity) adapter.activity).runnable, adapter.minDuration * 1000L);
        } catch (Exception e) {
            d.k.d.m.i_2.a().b(e);
        }
    }
}
