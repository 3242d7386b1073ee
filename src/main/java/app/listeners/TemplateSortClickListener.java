/*
 * Sort option handler for the template list. After the tap sound, it closes the dialog, sets
 * mSortBy to "random" and then calls scrollToTop, so the new sort value is already set when the
 * scroll runs.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.TemplateAllActivity;

import app.util.AppUtils;

public final class TemplateSortClickListener implements View.OnClickListener {
    public final TemplateAllActivity activity;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        AppUtils.playSound(activity.activity, R.raw.tap_sound);
        dialog.dismiss();
        activity.mSortBy = "random";
        activity.scrollToTop();
    }

    public TemplateSortClickListener(TemplateAllActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
