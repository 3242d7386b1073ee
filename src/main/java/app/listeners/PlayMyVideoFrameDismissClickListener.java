/*
 * A click on any view this is set on dismisses the single Dialog given to the constructor; the
 * view argument is unused.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the dialog it was built with and changes nothing else.
 */
public final class PlayMyVideoFrameDismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public PlayMyVideoFrameDismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
