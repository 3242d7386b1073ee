package app.listeners;

import android.view.View;

import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.TemplateAllActivity;

import app.util.AppUtils;

/**
 * Click handler for the template screen's retry button.
 */
public final class RetryClickListener implements View.OnClickListener {
    public final TemplateAllActivity activity;

    @Override
    public final void onClick(View view) {
        AppUtils.playSound(activity.activity, R.raw.tap_sound);
        // Hides the retry view before reloading, so it takes no further taps while the
        // load runs.
        activity.mBinding.layoutNotFound.contentLayout.setVisibility(View.GONE);
        activity.loadTemplates();
    }

    public RetryClickListener(TemplateAllActivity activity) {
        this.activity = activity;
    }
}
