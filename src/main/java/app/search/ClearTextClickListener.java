/*
 * Click handler that empties the SearchView's text field, then tells the query listener, if one is
 * set, that the query was cleared.
 */
package app.search;

import android.view.View;

import com.jalvomex.storymaker.searchview.SearchView;

/**
 * Clear the input text for the {@link SearchView}.
 */
public final class ClearTextClickListener implements View.OnClickListener {
    public final SearchView searchView;

    public ClearTextClickListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final void onClick(View view) {
        // Setting the text runs any TextWatcher attached to searchEditText before the listener
        // below is told.
        searchView.searchEditText.setText(null);
        SearchView.OnQueryTextListener listener = searchView.onQueryTextListener;
        if (listener != null) {
            listener.onQueryTextCleared();
        }
    }
}
