/*
 * Plays the tap sound through AppUtils and then dismisses its dialog, without touching any
 * activity state.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.FeedBackActivity;

import app.util.AppUtils;

public final class FeedBackSoundDismissListener implements View.OnClickListener {

    /**
     * Both fields are used directly, so neither may be null when clicked.
     */
    public final FeedBackActivity activity;
    public final Dialog dialog;

    public FeedBackSoundDismissListener(FeedBackActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.playSound(activity.activity, R.raw.tap_sound);  // Play sound
        dialog.dismiss();  // Dismiss the dialog
    }
}
