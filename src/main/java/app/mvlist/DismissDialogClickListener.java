/*
 * Dismisses the given dialog with no sound; MoreOptionsClickListener sets it on the dialog's frame
 * view.
 */
package app.mvlist;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }

    public DismissDialogClickListener(Dialog dialog) {
        this.dialog = dialog;
    }
}
