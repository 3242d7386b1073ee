/*
 * Holds references to a panel's views under a LinearLayout root: a content layout, an image, an
 * action button, a frame and a footer. All are set once by the constructor.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public final class PanelBinding {
    public final RelativeLayout contentLayout;
    public final ImageView imageView;
    public final Button actionButton;
    public final FrameLayout frameLayout;
    public final LinearLayout footerLayout;

    public final LinearLayout root;

    /**
     * Four LinearLayout parameters sit in a row and only their position tells them apart. The
     * footerLayout field depends on the caller passing that view seventh.
     */
    public PanelBinding(LinearLayout rootView, RelativeLayout contentLayout,
                         ImageView imageView, Button actionButton,
                         FrameLayout frameLayout, LinearLayout headerLayout, LinearLayout footerLayout,
                         LinearLayout extraLayout2, LinearLayout extraLayout3) {
        this.root = rootView;

        this.contentLayout = contentLayout;
        this.imageView = imageView;

        this.actionButton = actionButton;

        this.frameLayout = frameLayout;
        this.footerLayout = footerLayout;
    }
}
