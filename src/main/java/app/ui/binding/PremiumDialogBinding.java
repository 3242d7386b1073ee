package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * A FrameLayout root with content and container layouts, a close ImageView, a dialog frame and a
 * progress bar.
 */
public final class PremiumDialogBinding {
    public final LinearLayout contentLayout;
    public final RelativeLayout containerLayout;

    public final ImageView imageView;
    public final FrameLayout dialogFrame;

    public final ProgressBar progressBar;

    public final FrameLayout root;

    /**
     * The imageView field receives closeButton. Several LinearLayout and TextView parameters are
     * adjacent, so swaps compile silently.
     */
    public PremiumDialogBinding(FrameLayout rootView, LinearLayout contentLayout,
                                 RelativeLayout containerLayout, ImageView closeButton,
                                 FrameLayout dialogFrame, LinearLayout footerLayout,
                                 LinearLayout buttonsLayout, LottieAnimationView crownAnimation,
                                 ProgressBar progressBar, TextView progressText,
                                 TextView tvGoBack, TextView tvGoPremium) {
        this.root = rootView;
        this.contentLayout = contentLayout;
        this.containerLayout = containerLayout;
        this.imageView = closeButton;
        this.dialogFrame = dialogFrame;
        this.progressBar = progressBar;
    }
}
