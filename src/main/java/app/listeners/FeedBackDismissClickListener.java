/*
 * Closes one dialog on the feedback screen after playing the tap sound, and changes nothing else
 * on the activity. The dialog is fixed at construction, so each listener instance serves only that
 * dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.FeedBackActivity;

import app.util.AppUtils;

public final class FeedBackDismissClickListener implements View.OnClickListener {
    public final FeedBackActivity activity;
    public final Dialog dialog;

    public FeedBackDismissClickListener(FeedBackActivity feedBackActivity, Dialog dialog) {
        this.activity = feedBackActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.playSound(activity.activity, R.raw.tap_sound);
        dialog.dismiss();
    }
}
