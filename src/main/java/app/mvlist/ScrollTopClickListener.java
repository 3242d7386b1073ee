/*
 * Scroll-to-top button of MvListFragment: plays the tap sound, then smoothly scrolls its
 * recyclerView back to position 0.
 */
package app.mvlist;

import android.view.View;

import com.jalvomex.storymaker.R;

import app.util.AppUtils;

public final class ScrollTopClickListener implements View.OnClickListener {
    public final MvListFragment fragment;

    @Override
    public final void onClick(View view) {
        AppUtils.playSound(fragment.activity, R.raw.tap_sound);
        fragment.binding.recyclerView.smoothScrollToPosition(0);
    }

    public ScrollTopClickListener(MvListFragment mvListFragment) {
        this.fragment = mvListFragment;
    }
}
