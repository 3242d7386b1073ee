/*
 * Reacts to scrolling in the template list. It shows the fab past the first rows, resets the list
 * on reaching the top during a scroll-to-top, and loads more templates near the end.
 */
package app.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvomex.storymaker.activity.TemplateAllActivity;

public class RecyclerScrollListener extends RecyclerView.OnScrollListener {
    public final TemplateAllActivity activity;

    public RecyclerScrollListener(TemplateAllActivity templateAllActivity) {
        this.activity = templateAllActivity;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public void onScrolled(RecyclerView recyclerView, int i, int i2) {
        // Positions are returned per span; only the first span's entry is used below.
        int[] firstPositions = this.activity.layoutManager.findFirstVisibleItemPositions(null);
        int[] lastPositions = this.activity.layoutManager.findLastVisibleItemPositions(null);
        // A first visible position of 6 or more shows the fab; positions 0 to 5 hide it.
        if (firstPositions[0] > 5) {
            this.activity.mBinding.fab.show();
        } else {
            this.activity.mBinding.fab.hide();
        }
        if (firstPositions[0] == 0 && this.activity.isScrollingToTop) {
            this.activity.resetList();
        }
        // load the next page when the end of the list comes near
        if (lastPositions[0] > this.activity.adapter.getItemCount() - 6) {
            // For example, with 40 items a last position of 35 passes the check above (35 > 34).
            // Loading then also needs no load in progress, more pages left, and a template_type of
            // "mv" in any case.
            if (!activity.isLoading && activity.hasMorePages && activity.template_type.equalsIgnoreCase("mv")) {
                this.activity.mBinding.pbLoadMore.setVisibility(View.VISIBLE);
                this.activity.loadTemplates();
            }
        }
    }
}
