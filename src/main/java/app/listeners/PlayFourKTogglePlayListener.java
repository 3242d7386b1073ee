package app.listeners;

import android.view.View;

import com.jalvomex.storymaker.activity.PlayFourKVideoActivity;

/**
 * Toggles 4K playback and its overlay; taps do nothing until isPlaybackReady is set and player
 * exists.
 */
public final class PlayFourKTogglePlayListener implements View.OnClickListener {
    public final PlayFourKVideoActivity activity;

    @Override
    public final void onClick(View view) {
        PlayFourKVideoActivity playFourKVideoActivity = this.activity;
        
        if (playFourKVideoActivity.isPlaybackReady) {
            d.k.b.c.o1 exoPlayer = playFourKVideoActivity.player;
            if (exoPlayer != null) {
                // The first and last branches fall through and set isOverlayEnabled true; the
                // pause branch returns early, leaving it false with the overlay shown.
                if (exoPlayer.e0() == 4) {
                    playFourKVideoActivity.viewBinding.imgPlayVideo.setVisibility(View.GONE);
                    exoPlayer.a(0L);
                } else if (exoPlayer.n0()) {
                    playFourKVideoActivity.playPausePlayer(false);
                    playFourKVideoActivity.viewBinding.imgPlayVideo.setVisibility(View.VISIBLE);
                    playFourKVideoActivity.isOverlayEnabled = false;
                    return;
                } else {
                    playFourKVideoActivity.playPausePlayer(true);
                    playFourKVideoActivity.viewBinding.imgPlayVideo.setVisibility(View.GONE);
                }
                playFourKVideoActivity.isOverlayEnabled = true;
            }
        }
    }

    public PlayFourKTogglePlayListener(PlayFourKVideoActivity activity) {
        this.activity = activity;
    }
}
