package d.story.main.callback;

import android.view.View;

import com.jalvomex.storymaker.activity.CollectionActivity;

/**
 * Runs on the UI thread after LoadVideosTask: hands the videos it found (originalList, newest
 * first) to the adapter's list, ends the progress and shows either the grid or the empty view.
 */
public final class PostLoadRunnable implements Runnable {
    public final CollectionActivity.LoadVideosTask task;

    public PostLoadRunnable(CollectionActivity.LoadVideosTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        CollectionActivity activity = task.outer;
        // This only appends, so running it twice lists every video twice.
        activity.arrayList.addAll(activity.originalList);
        // Notify after the list changes, on the UI thread, as RecyclerView requires.
        activity.adapter.notifyDataSetChanged();
        activity.binding.progressVideoList.setVisibility(View.GONE);
        // Only one of the two views is made visible; the other keeps whatever visibility it had.
        if (activity.arrayList.isEmpty()) {
            activity.binding.llNoDownloadedItem.setVisibility(View.VISIBLE);
        } else {
            activity.binding.rvDownloadedVideos.setVisibility(View.VISIBLE);
        }
    }
}
