package app.listeners;

import androidx.appcompat.widget.SearchView;

import com.jalvomex.storymaker.activity.MusicListActivity;

public class SearchQueryListener implements SearchView.OnQueryTextListener {
    /**
     * Holds the activity. This class declares no overrides of its own.
     */
    public final MusicListActivity musicListActivity;

    public SearchQueryListener(MusicListActivity musicListActivity) {
        this.musicListActivity = musicListActivity;
    }
}
