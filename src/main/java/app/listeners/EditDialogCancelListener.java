/*
 * Closes a dialog on click and returns the owning MusicListActivity to an idle state: it calls
 * stopPlayer and then resets songAdapter, and plays no tap sound.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.jalvomex.storymaker.activity.MusicListActivity;

public final class EditDialogCancelListener implements View.OnClickListener {
    public final MusicListActivity activity;
    public final Dialog dialog;

    public EditDialogCancelListener(MusicListActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        activity.stopPlayer();
        activity.songAdapter.reset();
    }
}
