/*
 * Does the first of two steps that give the header row its category list. HomeSectionAdapter posts
 * it to the row's RecyclerView; it carries the new layout manager and CategoryAdapter and hands
 * itself to ApplyCategoryListRunnable through the activity's runOnUiThread.
 */
package app.adapter;

import com.jalvomex.storymaker.utils.CustomLinearLayoutManager;

import app.ui.binding.RecyclerRowBinding;

public class SetupCategoryListRunnable implements Runnable {
    public final HomeSectionAdapter adapter;
    public final CategoryAdapter categoryAdapter;
    public final CustomLinearLayoutManager linearLayoutManager;
    public final RecyclerRowBinding binding;

    @Override
    public void run() {
        this.adapter.activity.runOnUiThread(new ApplyCategoryListRunnable(this));
    }

    public SetupCategoryListRunnable(HomeSectionAdapter homeSectionAdapter, RecyclerRowBinding recyclerRowBinding, CustomLinearLayoutManager customLinearLayoutManager, CategoryAdapter categoryAdapter2) {
        this.adapter = homeSectionAdapter;
        this.binding = recyclerRowBinding;
        this.linearLayoutManager = customLinearLayoutManager;
        this.categoryAdapter = categoryAdapter2;
    }
}
