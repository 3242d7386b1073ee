/*
 * Sort-option handler for TemplateAllActivity. It plays the tap sound, closes the dialog, sets
 * mSortBy to "popular" and calls scrollToTop.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.TemplateAllActivity;
import app.util.AppUtils;

public final class TemplateSortPopularListener implements View.OnClickListener {
    public final TemplateAllActivity activity;
    public final Dialog dialog;

    public TemplateSortPopularListener(TemplateAllActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.playSound(activity.activity, R.raw.tap_sound);
        dialog.dismiss();
        // mSortBy is assigned before scrollToTop runs, so anything that method reads already sees
        // the new sort key.
        activity.mSortBy = "popular";
        activity.scrollToTop();
    }
}
