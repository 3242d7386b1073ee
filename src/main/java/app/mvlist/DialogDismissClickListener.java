/*
 * No-icon handler of the delete dialog: plays the tap sound and dismisses the dialog, which also
 * fires the dialog's dismiss listener; the fragment is held only for its activity.
 */
package app.mvlist;

import android.app.Dialog;
import android.view.View;

import com.jalvomex.storymaker.R;

import app.util.AppUtils;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final SlideShowFragment fragment;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        AppUtils.playSound(fragment.activity, R.raw.tap_sound);
        dialog.dismiss();
    }

    public DialogDismissClickListener(SlideShowFragment slideShowFragment, Dialog dialog) {
        this.fragment = slideShowFragment;
        this.dialog = dialog;
    }
}
