/*
 * When the dialog it is attached to is dismissed, calls playPausePlayer(false) on the feedback
 * activity.
 */
package app.listeners;

import android.content.DialogInterface;

import com.jalvomex.storymaker.activity.FeedBackActivity;

public class FeedBackDismissListener implements DialogInterface.OnDismissListener {
    public final FeedBackActivity feedBackActivity;

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        int notificationId = FeedBackActivity.videomakingnotificationid;
        // Passes false, the opposite of the true that FeedBackTapListener passes when no changes
        // are flagged.
        feedBackActivity.playPausePlayer(false);
    }

    public FeedBackDismissListener(FeedBackActivity feedBackActivity) {
        this.feedBackActivity = feedBackActivity;
    }
}
