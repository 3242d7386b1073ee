/*
 * Cancel handler for a dialog shown from FeedBackActivity. A click plays the raw tap_sound through
 * AppUtils.playSound and then dismisses the dialog, touching no other state of the activity.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.FeedBackActivity;
import app.util.AppUtils;

public final class FeedBackDialogCancelListener implements View.OnClickListener {
    public final FeedBackActivity activity;
    public final Dialog dialog;

    public FeedBackDialogCancelListener(FeedBackActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.playSound(activity.activity, R.raw.tap_sound);
        dialog.dismiss();
    }
}
