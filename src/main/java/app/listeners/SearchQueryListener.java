package app.listeners;

import android.view.View;

import androidx.appcompat.widget.SearchView;

import com.jalvomex.storymaker.activity.MusicListActivity;
import com.jalvomex.storymaker.model.Music;

import java.util.Vector;

public class SearchQueryListener implements SearchView.OnQueryTextListener {
    /**
     * Holds the activity whose shown songs (songList) are searched.
     */
    public final MusicListActivity musicListActivity;

    public SearchQueryListener(MusicListActivity musicListActivity) {
        this.musicListActivity = musicListActivity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    /**
     * Lists the songs whose title holds the typed text, ignoring case, and shows the no-result
     * panel when none does; an empty text lists them all again.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        musicListActivity.mSearchString = newText;
        Vector<Music> found = new Vector<>();
        for (Music music : musicListActivity.songList) {
            if (music.getSong_title().toLowerCase().contains(newText.toLowerCase())) {
                found.add(music);
            }
        }
        musicListActivity.songAdapter.musicList = found;
        musicListActivity.songAdapter.searchQuery = newText;
        musicListActivity.songAdapter.selectedPosition = -1;
        musicListActivity.songAdapter.notifyDataSetChanged();
        musicListActivity.activityBinding.llNoSearch.setVisibility(found.isEmpty() ? View.VISIBLE : View.GONE);
        return true;
    }
}
