/*
 * Does the first of two steps that fill an MV template row. HomeSectionAdapter posts it to the
 * row's RecyclerView; it holds the binding, layout manager and section data that
 * ApplyTemplateListRunnable reads once runOnUiThread dispatches it.
 */
package app.adapter;

import com.jalvomex.storymaker.model.ResponseMVTemplates;
import com.jalvomex.storymaker.utils.CustomLinearLayoutManager;

import app.ui.binding.ListSectionBinding;

public class SetupTemplateListRunnable implements Runnable {
    public final HomeSectionAdapter adapter;
    public final ResponseMVTemplates.Data data;
    public final CustomLinearLayoutManager linearLayoutManager;
    public final ListSectionBinding binding;

    @Override
    public void run() {
        // The adapter supplies the activity here, and later the activity and contentType for the
        // TemplateListAdapter.
        this.adapter.activity.runOnUiThread(new ApplyTemplateListRunnable(this));
    }

    public SetupTemplateListRunnable(HomeSectionAdapter homeSectionAdapter, ListSectionBinding listSectionBinding, CustomLinearLayoutManager customLinearLayoutManager, ResponseMVTemplates.Data data2) {
        this.adapter = homeSectionAdapter;
        this.binding = listSectionBinding;
        this.linearLayoutManager = customLinearLayoutManager;
        this.data = data2;
    }
}
