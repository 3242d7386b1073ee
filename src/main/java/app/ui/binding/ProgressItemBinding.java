/*
 * Holds references to a progress row: a progress bar, two layouts and three texts, all set once by
 * the constructor.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class ProgressItemBinding {
    public final ProgressBar progressBar;
    public final LinearLayout firstLayout;

    public final LinearLayout secondLayout;

    public final TextView textOne;
    public final TextView textTwo;
    public final TextView textThree;

    /**
     * The field names are generic, so the mapping is by position. pausedText becomes textOne,
     * titleText becomes textTwo and statusText becomes textThree, while textContainer and
     * pausedContainer fill firstLayout and secondLayout.
     */
    public ProgressItemBinding(LinearLayout rootView, ProgressBar progressBar,
                                LinearLayout textContainer, LinearLayout pausedContainer,
                                TextView pausedText, TextView titleText, TextView statusText) {

        this.progressBar = progressBar;
        this.firstLayout = textContainer;
        this.secondLayout = pausedContainer;
        this.textOne = pausedText;
        this.textTwo = titleText;
        this.textThree = statusText;
    }
}
