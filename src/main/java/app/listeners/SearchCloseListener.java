package app.listeners;

import androidx.appcompat.widget.SearchView;

import com.jalvomex.storymaker.activity.MusicListActivity;

/**
 * Closing the search view leaves search mode the way Back does while searching.
 */
public final class SearchCloseListener implements SearchView.OnCloseListener {
  public final MusicListActivity activity;

  public SearchCloseListener(MusicListActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onClose() {
    if (activity.isSearching) {
      activity.onBackPressed();
    }
    return false;
  }
}
