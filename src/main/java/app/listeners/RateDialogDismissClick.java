/*
 * Click listener that dismisses the Dialog passed at construction whenever the bound view is
 * clicked.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.jalvomex.storymaker.activity.RateActivity;

public class RateDialogDismissClick implements View.OnClickListener {

    public final Dialog dialog;

    public RateDialogDismissClick(RateActivity rateActivity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
