/*
 * Oldest-first sort option in a TemplateAllActivity dialog. It plays the tap sound, dismisses the
 * dialog, sets mSortBy to oldest and calls scrollToTop, in that order, so mSortBy already holds
 * oldest when scrollToTop runs.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import app.util.AppUtils;

import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.TemplateAllActivity;

public final class TemplateSortOldestClick implements View.OnClickListener {

    public final TemplateAllActivity templateActivity;

    public final Dialog dialog;

    public TemplateSortOldestClick(final TemplateAllActivity templateActivity, Dialog dialog) {
        this.templateActivity = templateActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        AppUtils.playSound(this.templateActivity.activity, R.raw.tap_sound);
        this.dialog.dismiss();
        this.templateActivity.mSortBy = "oldest";
        this.templateActivity.scrollToTop();
    }
}
