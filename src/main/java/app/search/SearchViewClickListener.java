/*
 * End condition that tells the SearchView's listener its animation has finished, then returns
 * false so the ViewAnimatorListener using it still runs onViewEnd.
 */
package app.search;

import android.view.View;

import app.search.animation.AnimationEndConditionAdapter;

import com.jalvomex.storymaker.searchview.SearchView;

public class SearchViewClickListener extends AnimationEndConditionAdapter {
    public final SearchView searchView;

    public SearchViewClickListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public boolean consume(View view) {
        SearchView.SearchViewListener listener = searchView.searchViewListener;
        if (listener != null) {
            listener.onSearchViewAnimated();
        }
        return false;
    }
}
