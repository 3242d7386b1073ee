/*
 * Menu-item click handler that calls showSearch(true) on the held SearchView and reports the click
 * as consumed.
 */
package app.search;

import android.view.MenuItem;

import com.jalvomex.storymaker.searchview.SearchView;

/**
 * Show the {@link SearchView} on menu item click.
 */
public final class MenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    public final SearchView searchView;

    public MenuItemClickListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        searchView.showSearch(true);
        // True consumes the click, so no other handler for the item runs.
        return true;
    }
}
