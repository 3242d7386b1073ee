/*
 * Flips the rate screen's player by passing the inverse of n0() to playPausePlayer; a tap before a
 * player exists does nothing.
 */
package app.listeners;

import android.view.View;

import com.jalvomex.storymaker.activity.RateActivity;

public final class RateClickListener implements View.OnClickListener {
    public final RateActivity activity;

    public RateClickListener(RateActivity rateActivity) {
        this.activity = rateActivity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.player != null) {
            activity.playPausePlayer(!activity.player.n0());
        }
    }
}
