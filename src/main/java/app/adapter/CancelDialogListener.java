/*
 * Click listener that dismisses the dialog it was given; the date picker dialog attaches it to its
 * cancel label.
 */
package app.adapter;

import android.app.Dialog;
import android.view.View;

public final class CancelDialogListener implements View.OnClickListener
{
    public final Dialog dialog;

    public CancelDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
