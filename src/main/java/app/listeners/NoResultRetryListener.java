/*
 * Retry tap on TemplateAllActivity: plays the tap sound, hides layoutTryMore, shows pbLoadMore and
 * calls loadTemplates() again.
 */
package app.listeners;

import android.view.View;

import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.TemplateAllActivity;

import app.util.AppUtils;

public final class NoResultRetryListener implements View.OnClickListener {
    public final TemplateAllActivity activity;

    @Override
    public final void onClick(View view) {
        AppUtils.playSound(activity.activity, R.raw.tap_sound);
        // The views are switched before loadTemplates() is called, so the retry row is gone and
        // the progress bar is shown from the moment the reload starts.
        activity.mBinding.layoutTryMore.setVisibility(View.GONE);
        activity.mBinding.pbLoadMore.setVisibility(View.VISIBLE);
        activity.loadTemplates();
    }

    public NoResultRetryListener(TemplateAllActivity activity) {
        this.activity = activity;
    }
}
