/*
 * Wraps a single LinearLayout as root, taken from the second constructor argument, parentLayout.
 */
package app.ui.binding;

import android.widget.LinearLayout;

public final class ContainerBinding {
    public final LinearLayout root;

    public ContainerBinding(LinearLayout rootView, LinearLayout parentLayout,
                             LinearLayout layoutMain) {
        this.root = parentLayout;
    }
}
