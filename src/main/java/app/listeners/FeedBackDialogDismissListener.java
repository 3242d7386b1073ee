/*
 * Click handler that plays the tap sound, using FeedBackActivity's activity field as the context,
 * and then dismisses the Dialog passed to its constructor.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.FeedBackActivity;
import app.util.AppUtils;

public final class FeedBackDialogDismissListener implements View.OnClickListener {
    public final FeedBackActivity activity;
    public final Dialog dialog;

    public FeedBackDialogDismissListener(FeedBackActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.playSound(activity.activity, R.raw.tap_sound);
        dialog.dismiss();
    }
}
