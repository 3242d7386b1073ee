/*
 * Click listener that dismisses the dialog it was built with and changes nothing else. The dialog
 * must be non-null, since dismiss is called on it directly.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.jalvomex.storymaker.activity.FeedBackActivity;

public final class DismissDialogListener implements View.OnClickListener {

    public final Dialog dialog;

    /**
     * The dialog is held for the listener's lifetime.
     */
    public DismissDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = FeedBackActivity.videomakingnotificationid;  // not used
        dialog.dismiss();
    }
}
