/*
 * Inflates the settings screen detached from any parent and looks up each row, switch and ad view
 * once through plain findViewById, so an absent ID leaves a null field. The toolbar is an included
 * layout handed to ToolbarBinding rather than looked up view by view. inflate is the only way to
 * build one, and getRoot returns the LinearLayout to show.
 */
package app.video.story.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.utils.AdLayoutView;

import app.ui.binding.ToolbarBinding;

/**
 * Holds the views of activity_setting, SettingActivity's screen: the toolbar, the two switches,
 * the rows that open my videos, the policy, sharing, rating, the social pages and mail, the update
 * card and the ad zone.
 */
public final class ActivitySettingBinding {
    public final LinearLayout root;
    public final ToolbarBinding videoToolbar;
    public final SwitchCompat switchSounds;
    public final SwitchCompat switchNotification;
    public final LinearLayout llMyVideo;
    public final TextView videoCountText;
    public final LinearLayout llPrivacyPolicy;
    public final LinearLayout llShareApp;
    public final LinearLayout llRateApp;
    public final LinearLayout llLikeOnFb;
    public final LinearLayout llLikeOnInsta;
    public final LinearLayout llContacctUsNav;
    public final CardView cvUpdateApp;
    public final TextView tvVerstionCode;
    public final LinearLayout layoutAd;
    public final AdLayoutView nativeTemplate;
    /** Banners and Facebook native ads are put into it. */
    public final FrameLayout adContainer;

    /**
     * Taking a LinearLayout forces inflate to cast the inflated root. A layout whose top view is
     * another type fails there with a ClassCastException.
     */
    private ActivitySettingBinding(LinearLayout root) {
        this.root = root;
        // Only the view with ID videoToolbar is passed to ToolbarBinding.bind; what that class
        // reads from inside it is up to that class.
        videoToolbar = ToolbarBinding.bind(root.findViewById(R.id.videoToolbar));
        switchSounds = root.findViewById(R.id.switchSounds);
        switchNotification = root.findViewById(R.id.switchNotification);
        llMyVideo = root.findViewById(R.id.llMyVideo);
        // videoCountText is the one field named apart from its ID, tvVideoCount.
        videoCountText = root.findViewById(R.id.tvVideoCount);
        llPrivacyPolicy = root.findViewById(R.id.llPrivacyPolicy);
        llShareApp = root.findViewById(R.id.llShareApp);
        llRateApp = root.findViewById(R.id.llRateApp);
        llLikeOnFb = root.findViewById(R.id.llLikeOnFb);
        llLikeOnInsta = root.findViewById(R.id.llLikeOnInsta);
        llContacctUsNav = root.findViewById(R.id.llContacctUsNav);
        cvUpdateApp = root.findViewById(R.id.cvUpdateApp);
        tvVerstionCode = root.findViewById(R.id.tvVerstionCode);
        layoutAd = root.findViewById(R.id.layoutAd);
        nativeTemplate = root.findViewById(R.id.nativeTemplate);
        adContainer = root.findViewById(R.id.adContainer);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ActivitySettingBinding inflate(LayoutInflater inflater) {
        // A null parent and attachToRoot false return the layout's own root, unattached, which the
        // constructor then keeps.
        View view = inflater.inflate(R.layout.activity_setting, null, false);
        return new ActivitySettingBinding((LinearLayout) view);
    }
}
