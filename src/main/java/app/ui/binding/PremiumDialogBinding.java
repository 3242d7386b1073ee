/*
 * Inflates the premium dialog and keeps final references to the views the caller works with.
 * inflate walks eleven required ids in order inside a labeled block and leaves the block at the
 * first null. Otherwise it hands every view found, along with the root, to the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.jalvomex.storymaker.R;

/**
 * The premium template dialog (dialog_premium): a FrameLayout root with content and loading
 * layouts, a close ImageView, a dialog frame, a progress bar and the two answer buttons.
 */
public final class PremiumDialogBinding {
    public final LinearLayout contentLayout;
    public final RelativeLayout loadingView;

    public final ImageView ivClose;
    public final FrameLayout dialogFrame;

    public final ProgressBar progressBar;

    /**
     * Set from the tvGoBack argument, which inflate fills with the view whose id is cvNo.
     */
    public final TextView cvNo;

    /**
     * Set from tvGoPremium, which inflate fills with the cvYes view.
     */
    public final TextView cvYes;

    public final FrameLayout root;

    /**
     * The ivClose field receives closeButton and loadingView containerLayout. Several LinearLayout and TextView parameters are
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
        this.loadingView = containerLayout;
        this.ivClose = closeButton;
        this.dialogFrame = dialogFrame;
        this.progressBar = progressBar;
        this.cvNo = tvGoBack;
        this.cvYes = tvGoPremium;
    }

    /**
     * Returns the FrameLayout that was passed as rootView, which inflate obtains by casting the
     * inflated view.
     */
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Inflates dialog_premium without a parent. The first missing view is reported by its id name.
     */
    public static PremiumDialogBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_premium, null, false);
        // Each lookup sets id within its own argument, so whenever a check fails, id names that
        // lookup. Java's definite-assignment rules accept its use after the block because the
        // first lookup always assigns it.
        int id;
        // break missingId jumps past the return straight to the throw. For example, a missing
        // ltCrown leaves id as R.id.ltCrown and skips the last four lookups.
        missingId: {
            LinearLayout contentLayout = view.findViewById(id = R.id.contentLayout);
            if (contentLayout == null) break missingId;
            RelativeLayout loadingView = view.findViewById(id = R.id.loadingView);
            if (loadingView == null) break missingId;
            ImageView ivClose = view.findViewById(id = R.id.ivClose);
            if (ivClose == null) break missingId;
            FrameLayout dialogFrame = view.findViewById(id = R.id.dialogFrame);
            if (dialogFrame == null) break missingId;
            LinearLayout llFooter = view.findViewById(id = R.id.llFooter);
            if (llFooter == null) break missingId;
            LinearLayout llButtons = view.findViewById(id = R.id.llButtons);
            if (llButtons == null) break missingId;
            LottieAnimationView ltCrown = view.findViewById(id = R.id.ltCrown);
            if (ltCrown == null) break missingId;
            ProgressBar progressBar = view.findViewById(id = R.id.progressBar);
            if (progressBar == null) break missingId;
            TextView tvProgress = view.findViewById(id = R.id.tvProgress);
            if (tvProgress == null) break missingId;
            TextView cvNo = view.findViewById(id = R.id.cvNo);
            if (cvNo == null) break missingId;
            TextView cvYes = view.findViewById(id = R.id.cvYes);
            if (cvYes == null) break missingId;
            // The root is cast to FrameLayout only after all eleven lookups succeed, so a wrong
            // root type shows up as ClassCastException rather than as a missing view.
            return new PremiumDialogBinding((FrameLayout) view, contentLayout, loadingView, ivClose, dialogFrame,
                    llFooter, llButtons, ltCrown, progressBar, tvProgress, cvNo, cvYes);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
