/*
 * Dismisses the RateActivity dialog and then fires binding.actionButton's click handler through
 * performClick, so this choice runs the same code as tapping that button.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.jalvomex.storymaker.activity.RateActivity;

public class RateDialogClickListener implements View.OnClickListener {
    public final RateActivity activity;
    public final Dialog dialog;

    public RateDialogClickListener(RateActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.binding.actionButton.performClick();
    }
}
