package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import com.jalvomex.storymaker.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Holds the screen under Home's exit interstitial (dialog_exit_interstitial): layNative with its
 * spinner facebookBanner while the ad comes up, then layAdmob, whose contentLayout fades in when
 * the ad closes.
 */
public final class ExitInterstitialBinding {
    public final View rootView;
    public final AVLoadingIndicatorView facebookBanner;
    public final View layNative;
    public final View layAdmob;
    public final View contentLayout;

    /**
     * Lookups are unchecked. A layout without one of these ids leaves that field null.
     */
    public ExitInterstitialBinding(View root) {
        this.rootView = root;
        this.facebookBanner = root.findViewById(R.id.facebookBanner);
        this.layNative = root.findViewById(R.id.layNative);
        this.layAdmob = root.findViewById(R.id.layAdmob);
        this.contentLayout = root.findViewById(R.id.contentLayout);
    }

    public static ExitInterstitialBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent; whoever takes rootView attaches it.
        return new ExitInterstitialBinding(inflater.inflate(R.layout.dialog_exit_interstitial, null, false));
    }
}
