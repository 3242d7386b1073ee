/*
 * Forwards each click it receives to cardFive of the given MultiCardBinding through
 * performClick(), so cardFive's own click listener does the handling.
 */
package app.listeners;

import android.view.View;

import com.jalvomex.storymaker.activity.TemplateAllActivity;

import app.ui.binding.MultiCardBinding;

public final class TabClickForwarder implements View.OnClickListener {
    public final MultiCardBinding binding;

    @Override
    public final void onClick(View view) {
        int defaultValue = TemplateAllActivity.DEFAULT_VALUE;
        binding.cardFive.performClick();
    }

    public TabClickForwarder(MultiCardBinding binding) {
        this.binding = binding;
    }
}
