/*
 * Play toggle for a music row. Tapping the selected row clears selectedPosition and stops the
 * player. Tapping any other row selects it and plays its song through MusicListActivity. Either
 * way, the list is then redrawn.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.MusicListActivity;
import com.jalvomex.storymaker.model.Music;

public final class PlayClickListener implements View.OnClickListener
{
    public final MusicAdapter musicAdapter;

    public final MusicAdapter.MusicViewHolder holder;

    public final Music music;

    @Override
    public final void onClick(View view) {
        RecyclerView.ViewHolder musicViewHolder = this.holder;

        AppUtils.playSound(musicAdapter.activity, R.raw.tap_sound);
        // The position is read from the holder at click time, so it follows moved rows. -1 means
        // unbound, and then only the sound plays.
        if (musicViewHolder.getAdapterPosition() != -1) {
            if (musicAdapter.selectedPosition == musicViewHolder.getAdapterPosition()) {
                musicAdapter.selectedPosition = -1;
                ((MusicListActivity) musicAdapter.activity).stopPlayer();
            } else {
                musicAdapter.selectedPosition = musicViewHolder.getAdapterPosition();
                ((MusicListActivity) musicAdapter.activity).playSong(music.getSong_path());
            }
            // A full redraw covers both rows whose state changed: the previous selection and the
            // new one.
            musicAdapter.notifyDataSetChanged();
        }
    }

    public PlayClickListener(MusicAdapter musicAdapter, MusicAdapter.MusicViewHolder musicViewHolder, Music music) {
        this.musicAdapter = musicAdapter;
        this.holder = musicViewHolder;
        this.music = music;
    }
}
