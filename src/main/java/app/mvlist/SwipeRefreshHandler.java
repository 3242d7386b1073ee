/*
 * Handles pull-to-refresh for MvListFragment: hides the empty-state layout, clears adItems and
 * templates, notifies the adapter, and then calls loadTemplates("") to load the list again.
 */
package app.mvlist;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class SwipeRefreshHandler implements SwipeRefreshLayout.OnRefreshListener {

    public final MvListFragment fragment;

    public SwipeRefreshHandler(MvListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        if (fragment.binding.emptyState.contentLayout.getVisibility() == View.VISIBLE) {
            fragment.binding.emptyState.contentLayout.setVisibility(View.GONE);
        }

        fragment.adItems.clear();
        fragment.templates.clear();
        fragment.adapter.notifyDataSetChanged();
        fragment.loadTemplates("");
    }
}
