/*
 * Retry handler for the liked-videos screen's connection-problem view.
 */
package app.listeners;

import android.view.View;

import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.LikedVideosActivity;

import app.util.AppUtils;

public final class LikedVideosConnectionRetryClickListener implements View.OnClickListener {
    public final LikedVideosActivity activity;

    @Override
    public final void onClick(View view) {
        // The tap sound plays before any state changes, with activity.activity as the Context.
        AppUtils.playSound(activity.activity, R.raw.tap_sound);
        // The retry view goes away and loading shows before the liked videos reload.
        activity.b.connectionProblem.contentLayout.setVisibility(View.GONE);
        activity.showLoading(true);
        // showLoading(true) comes before the reload, so the indicator is up while loadLikedVideos
        // works.
        activity.loadLikedVideos();
    }

    public LikedVideosConnectionRetryClickListener(LikedVideosActivity activity) {
        this.activity = activity;
    }
}
