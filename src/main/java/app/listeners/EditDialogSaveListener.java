/*
 * Save-button click handler that plays the raw tap_sound, dismisses the dialog, stops the
 * MusicListActivity's player and resets its songAdapter. This is the same teardown as
 * EditDialogCancelListener, with the sound added in front.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.MusicListActivity;
import app.util.AppUtils;

public final class EditDialogSaveListener implements View.OnClickListener {
    public final MusicListActivity activity;
    public final Dialog dialog;

    public EditDialogSaveListener(MusicListActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.playSound(activity.activity, R.raw.tap_sound);
        dialog.dismiss();
        activity.stopPlayer();
        activity.songAdapter.reset();
    }
}
