/*
 * Play/pause toggle for PlayMyVideoActivity. Once isReady is set and a player exists, it calls
 * playPausePlayer with the negation of player.n0(); clicks before that do nothing.
 */
package app.listeners;

import android.view.View;

import com.jalvomex.storymaker.activity.PlayMyVideoActivity;

public final class PlayMyVideoToggleClickListener implements View.OnClickListener {
    public final PlayMyVideoActivity activity;

    public PlayMyVideoToggleClickListener(PlayMyVideoActivity activity) {
        this.activity = activity;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        if (activity.isReady && activity.player != null) {
            activity.playPausePlayer(!activity.player.n0());
        }
    }
}
