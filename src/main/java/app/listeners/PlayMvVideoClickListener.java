/*
 * Toggles playback of the MV player screen on a tap, and does nothing until playerReady is set and
 * a player exists. When e0() returns 4, the play icon is hidden and a(0L) is called. If n0() is
 * true, the player is paused and the icon shown; otherwise it resumes with the icon hidden.
 */
package app.listeners;

import android.view.View;

import com.jalvomex.storymaker.activity.PlayMvVideoActivity;

public final class PlayMvVideoClickListener implements View.OnClickListener {
    public final PlayMvVideoActivity activity;

    public PlayMvVideoClickListener(PlayMvVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.playerReady && activity.player != null) {
            // state 4: playback ended, so restart from the beginning
            if (activity.player.e0() == 4) {
                activity.binding.imgPlayVideo.setVisibility(View.GONE);
                activity.player.a(0L);
            } else {
                if (activity.player.n0()) {
                    activity.playPausePlayer(false);
                    activity.binding.imgPlayVideo.setVisibility(View.VISIBLE);
                    // shouldHideAd is false only after a pause; returning here skips the
                    // assignment of true that the other two cases reach.
                    activity.shouldHideAd = false;
                    return;
                }
                activity.playPausePlayer(true);
                activity.binding.imgPlayVideo.setVisibility(View.GONE);
            }
            activity.shouldHideAd = true;
        }
    }
}
