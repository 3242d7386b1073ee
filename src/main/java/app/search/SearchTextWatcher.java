/*
 * Text watcher that keeps SearchView state in step with the search field: on each change it stores
 * the current text, shows the clear button only when text is present, updates the empty state, and
 * calls the query listener only when the text differs from the last recorded text. oldQueryText is
 * written at the end of each change that is not ignored, so changes made while ignoreTextChange is
 * set never become the comparison text.
 */
package app.search;

import android.text.TextUtils;
import android.view.View;

import com.jalvomex.storymaker.searchview.SearchView;

public class SearchTextWatcher extends TextWatcherAdapter {
    public final SearchView searchView;

    public SearchTextWatcher(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        // Text changes are ignored while the search view has this flag set.
        if (searchView.ignoreTextChange) {
            return;
        }
        // onTextChanged is called whenever the text is updated.
        searchView.currentQuery = text;
        boolean isEmpty = TextUtils.isEmpty(text);

        if (!isEmpty) {
            searchView.clearButton.setVisibility(View.VISIBLE);
        } else {
            searchView.clearButton.setVisibility(View.GONE);
        }
        searchView.updateEmptyState(isEmpty);
        if (searchView.onQueryTextListener != null) {
            // Example: with "ab" recorded, a change to "ab" skips the callback, while a change to
            // "abc" sends "abc".
            if (!TextUtils.equals(text, searchView.oldQueryText)) {
                searchView.onQueryTextListener.onQueryTextChange(text.toString());
            }
        }
        searchView.oldQueryText = text.toString();
    }

}
