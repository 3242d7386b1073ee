package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.utils.AdLayoutView;

/**
 * Holds the views of Home (activity_home): the toolbar and its buttons, the tabs with the MV frame
 * and the 4K list, and the ad places that Home's ad listeners fill.
 */
public final class ActivityHomeBinding {
    public final LinearLayout rootView;
    public final Toolbar toolbar;
    public final ToolbarButtons b;
    public final TabLayout tabLayout;
    public final FrameLayout frameLayout;
    public final RecyclerView rvFourK;
    public final AdLayout adLayout;
    public final BannerBinding bannerBinding;
    public final NativeAdBinding layoutNativeAd;

    /**
     * The root must be a LinearLayout, or this cast throws. Every typed lookup below is checked
     * against its field's type here, at construction.
     */
    public ActivityHomeBinding(View root) {
        this.rootView = (LinearLayout) root;
        this.toolbar = root.findViewById(R.id.toolbar);
        // The arguments go in the order status saver, search, setting, liked. All are plain View,
        // so swapping two ids compiles but wires the buttons wrongly.
        this.b = new ToolbarButtons(root.findViewById(R.id.tvStatusSaver), root.findViewById(R.id.ivSearch), root.findViewById(R.id.ivSetting),
                root.findViewById(R.id.ivLiked));
        this.tabLayout = root.findViewById(R.id.tabLayout);
        this.frameLayout = root.findViewById(R.id.frameLayout);
        this.rvFourK = root.findViewById(R.id.rvFourK);
        // The view with id fbNativeContainer is stored as adContainer. It and bannerContainer must
        // be ViewGroups; the first two may be any View.
        this.adLayout = new AdLayout(root.findViewById(R.id.nativeAdPlaceholder), root.findViewById(R.id.nativeAdContainer),
                root.findViewById(R.id.fbNativeContainer), root.findViewById(R.id.bannerContainer));
        // The view with id bannerLayout becomes bannerBinding.adLayout, and bannerAdContainer
        // becomes its adContainer.
        this.bannerBinding = new BannerBinding(root.findViewById(R.id.bannerLayout), root.findViewById(R.id.bannerAdContainer));
        this.layoutNativeAd = new NativeAdBinding(root.findViewById(R.id.nativeTemplateView));
    }

    public static ActivityHomeBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are ignored, and the caller attaches
        // rootView itself.
        return new ActivityHomeBinding(inflater.inflate(R.layout.activity_home, null, false));
    }

    /**
     * The toolbar's buttons. f is the status saver, shown only as RemoteConfigListener decides.
     */
    public static final class ToolbarButtons {
        public final View f;
        public final View search;
        public final View setting;
        public final View liked;

        public ToolbarButtons(View f, View search, View setting, View liked) {
            this.f = f;
            this.search = search;
            this.setting = setting;
            this.liked = liked;
        }
    }

    /**
     * The native ad place (placeholder and template container), the Facebook native container and
     * the Facebook banner container.
     */
    public static final class AdLayout {
        public final View nativeAdPlaceholder;
        public final View nativeAdContainer;
        public final ViewGroup adContainer;
        public final ViewGroup bannerContainer;

        public AdLayout(View nativeAdPlaceholder, View nativeAdContainer, ViewGroup adContainer, ViewGroup bannerContainer) {
            this.nativeAdPlaceholder = nativeAdPlaceholder;
            this.nativeAdContainer = nativeAdContainer;
            this.adContainer = adContainer;
            this.bannerContainer = bannerContainer;
        }
    }

    /**
     * The Google banner place: adLayout is shown once the banner in adContainer has loaded.
     */
    public static final class BannerBinding {
        public final View adLayout;
        public final ViewGroup adContainer;

        public BannerBinding(View adLayout, ViewGroup adContainer) {
            this.adLayout = adLayout;
            this.adContainer = adContainer;
        }
    }

    /**
     * This wraps nativeTemplateView, the native ad template of activity_home.
     */
    public static final class NativeAdBinding {
        public final AdLayoutView nativeTemplateView;

        public NativeAdBinding(AdLayoutView nativeTemplateView) {
            this.nativeTemplateView = nativeTemplateView;
        }
    }
}
