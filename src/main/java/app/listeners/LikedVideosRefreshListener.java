/*
 * On swipe-to-refresh, empties the activity's items, tells the adapter, then calls
 * loadLikedVideos.
 */
package app.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalvomex.storymaker.activity.LikedVideosActivity;

public final class LikedVideosRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final LikedVideosActivity likedVideosActivity;

    @Override
    public final void onRefresh() {
        likedVideosActivity.items.clear();
        // Notified right after clearing, so the list does not keep showing rows for removed items
        // while the reload runs.
        likedVideosActivity.adapter.notifyDataSetChanged();
        likedVideosActivity.loadLikedVideos();
    }

    public LikedVideosRefreshListener(LikedVideosActivity likedVideosActivity) {
        this.likedVideosActivity = likedVideosActivity;
    }
}
