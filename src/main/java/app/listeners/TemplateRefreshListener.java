/*
 * On swipe-to-refresh, clears items and templateIds, notifies the adapter, resets page to 1 and
 * calls loadTemplates again.
 */
package app.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalvomex.storymaker.activity.TemplateAllActivity;

public final class TemplateRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final TemplateAllActivity templateAllActivity;

    @Override
    public final void onRefresh() {
        templateAllActivity.items.clear();
        templateAllActivity.templateIds.clear();
        templateAllActivity.adapter.notifyDataSetChanged();
        // Reset before loadTemplates, so that call sees page 1 whatever page had been reached.
        templateAllActivity.page = 1;
        templateAllActivity.loadTemplates();
    }

    public TemplateRefreshListener(TemplateAllActivity templateAllActivity) {
        this.templateAllActivity = templateAllActivity;
    }
}
