package app.listeners;

import android.view.View;

import com.jalvomex.storymaker.activity.InstaSquareVideoActivity;

/**
 * A tap on the Insta square preview pauses a playing video and plays a paused one.
 */
public final class InstaSquarePlayClickListener implements View.OnClickListener {
    public final InstaSquareVideoActivity activity;

    public InstaSquarePlayClickListener(InstaSquareVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // While player is null, the tap is ignored.
        if (activity.player != null) {
            // The argument is the negation of n0(), read fresh on every tap.
            activity.playPausePlayer(!activity.player.n0());
        }
    }
}
