/*
 * Scroll-to-top button of StatusSavedFragment: plays the tap sound, then scrolls its listView
 * smoothly to position 0 instead of jumping there.
 */
package app.mvlist;

import android.view.View;

import com.jalvomex.storymaker.R;

import app.util.AppUtils;

public final class ScrollToTopListener implements View.OnClickListener {
    public final StatusSavedFragment fragment;

    @Override
    public final void onClick(View view) {
        AppUtils.playSound(fragment.activity, R.raw.tap_sound);
        fragment.binding.listView.smoothScrollToPosition(0);
    }

    public ScrollToTopListener(StatusSavedFragment statusSavedFragment) {
        this.fragment = statusSavedFragment;
    }
}
