/*
 * Renders a loaded Facebook NativeAd into the home screen's adLayout.adContainer. adWidth, fixed
 * at construction, picks one of two layouts. One posted Runnable then unregisters the old views,
 * fills the chosen layout from the ad's text fields, registers the unit for clicks and replaces
 * the container's contents. The other callbacks do nothing.
 */
package app.listeners;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.HomeActivity;

import java.util.ArrayList;

/**
 * Builds a native ad view when the ad loads and swaps it into the home screen's ad container.
 * Errors, clicks and impressions are ignored.
 */
public class HomeFacebookNativeAdListener implements NativeAdListener {
    public final HomeActivity activity;
    /**
     * Used only to choose a layout: for example, 1440 picks image_100, while 1080 or 1280 picks
     * image_70.
     */
    public final int adWidth;
    /**
     * The ad this listener serves; the callback's Ad argument is not used.
     */
    public final NativeAd nativeAd;

    public HomeFacebookNativeAdListener(HomeActivity activity, int adWidth, NativeAd nativeAd) {
        this.activity = activity;
        this.adWidth = adWidth;
        this.nativeAd = nativeAd;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Views are built and attached inside runOnUiThread because Android allows view changes
        // only on the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FrameLayout newAdView;
                // Wide screens get the larger native ad layout
                if (adWidth > 1280) {
                    newAdView = (NativeAdLayout) activity.activity.getLayoutInflater().inflate(R.layout.fb_native_ad_layout_image_100, (ViewGroup) null);
                } else {
                    // This layout is also used when adWidth is exactly 1280.
                    newAdView = (NativeAdLayout) activity.activity.getLayoutInflater().inflate(R.layout.fb_native_ad_layout_image_70, (ViewGroup) null);
                }
                // Drops any earlier view registration before the ad is bound to the new layout.
                nativeAd.unregisterView();
                // Holds native_ad_unit, which both layouts must declare as a LinearLayout. It is
                // the root registered for interaction and is made visible later.
                LinearLayout adChoicesContainer = newAdView.findViewById(R.id.native_ad_unit);
                // Holds ad_choices_container, where the options view is placed.
                LinearLayout adChoicesView = newAdView.findViewById(R.id.ad_choices_container);
                // findViewById's type is inferred as NativeAdLayout from the constructor, so both
                // layouts must declare native_ad_container with that type.
                AdOptionsView adOptionsView = new AdOptionsView(activity.activity, nativeAd, newAdView.findViewById(R.id.native_ad_container));
                // The ad options view goes in slot 0, replacing whatever the layout held there.
                adChoicesView.removeAllViews();
                adChoicesView.addView(adOptionsView, 0);
                // Each lookup takes its type from the variable. A view of another type throws
                // ClassCastException, and a missing id gives null, which fails on first use.
                MediaView nativeAdIcon = newAdView.findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = newAdView.findViewById(R.id.native_ad_title);
                MediaView nativeAdMedia = newAdView.findViewById(R.id.native_ad_media);
                TextView nativeAdSocialContext = newAdView.findViewById(R.id.native_ad_social_context);
                TextView nativeAdBody = newAdView.findViewById(R.id.native_ad_body);
                TextView sponsoredLabel = newAdView.findViewById(R.id.native_ad_sponsored_label);
                Button nativeAdCallToAction = newAdView.findViewById(R.id.native_ad_call_to_action);
                // Each text is set only when the ad supplies one; otherwise the layout's own text
                // stays.
                if (nativeAd.getAdvertiserName() != null) {
                    // The advertiser name fills the title view.
                    nativeAdTitle.setText(nativeAd.getAdvertiserName());
                }
                if (nativeAd.getAdBodyText() != null) {
                    nativeAdBody.setText(nativeAd.getAdBodyText());
                }
                if (nativeAd.getAdSocialContext() != null) {
                    nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                }
                // INVISIBLE rather than GONE keeps the button's space, so the layout does not
                // shift when there is no call to action.
                nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                // The text is set even when hasCallToAction is false, so a hidden button may still
                // carry text.
                if (nativeAd.getAdCallToAction() != null) {
                    nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                }
                if (nativeAd.getSponsoredTranslation() != null) {
                    sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
                }
                // Only the title and the button go in the clickable list; body, social and
                // sponsored text do not.
                ArrayList<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);
                // Passes native_ad_unit as the container, native_ad_media as the media view and
                // native_ad_icon as the icon, then the clickable views.
                nativeAd.registerViewForInteraction(adChoicesContainer, nativeAdMedia, nativeAdIcon, clickableViews);
                // Revealed only after registration, so the unit is never shown unbound.
                adChoicesContainer.setVisibility(View.VISIBLE);
                // Old ad views are removed first so the container holds only this ad.
                activity.mBinding.adLayout.adContainer.removeAllViews();
                // Example: with an adWidth of 1440, each load puts a new image_100 layout here and
                // replaces the previous one.
                activity.mBinding.adLayout.adContainer.addView(newAdView);
            }
        });
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
