/*
 * Cancel button handler for a dialog shown from FeedBackActivity. It plays the tap sound through
 * the activity's activity reference and then dismisses the dialog, with no other change to state.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import app.util.AppUtils;

import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.FeedBackActivity;

public final class FeedBackDialogCancelClick implements View.OnClickListener {

    public final FeedBackActivity feedBackActivity;
    public final Dialog dialog;

    public FeedBackDialogCancelClick(FeedBackActivity feedBackActivity, Dialog dialog) {
        this.feedBackActivity = feedBackActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        AppUtils.playSound(this.feedBackActivity.activity, R.raw.tap_sound);
        this.dialog.dismiss();
    }
}
