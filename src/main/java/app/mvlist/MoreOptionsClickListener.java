/*
 * Opens the delete confirmation dialog for the current slide-show item, reusing the exit-edit
 * layout with new texts; its yes button deletes through DeleteConfirmClickListener, while its no
 * icon and its frame only dismiss.
 */
package app.mvlist;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

import com.jalvomex.storymaker.R;

import app.ui.binding.ExitEditDialogBinding;
import app.util.AppUtils;

public final class MoreOptionsClickListener implements View.OnClickListener {
    public final SlideShowFragment fragment;

    @Override
    public final void onClick(View view) {
        AppUtils.playSound(fragment.activity, R.raw.tap_sound);

        ExitEditDialogBinding dialogBinding = ExitEditDialogBinding.inflate(LayoutInflater.from(fragment.activity));
        Dialog dialog = new Dialog(fragment.activity, R.style.MyAlertDialog);
        dialog.setCancelable(true);
        dialog.setContentView(dialogBinding.root);
        dialog.show();

        // Although set after show(), this listener still runs on every later dismissal, whether by
        // yes, no, a frame tap or cancel.
        dialog.setOnDismissListener(new PlayerResumeOnDismissListener(fragment));
        // Same static call that SlideShowFragment.onPause makes.
        c.a.f_2.h();

        dialogBinding.alertText.setText("Delete");
        dialogBinding.titleText.setText("Do you want to delete this file?");
        dialogBinding.dialogFrame.setOnClickListener(new DismissDialogClickListener(dialog));
        // A null listener still makes the inner layout clickable, so taps on the content are
        // consumed and never reach the frame's dismiss listener.
        dialogBinding.mainLayout.setOnClickListener(null);
        dialogBinding.noIcon.setOnClickListener(new DialogDismissClickListener(fragment, dialog));
        dialogBinding.yesButton.setOnClickListener(new DeleteConfirmClickListener(fragment, dialog));
    }

    public MoreOptionsClickListener(SlideShowFragment slideShowFragment) {
        this.fragment = slideShowFragment;
    }
}
