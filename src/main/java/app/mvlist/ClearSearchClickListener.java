package app.mvlist;

import android.view.View;

import com.jalvomex.storymaker.R;

import app.util.AppUtils;

/**
 * The try-again card: hides the empty state it belongs to and reloads templates with an empty
 * query.
 */
public final class ClearSearchClickListener implements View.OnClickListener {
    public final MvListFragment fragment;

    @Override
    public final void onClick(View view) {
        AppUtils.playSound(fragment.activity, R.raw.tap_sound);
        fragment.binding.emptyState.contentLayout.setVisibility(View.GONE);
        fragment.loadTemplates("");
    }

    public ClearSearchClickListener(MvListFragment mvListFragment) {
        this.fragment = mvListFragment;
    }
}
