/*
 * On tap, plays the tap sound and then, depending on the activity's flagChanges, either exports a
 * preview or turns playback on.
 */
package app.listeners;

import android.view.View;

import app.util.AppUtils;

import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.FeedBackActivity;

public final class FeedBackTapListener implements View.OnClickListener {
    public final FeedBackActivity feedBackActivity;

    @Override
    public final void onClick(View view) {
        AppUtils.playSound(feedBackActivity.activity, R.raw.tap_sound);
        // With changes flagged, "preview" is stored in pendingAdAction first, so
        // FeedBackAdCallback.k can later hand the same action to proceedAfterAd.
        if (feedBackActivity.flagChanges) {
            feedBackActivity.pendingAdAction = "preview";
            feedBackActivity.startVideoExport("preview");
        } else {
            // Playback is enabled before playPausePlayer(true) is called.
            feedBackActivity.isPlaybackEnabled = true;
            feedBackActivity.playPausePlayer(true);
        }
    }

    public FeedBackTapListener(FeedBackActivity feedBackActivity) {
        this.feedBackActivity = feedBackActivity;
    }
}
