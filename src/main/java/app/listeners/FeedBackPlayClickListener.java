/*
 * On click, plays the tap sound, clears the activity's isPlaybackEnabled flag and calls
 * playPausePlayer(false) on the feedback activity.
 */
package app.listeners;

import android.view.View;

import app.util.AppUtils;
import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.FeedBackActivity;

public final class FeedBackPlayClickListener implements View.OnClickListener {
    public final FeedBackActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AppUtils.playSound(activity.activity, R.raw.tap_sound);
        // The flag is cleared before the player call, so playPausePlayer already sees it as false.
        activity.isPlaybackEnabled = false;
        activity.playPausePlayer(false);
    }

    public FeedBackPlayClickListener(FeedBackActivity feedBackActivity) {
        this.activity = feedBackActivity;
    }
}
