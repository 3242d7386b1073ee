package app.listeners;

import android.view.View;

import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.TemplateAllActivity;

import app.util.AppUtils;

/**
 * The scroll-to-top button of the template list: scrolls back to the first card, keeping the list.
 */
public final class SortClickListener implements View.OnClickListener {
    public final TemplateAllActivity activity;

    public SortClickListener(TemplateAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.playSound(activity.activity, R.raw.tap_sound);
        // Only the scroll position changes, so no adapter notify is needed. The scroll is
        // animated, not a jump.
        activity.mBinding.rvVideoList.smoothScrollToPosition(0);
    }
}
