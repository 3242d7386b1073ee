/*
 * Dismisses the Dialog supplied at construction whenever the view it is attached to is tapped,
 * whichever view was clicked.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.jalvomex.storymaker.activity.RateActivity;

public class DialogDismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogDismissClickListener(RateActivity rateActivity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
