/*
 * Holds final references to a layout of five CardViews, four ImageViews, four TextViews, a frame
 * and a main layout, under a FrameLayout root. The class finds no views itself. The code that
 * creates it must locate them and pass them to the constructor, which stores each one unchanged.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class MultiCardBinding {
    public final CardView cardOne;
    public final CardView cardTwo;
    public final CardView cardThree;
    public final CardView cardFour;
    public final CardView cardFive;
    public final ImageView imageOne;
    public final ImageView imageTwo;
    public final ImageView imageThree;
    public final ImageView imageFour;

    /**
     * A separate reference from root. Both are FrameLayouts, so which view each field gets depends
     * only on argument order.
     */
    public final FrameLayout frameLayout;
    public final LinearLayout layoutMain;
    public final TextView textOne;
    public final TextView textTwo;
    public final TextView textThree;
    public final TextView textFour;
    public final FrameLayout root;

    /**
     * Sixteen parameters with long runs of the same type (five cards, then four images, then four
     * texts) are matched only by position. A caller that swaps two of them still builds, but binds
     * the wrong view.
     */
    public MultiCardBinding(FrameLayout rootView, CardView cardOne, CardView cardTwo,
                             CardView cardThree, CardView cardFour, CardView cardFive,
                             ImageView imageOne, ImageView imageTwo, ImageView imageThree,
                             ImageView imageFour, FrameLayout frameLayout,
                             LinearLayout layoutMain, TextView textOne, TextView textTwo,
                             TextView textThree, TextView textFour) {
        this.root = rootView;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.cardThree = cardThree;
        this.cardFour = cardFour;
        this.cardFive = cardFive;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.frameLayout = frameLayout;
        this.layoutMain = layoutMain;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
    }
}
