/*
 * Click handler that only dismisses the dialog it was built with; which view was clicked does not
 * matter.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.jalvomex.storymaker.activity.FeedBackActivity;

/**
 * Closes the given dialog; FeedBackMusicClickListener attaches it to the confirm dialog's
 * dialogFrame.
 */
public final class FeedBackMusicFrameDismissClickListener implements View.OnClickListener {
    /**
     * The dialog closed on every click, held for the listener's whole life.
     */
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        int notificationId = FeedBackActivity.videomakingnotificationid;
        dialog.dismiss();
    }

    public FeedBackMusicFrameDismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }
}
