/*
 * Holds references to an overlay's views under a RelativeLayout root: a parent layout, an image, a
 * relative layout, a constraint layout and three texts. All are set once in the constructor.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class OverlayBinding {
    public final LinearLayout parentLayout;
    public final ImageView imageView;
    public final RelativeLayout overlayLayout;
    public final ConstraintLayout constraintLayout;
    public final TextView textOne;
    public final TextView textTwo;
    public final TextView textThree;
    public final RelativeLayout root;

    /**
     * The imageView field comes from the fourth of the five ImageView parameters, the one named
     * imageView, so a caller must put the intended image in that slot.
     */
    public OverlayBinding(RelativeLayout rootView,
                           LinearLayout parentLayout,
                           ImageView imageViewOne, ImageView imageViewTwo, ImageView imageViewThree, ImageView imageView, ImageView imageViewFour, RelativeLayout overlayLayout, ConstraintLayout constraintLayout,
                           LinearLayout layoutMain, TextView textOne, TextView textTwo, TextView textThree, TextView textFive) {
        this.root = rootView;
        this.parentLayout = parentLayout;
        this.imageView = imageView;
        this.overlayLayout = overlayLayout;
        this.constraintLayout = constraintLayout;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
    }
}
