/*
 * Dialog button handler on the feedback screen. It plays the tap sound, closes the dialog, then
 * calls playPausePlayer with true, the opposite of the false that TextPickerClickListener passes
 * before leaving the screen.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.FeedBackActivity;

import app.util.AppUtils;

public final class FeedBackPlayDialogListener implements View.OnClickListener {
    public final FeedBackActivity activity;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        AppUtils.playSound(activity.activity, R.raw.tap_sound);
        dialog.dismiss();
        activity.playPausePlayer(true);
    }

    public FeedBackPlayDialogListener(FeedBackActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
