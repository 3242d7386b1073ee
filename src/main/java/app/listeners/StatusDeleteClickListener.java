/*
 * Asks for confirmation before deleting the files selected in StatusActivity. With a non-empty
 * selection it builds a cancelable dialog: the frame and the no icon close it, and the yes button
 * runs DeleteSelectedClickListener. With no selection it shows a short toast instead.
 */
package app.listeners;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.StatusActivity;
import app.ui.binding.ExitEditDialogBinding;
import app.util.AppUtils;

public final class StatusDeleteClickListener implements View.OnClickListener {
    public final StatusActivity activity;

    public StatusDeleteClickListener(StatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.playSound(activity.activity, R.raw.tap_sound);
        if (activity.selectedDownloadedArrayList.size() > 0) {
            ExitEditDialogBinding binding = ExitEditDialogBinding.inflate(LayoutInflater.from(activity.activity));
            Dialog dialog = new Dialog(activity.activity, R.style.MyAlertDialog);
            dialog.setCancelable(true);
            dialog.setContentView(binding.root);
            // Texts and listeners are set after show(); the views update in place while the dialog
            // is already visible.
            dialog.show();
            binding.alertText.setText("Delete");
            // For example, three selected items give "Do you want to delete 3 file(s)?".
            binding.titleText.setText("Do you want to delete " + activity.selectedDownloadedArrayList.size() + " file(s)?");
            binding.dialogFrame.setOnClickListener(new DismissDialogClick(dialog));
            // Consumes clicks so taps on the dialog body do not reach the outside layout.
            binding.mainLayout.setOnClickListener(null);
            binding.noIcon.setOnClickListener(new DismissDialogClickListener(activity, dialog));
            // DeleteSelectedClickListener receives both the activity and this dialog.
            binding.yesButton.setOnClickListener(new DeleteSelectedClickListener(activity, dialog));
        } else {
            Toast.makeText(activity.activity, "No files selected!", Toast.LENGTH_SHORT).show();
        }
    }
}
