package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds a root LinearLayout with its card, container and three icons. Fields are final and
 * assigned once, without null checks.
 */
public final class OfflineMediaItemBinding {
    public final CardView card;
    public final ImageView centerIcon;
    public final ConstraintLayout container;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final LinearLayout root;

    public OfflineMediaItemBinding(LinearLayout rootView, ConstraintLayout container,
            CardView card, ImageView leftIcon, ImageView centerIcon,
            ImageView rightIcon) {
        this.root = rootView;
        this.container = container;
        this.card = card;
        this.leftIcon = leftIcon;
        this.centerIcon = centerIcon;
        this.rightIcon = rightIcon;
    }
}
