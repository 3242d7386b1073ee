/*
 * Click listener that only plays the tap sound through LikedVideosActivity's activity reference.
 * It opens nothing, dismisses nothing and leaves the activity's state unchanged.
 */
package app.listeners;

import android.view.View;

import app.util.AppUtils;

import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.LikedVideosActivity;

public final class LikedVideosTapSoundClick implements View.OnClickListener {

    public final LikedVideosActivity likedVideosActivity;

    public LikedVideosTapSoundClick(LikedVideosActivity likedVideosActivity) {
        this.likedVideosActivity = likedVideosActivity;
    }

    @Override
    public final void onClick(final View view) {
        AppUtils.playSound(this.likedVideosActivity.activity, R.raw.tap_sound);
    }
}
