/*
 * Scroll-to-top button of StatusAllFragment: plays the tap sound, then scrolls its listView
 * smoothly to position 0 rather than jumping there.
 */
package app.mvlist;

import android.view.View;

import com.jalvomex.storymaker.R;

import app.util.AppUtils;

public final class ScrollToTopClickListener implements View.OnClickListener {
    public final StatusAllFragment fragment;

    @Override
    public final void onClick(View view) {
        AppUtils.playSound(fragment.activity, R.raw.tap_sound);
        fragment.binding.listView.smoothScrollToPosition(0);
    }

    public ScrollToTopClickListener(StatusAllFragment statusAllFragment) {
        this.fragment = statusAllFragment;
    }
}
