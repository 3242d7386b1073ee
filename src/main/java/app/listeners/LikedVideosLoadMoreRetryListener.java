/*
 * Handles a retry click on the liked-videos screen by playing the tap sound, hiding tryMore,
 * showing the loading state and then reloading liked videos. Every step goes through the held
 * LikedVideosActivity, so this class keeps no state of its own.
 */
package app.listeners;

import android.view.View;

import app.util.AppUtils;
import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.LikedVideosActivity;

/**
 * The retry button in LikedVideosActivity.
 */
public final class LikedVideosLoadMoreRetryListener implements View.OnClickListener {
    /**
     * Fixed at construction; each click acts on this activity.
     */
    public final LikedVideosActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AppUtils.playSound(activity.activity, R.raw.tap_sound);
        // The retry view is hidden before loading is shown, so the two never overlap.
        activity.b.tryMore.setVisibility(View.GONE);
        activity.showLoading(true);
        // Runs after the loading state is visible, so the indicator covers the whole reload.
        activity.loadLikedVideos();
    }

    public LikedVideosLoadMoreRetryListener(LikedVideosActivity likedVideosActivity) {
        this.activity = likedVideosActivity;
    }
}
