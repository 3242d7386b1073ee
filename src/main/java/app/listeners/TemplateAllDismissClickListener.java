/*
 * Click handler that plays the tap sound and dismisses the Dialog it was built with. The
 * TemplateAllActivity is used only as the context for the sound.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import app.util.AppUtils;

import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.TemplateAllActivity;

public class TemplateAllDismissClickListener implements View.OnClickListener {
    public final TemplateAllActivity activity;
    public final Dialog dialog;

    public TemplateAllDismissClickListener(TemplateAllActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        AppUtils.playSound(activity.activity, R.raw.tap_sound);
        // Only the dialog passed to the constructor is dismissed; the activity itself stays open.
        dialog.dismiss();
    }
}
