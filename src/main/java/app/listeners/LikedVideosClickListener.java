/*
 * On click, plays the tap sound, hides the no-internet panel, shows the loading bar and calls
 * loadLikedVideos.
 */
package app.listeners;

import android.view.View;

import app.util.AppUtils;

import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.LikedVideosActivity;

public final class LikedVideosClickListener implements View.OnClickListener {
    public final LikedVideosActivity likedVideosActivity;

    @Override
    public final void onClick(View view) {
        AppUtils.playSound(likedVideosActivity.activity, R.raw.tap_sound);
        // The panel is hidden and the progress bar shown before loading starts, so the screen
        // shows progress rather than the old message while loadLikedVideos runs.
        likedVideosActivity.b.noInternet.contentLayout.setVisibility(View.GONE);
        likedVideosActivity.b.pbLoading.setVisibility(View.VISIBLE);
        likedVideosActivity.loadLikedVideos();
    }

    public LikedVideosClickListener(LikedVideosActivity likedVideosActivity) {
        this.likedVideosActivity = likedVideosActivity;
    }
}
