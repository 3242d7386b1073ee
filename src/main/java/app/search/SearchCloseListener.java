/*
 * Click handler that calls closeSearch() on the SearchView it was built with, whichever view was
 * clicked.
 */
package app.search;

import android.view.View;

import com.jalvomex.storymaker.searchview.SearchView;

/**
 * Hide the {@link SearchView}.
 */
public final class SearchCloseListener implements View.OnClickListener {
    public final SearchView searchView;

    public SearchCloseListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final void onClick(View view) {
        searchView.closeSearch();
    }
}
