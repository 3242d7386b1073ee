/*
 * Click handler that SlideShowFragment sets on its cover image: plays the tap sound, then calls
 * onBackPressed on the fragment's activity.
 */
package app.mvlist;

import android.view.View;

import com.jalvomex.storymaker.R;

import app.util.AppUtils;

public final class BackClickListener implements View.OnClickListener {
    public final SlideShowFragment fragment;

    @Override
    public final void onClick(View view) {
        AppUtils.playSound(fragment.activity, R.raw.tap_sound);
        fragment.activity.onBackPressed();
    }

    public BackClickListener(SlideShowFragment slideShowFragment) {
        this.fragment = slideShowFragment;
    }
}
