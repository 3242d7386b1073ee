/*
 * When tapped, passes a music row's title, path, audio_start_dur and gap_end_value to
 * MusicListActivity.useMusic.
 */
package app.adapter;

import android.view.View;

import com.jalvomex.storymaker.activity.MusicListActivity;
import com.jalvomex.storymaker.model.Music;

public final class UseClickListener implements View.OnClickListener
{
    public final MusicAdapter adapter;

    public final int position;

    public final Music music;

    public UseClickListener(MusicAdapter adapter, int position, Music music) {
        this.adapter = adapter;
        this.position = position;
        this.music = music;
    }

    @Override
    public final void onClick(View view) {
        int position = this.position;

        // The position is fixed at bind time; -1 makes the tap do nothing.
        if (position != -1) {
            ((MusicListActivity) adapter.activity).useMusic(music.getSong_title(), music.getSong_path(), music.audio_start_dur, music.gap_end_value);
        }
    }
}
