/*
 * Editor-action handler that submits the SearchView's query for any action id or key event.
 */
package app.search;

import android.view.KeyEvent;
import android.widget.TextView;

import com.jalvomex.storymaker.searchview.SearchView;

/**
 * Run search.
 */
public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final SearchView searchView;

    public EditorActionListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        searchView.submitQuery();
        // Returning true marks the action as handled, so the editor skips its default handling.
        return true;
    }
}
