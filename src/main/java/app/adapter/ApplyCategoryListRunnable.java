/*
 * Finishes the category-row setup by giving the header row's RecyclerView the layout manager and
 * CategoryAdapter carried by SetupCategoryListRunnable, which replaces whatever the recycled row
 * had.
 */
package app.adapter;

public class ApplyCategoryListRunnable implements Runnable {
    public final SetupCategoryListRunnable setupRunnable;

    @Override
    public void run() {
        this.setupRunnable.binding.rowList.setLayoutManager(this.setupRunnable.linearLayoutManager);
        this.setupRunnable.binding.rowList.setAdapter(this.setupRunnable.categoryAdapter);
    }

    public ApplyCategoryListRunnable(SetupCategoryListRunnable setupCategoryListRunnable) {
        this.setupRunnable = setupCategoryListRunnable;
    }
}
