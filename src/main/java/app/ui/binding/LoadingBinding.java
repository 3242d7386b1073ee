/*
 * Holds references to a loading screen's views: an indicator, title and message texts, an overlay
 * and a main layout, under a FrameLayout root. All are set once and never change.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wang.avi.AVLoadingIndicatorView;

public final class LoadingBinding {
    public final AVLoadingIndicatorView loadingIndicator;
    public final FrameLayout overlay;
    public final LinearLayout mainLayout;
    public final TextView titleText;
    public final TextView messageText;
    public final FrameLayout root;

    /**
     * Performs no lookups; the caller supplies views already found in the layout.
     */
    public LoadingBinding(FrameLayout rootView, AVLoadingIndicatorView loadingIndicator,
                           FrameLayout overlay, LinearLayout mainLayout,
                           TextView titleText, TextView messageText) {
        this.root = rootView;
        this.loadingIndicator = loadingIndicator;
        this.overlay = overlay;
        this.mainLayout = mainLayout;
        this.titleText = titleText;
        this.messageText = messageText;
    }
}
