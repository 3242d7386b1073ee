/*
 * Forwards a click to the binding's cardTwo view through performClick. Tapping the view that
 * carries this listener therefore runs whatever click handling cardTwo has.
 */
package app.listeners;

import android.view.View;

import com.jalvomex.storymaker.activity.TemplateAllActivity;

import app.ui.binding.MultiCardBinding;

public final class TemplateClickListener implements View.OnClickListener {
    public final MultiCardBinding binding;

    public TemplateClickListener(MultiCardBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        int i = TemplateAllActivity.DEFAULT_VALUE;
        binding.cardTwo.performClick();
    }
}
