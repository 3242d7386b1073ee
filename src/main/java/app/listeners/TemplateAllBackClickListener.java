/*
 * Handles the template list's back button: it plays the tap sound through the screen's own
 * activity field, then hands control to that screen's back handling.
 */
package app.listeners;

import android.view.View;

import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.TemplateAllActivity;

import app.util.AppUtils;

/**
 * Back button on the template list.
 */
public final class TemplateAllBackClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor; onClick reads both its activity field and its onBackPressed.
     */
    public final TemplateAllActivity activity;

    @Override
    public final void onClick(View view) {
        // The sound is started before onBackPressed, which may finish the activity.
        AppUtils.playSound(activity.activity, R.raw.tap_sound);
        activity.onBackPressed();
    }

    public TemplateAllBackClickListener(TemplateAllActivity activity) {
        this.activity = activity;
    }
}
