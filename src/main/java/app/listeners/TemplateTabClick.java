/*
 * Forwards a click on the bound view to the MultiCardBinding's cardThree through performClick,
 * which runs cardThree's click listener, if any, as if it had been tapped.
 */
package app.listeners;

import android.view.View;

public final class TemplateTabClick implements View.OnClickListener {

    public final app.ui.binding.MultiCardBinding holder;

    public TemplateTabClick(final app.ui.binding.MultiCardBinding holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(final View view) {
        this.holder.cardThree.performClick();
    }
}
