/*
 * Click handler that closes the dialog given to its constructor, whatever view was clicked, and
 * does nothing else.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.jalvomex.storymaker.activity.FeedBackActivity;

public final class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        int videomakingnotificationid = FeedBackActivity.videomakingnotificationid;
        dialog.dismiss();
    }

    public DismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }
}
