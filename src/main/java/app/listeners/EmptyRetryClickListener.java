/*
 * Retry handler for the no-internet layout of TemplateAllActivity: it plays the tap sound, hides
 * that layout and reloads the templates.
 */
package app.listeners;

import android.view.View;

import app.util.AppUtils;

import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.TemplateAllActivity;

public final class EmptyRetryClickListener implements View.OnClickListener {
    public final TemplateAllActivity activity;

    public EmptyRetryClickListener(TemplateAllActivity activity) {
        this.activity = activity;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        AppUtils.playSound(activity.activity, R.raw.tap_sound);
        activity.mBinding.layoutNoInternet.contentLayout.setVisibility(View.GONE);
        // Reset to 1 before loadTemplates, so the reload starts from the first page rather than
        // from the page last reached.
        activity.page = 1;
        activity.loadTemplates();
    }
}
