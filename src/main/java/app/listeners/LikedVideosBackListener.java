/*
 * On click, plays the tap sound with the activity's activity field as context, then runs
 * LikedVideosActivity's normal back handling, so the button acts like the system back key.
 */
package app.listeners;

import android.view.View;

import app.util.AppUtils;
import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.LikedVideosActivity;

public final class LikedVideosBackListener implements View.OnClickListener {
    public final LikedVideosActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AppUtils.playSound(activity.activity, R.raw.tap_sound);
        activity.onBackPressed();
    }

    public LikedVideosBackListener(LikedVideosActivity likedVideosActivity) {
        this.activity = likedVideosActivity;
    }
}
