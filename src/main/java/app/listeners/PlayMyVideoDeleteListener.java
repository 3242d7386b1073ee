/*
 * Asks before deleting the current video. On click it plays the tap sound, pauses the player and
 * shows a confirmation dialog; the dialog's buttons and its dismissal are wired to listeners built
 * from the activity and the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

import app.ui.binding.ExitEditDialogBinding;
import app.util.AppUtils;
import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.PlayMyVideoActivity;

public final class PlayMyVideoDeleteListener implements View.OnClickListener {
    public final PlayMyVideoActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AppUtils.playSound(activity.activity, R.raw.tap_sound);
        // Paused first so the video does not keep playing behind the dialog.
        activity.playPausePlayer(false);
        ExitEditDialogBinding binding = ExitEditDialogBinding.inflate(LayoutInflater.from(activity.activity));
        Dialog dialog = new Dialog(activity.activity, R.style.MyAlertDialog);
        dialog.setCancelable(true);
        dialog.setContentView(binding.root);
        if (!dialog.isShowing()) {
            dialog.show();
        }
        binding.alertText.setText("Delete");
        binding.titleText.setText("Do you want to delete this video?");
        // Clearing mainLayout's listener and giving dialogFrame its own sends taps on the outer
        // frame to PlayMyVideoFrameDismissClickListener.
        binding.mainLayout.setOnClickListener(null);
        binding.dialogFrame.setOnClickListener(new PlayMyVideoFrameDismissClickListener(dialog));
        // This is set after show(), but it still runs on every later dismissal, whichever button
        // or tap closes the dialog.
        dialog.setOnDismissListener(new PlayMyVideoResumeOnDismissListener(activity));
        binding.yesButton.setOnClickListener(new PlayMyDeleteClickListener(activity));
        binding.noIcon.setOnClickListener(new PlayMyVideoDismissListener(activity, dialog));
    }

    public PlayMyVideoDeleteListener(PlayMyVideoActivity playMyVideoActivity) {
        this.activity = playMyVideoActivity;
    }
}
