/*
 * Wraps one LinearLayout as root, taken from the second constructor argument, parentLayout.
 */
package app.ui.binding;

import android.widget.LinearLayout;

public final class SimpleLayoutBinding {
    public final LinearLayout root;

    public SimpleLayoutBinding(LinearLayout rootView, LinearLayout parentLayout) {
        this.root = parentLayout;
    }
}
