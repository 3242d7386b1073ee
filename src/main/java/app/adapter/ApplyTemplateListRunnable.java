/*
 * Finishes an MV template row's setup: sets the row's horizontal layout manager and a new
 * TemplateListAdapter built from the section data.
 */
package app.adapter;

import java.util.ArrayList;

public class ApplyTemplateListRunnable implements Runnable {
    public final SetupTemplateListRunnable setupRunnable;

    @Override
    public void run() {
        this.setupRunnable.binding.recyclerView.setLayoutManager(this.setupRunnable.linearLayoutManager);
        // Copies the templates into a fresh list, so a null template list gives an empty adapter
        // instead of an exception.
        ArrayList<Object> allTemplates = new ArrayList<>();
        if (this.setupRunnable.data.getTemplates() != null) {
            allTemplates.addAll(this.setupRunnable.data.getTemplates());
        }

        this.setupRunnable.binding.recyclerView.setAdapter(new TemplateListAdapter(allTemplates, this.setupRunnable.adapter.activity, this.setupRunnable.data.getName(), this.setupRunnable.data.getId(), this.setupRunnable.adapter.contentType));
    }

    public ApplyTemplateListRunnable(SetupTemplateListRunnable setupTemplateListRunnable) {
        this.setupRunnable = setupTemplateListRunnable;
    }
}
