/*
 * Click listener that holds one Dialog and dismisses it on click, with no sound, logging or
 * activity state involved.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

/**
 * Only dismisses its dialog, the same as PlayMyVideoFrameDismissClickListener.
 */
public final class TemplateCountDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public TemplateCountDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
