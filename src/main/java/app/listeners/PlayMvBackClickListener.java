/*
 * Back button handler on the video player screen. It plays the tap sound, then calls
 * onBackPressed, so the on-screen button takes the same path as the system back key.
 */
package app.listeners;

import android.view.View;

import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.PlayMvVideoActivity;

import app.util.AppUtils;

public final class PlayMvBackClickListener implements View.OnClickListener {
    public final PlayMvVideoActivity activity;

    @Override
    public final void onClick(View view) {
        AppUtils.playSound(activity.activity, R.raw.tap_sound);
        activity.onBackPressed();
    }

    public PlayMvBackClickListener(PlayMvVideoActivity activity) {
        this.activity = activity;
    }
}
