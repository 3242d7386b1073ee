/*
 * Click listener that plays the tap sound through the given activity, then dismisses the dialog
 * given at construction.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import app.util.AppUtils;

import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.PlayMyVideoActivity;

public final class PlayMyVideoDismissListener implements View.OnClickListener {
    public final PlayMyVideoActivity playMyVideoActivity;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        AppUtils.playSound(playMyVideoActivity.activity, R.raw.tap_sound);
        dialog.dismiss();
    }

    public PlayMyVideoDismissListener(PlayMyVideoActivity playMyVideoActivity, Dialog dialog) {
        this.playMyVideoActivity = playMyVideoActivity;
        this.dialog = dialog;
    }
}
