/*
 * Native ad listener for the settings screen. Once the ad loads, it inflates one of two ad layouts
 * chosen by screen width, fills it from the NativeAd, registers its clickable views and swaps it
 * into the activity's adContainer. The other callbacks are empty, so errors, clicks and
 * impressions leave the screen unchanged and the container keeps whatever it held.
 */
package app.listeners;

import android.view.LayoutInflater;
import android.view.View;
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
import com.jalvomex.storymaker.activity.SettingActivity;

import java.util.ArrayList;
import java.util.List;

public class SettingNativeAdListener implements NativeAdListener {

    public final NativeAd nativeAd;
    public final SettingActivity activity;
    public final int screenWidth;

    public SettingNativeAdListener(SettingActivity activity, int screenWidth, NativeAd nativeAd) {
        this.activity = activity;
        this.screenWidth = screenWidth;
        this.nativeAd = nativeAd;
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The views are built and attached inside runOnUiThread so they are created on the main
        // thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Inflate Native Ad into a container
                LayoutInflater layoutInflater = activity.activity.getLayoutInflater();
                // Widths above 1280 get the image_100 layout and all others image_70; e.g. 1440
                // picks image_100 and 1280 picks image_70. The root is cast to NativeAdLayout, so
                // both layouts need one as their root.
                FrameLayout adView = (NativeAdLayout) (screenWidth > 1280
                        ? layoutInflater.inflate(R.layout.fb_native_ad_layout_image_100, null)
                        : layoutInflater.inflate(R.layout.fb_native_ad_layout_image_70, null));
                // Bind ad experience
                nativeAd.unregisterView();
                // Both layouts must define these ids, because each lookup is used without a null
                // check.
                LinearLayout contentView = adView.findViewById(R.id.native_ad_unit);
                LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
                // The options view is tied to native_ad_container and placed first in the emptied
                // choices container.
                AdOptionsView adOptionsView = new AdOptionsView(activity.activity, nativeAd, adView.findViewById(R.id.native_ad_container));
                adChoicesContainer.removeAllViews();
                adChoicesContainer.addView(adOptionsView, 0);
                MediaView logoView = adView.findViewById(R.id.native_ad_icon);
                TextView textView2 = adView.findViewById(R.id.native_ad_title);
                MediaView imageView = adView.findViewById(R.id.native_ad_media);
                TextView textView1 = adView.findViewById(R.id.native_ad_social_context);
                TextView textView = adView.findViewById(R.id.native_ad_body);
                TextView textView4 = adView.findViewById(R.id.native_ad_sponsored_label);
                Button actionView = adView.findViewById(R.id.native_ad_call_to_action);
                // Set values for ad experience views
                if (nativeAd.getAdvertiserName() != null) {
                    textView2.setText(nativeAd.getAdvertiserName());
                }
                if (nativeAd.getAdBodyText() != null) {
                    textView.setText(nativeAd.getAdBodyText());
                }
                if (nativeAd.getAdSocialContext() != null) {
                    textView1.setText(nativeAd.getAdSocialContext());
                }
                // INVISIBLE rather than GONE keeps the button's space when the ad has no call to
                // action.
                actionView.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                if (nativeAd.getAdCallToAction() != null) {
                    actionView.setText(nativeAd.getAdCallToAction());
                }
                if (nativeAd.getSponsoredTranslation() != null) {
                    textView4.setText(nativeAd.getSponsoredTranslation());
                }
                // Register ad views for interaction
                List<View> clickableViews = new ArrayList<>();
                // Only the title and the action button are registered as clickable; the media view
                // and icon are passed separately.
                clickableViews.add(textView2);
                clickableViews.add(actionView);
                nativeAd.registerViewForInteraction(contentView, imageView, logoView, clickableViews);
                // Display the ad
                contentView.setVisibility(View.VISIBLE);
                // Clearing adContainer first leaves only the newest ad view attached.
                activity.binding.adContainer.removeAllViews();
                activity.binding.adContainer.addView(adView);
            }
        });
    }

    /**
     * Load failures are ignored, so adContainer is not touched.
     */
    @Override
    public void onError(Ad ad, AdError error) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }
}
