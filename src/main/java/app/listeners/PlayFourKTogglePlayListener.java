/*
 * Play/pause toggle for PlayFourKVideoActivity's player. It acts only once isPlaybackReady is set
 * and player is non-null. It picks one of three cases from the player's state and keeps
 * imgPlayVideo and isOverlayEnabled in step with that choice.
 */
package app.listeners;

import android.view.View;

import com.jalvomex.storymaker.activity.PlayFourKVideoActivity;

public final class PlayFourKTogglePlayListener implements View.OnClickListener {
    public final PlayFourKVideoActivity activity;

    @Override
    public final void onClick(View view) {
        
        if (activity.isPlaybackReady) {
            d.k.b.c.o1 exoPlayer = activity.player;
            if (exoPlayer != null) {
                // When e0() returns 4, the play image is hidden, a(0L) is called on the player,
                // and isOverlayEnabled is then set true below.
                if (exoPlayer.e0() == 4) {
                    activity.viewBinding.imgPlayVideo.setVisibility(View.GONE);
                    exoPlayer.a(0L);
                } else if (exoPlayer.n0()) {
                    activity.playPausePlayer(false);
                    activity.viewBinding.imgPlayVideo.setVisibility(View.VISIBLE);
                    activity.isOverlayEnabled = false;
                    return;
                } else {
                    activity.playPausePlayer(true);
                    activity.viewBinding.imgPlayVideo.setVisibility(View.GONE);
                }
                activity.isOverlayEnabled = true;
            }
        }
    }

    public PlayFourKTogglePlayListener(PlayFourKVideoActivity activity) {
        this.activity = activity;
    }
}
