/*
 * Forwards a click to cardFour through performClick, so whatever listener cardFour has runs as if
 * cardFour itself were tapped.
 */
package app.listeners;

import android.view.View;

import app.ui.binding.MultiCardBinding;

public final class ProxyClickListener implements View.OnClickListener {
    public final MultiCardBinding holder;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.holder.cardFour.performClick();
    }

    public ProxyClickListener(MultiCardBinding multiCardBinding) {
        this.holder = multiCardBinding;
    }
}
