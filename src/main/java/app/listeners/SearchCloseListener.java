package app.listeners;

import androidx.appcompat.widget.SearchView;

import com.jalvomex.storymaker.activity.MusicListActivity;

/**
 * Holds only the MusicListActivity given at construction. The field is final.
 */
public final class SearchCloseListener implements SearchView.OnCloseListener {
  public final MusicListActivity activity;

  public SearchCloseListener(MusicListActivity activity) {
    this.activity = activity;
  }
}
