/*
 * Handles the change-music tap on FeedBackActivity. It records "change_music" as the pending
 * action, then takes one of four paths in order. It asks for storage permissions if they are
 * missing. It opens the activity's change-sound dialog when an extra audio path is set and nothing
 * is exported. It opens MusicListActivity when nothing is exported. Once exported, it shows a
 * confirmation dialog whose controls are wired to the other FeedBack listeners.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.app.ActivityCompat;
import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.FeedBackActivity;
import com.jalvomex.storymaker.activity.MusicListActivity;

import app.ui.binding.ExitEditDialogBinding;
import app.util.AppUtils;

public final class FeedBackMusicClickListener implements View.OnClickListener {
    public final FeedBackActivity activity;

    @Override
    public final void onClick(View view) {
        AppUtils.playSound(activity.activity, R.raw.tap_sound);
        // Set before any branch, so pendingAction reads "change_music" on every path, including
        // the permission request.
        activity.pendingAction = "change_music";
        String[] permissions = AppUtils.storagePermissions;
        if (!activity.hasPermissions(permissions)) {
            // Request code 1234 is handed back to the activity's permission-result callback to
            // identify this request.
            ActivityCompat.requestPermissions(activity.activity, permissions, 1234);
        } else if (!activity.extraAudioPath.equals("") && !activity.isExported) {
            activity.showChangeSoundDialog();
        } else if (!activity.isExported) {
            Intent intent = new Intent(activity.activity, MusicListActivity.class);
            // A MusicListActivity already in the task is reused and activities above it are
            // closed.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("audio_gap", activity.audioGap);
            activity.startActivity(intent);
        } else {
            ExitEditDialogBinding inflate = ExitEditDialogBinding.inflate(LayoutInflater.from(activity.activity));
            Dialog dialog = new Dialog(activity.activity, R.style.MyAlertDialog);
            // Cancelable, so the back key also closes the dialog without any button being pressed.
            dialog.setCancelable(true);
            dialog.setContentView(inflate.root);
            dialog.show();
            inflate.titleText.setText("Changing music will stop current progress.");
            inflate.dialogFrame.setOnClickListener(new FeedBackMusicFrameDismissClickListener(dialog));
            // setOnClickListener makes mainLayout clickable even with a null listener, so taps on
            // the dialog body are consumed there and never reach dialogFrame's dismiss listener.
            inflate.mainLayout.setOnClickListener(null);
            inflate.noIcon.setOnClickListener(new FeedBackSoundDismissListener(activity, dialog));
            inflate.cancelButton.setOnClickListener(new FeedBackDialogCancelClick(activity, dialog));
            inflate.yesButton.setOnClickListener(new FeedBackMusicClick(activity, dialog));
        }
    }

    public FeedBackMusicClickListener(FeedBackActivity activity) {
        this.activity = activity;
    }
}
