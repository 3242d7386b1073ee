/*
 * Drives the rate screen's native ad slot. On load, it inflates fb_native_ad_layout_image_100 on
 * the UI thread, binds the held NativeAd's texts, AdChoices view and clickable views, and places
 * the result in binding.frameLayout. On error, it hands the slot to loadBannerAd. Everything reads
 * the NativeAd stored at construction, not the Ad passed to each callback.
 */
package app.listeners;

import android.view.View;
import android.widget.Button;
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
import com.jalvomex.storymaker.activity.RateActivity;

import java.util.ArrayList;

/**
 * Builds the native ad view once the ad loads. On error it falls back to a banner.
 */
public class RateFacebookNativeAdListener implements NativeAdListener {
    /**
     * Supplies the inflater, frameLayout and loadBannerAd.
     */
    public final RateActivity activity;
    /**
     * If this differs from the ad that actually loaded, the views show this field's ad.
     */
    public final NativeAd nativeAd;

    public RateFacebookNativeAdListener(RateActivity rateActivity, NativeAd nativeAd) {
        this.activity = rateActivity;
        this.nativeAd = nativeAd;
    }

    /**
     * Empty, so clicks on the registered views change nothing on this screen.
     */
    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // All inflation and view changes run inside runOnUiThread, which runs the block at once
        // when already on the UI thread.
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null root means the view gets layout params only when frameLayout.addView
                // attaches it.
                NativeAdLayout nativeAdLayout = (NativeAdLayout) activity.activity.getLayoutInflater().inflate(R.layout.fb_native_ad_layout_image_100, null);
                // Any earlier registration of this ad is dropped before the new layout is
                // registered.
                nativeAd.unregisterView();
                // Here native_ad_unit is a LinearLayout, and the cast throws ClassCastException if
                // the layout declares another type.
                LinearLayout linearLayout = (LinearLayout) nativeAdLayout.findViewById(R.id.native_ad_unit);
                LinearLayout linearLayout2 = (LinearLayout) nativeAdLayout.findViewById(R.id.ad_choices_container);
                // Bound to this ad and to the native_ad_container inside the new layout, not to
                // any earlier one.
                AdOptionsView adOptionsView = new AdOptionsView(activity.activity, nativeAd, (NativeAdLayout) nativeAdLayout.findViewById(R.id.native_ad_container));
                // The container is emptied first, so it only ever holds one AdOptionsView.
                linearLayout2.removeAllViews();
                linearLayout2.addView(adOptionsView, 0);
                MediaView mediaView = (MediaView) nativeAdLayout.findViewById(R.id.native_ad_icon);
                TextView textView = (TextView) nativeAdLayout.findViewById(R.id.native_ad_title);
                MediaView mediaView2 = (MediaView) nativeAdLayout.findViewById(R.id.native_ad_media);
                TextView textView2 = (TextView) nativeAdLayout.findViewById(R.id.native_ad_social_context);
                TextView textView3 = (TextView) nativeAdLayout.findViewById(R.id.native_ad_body);
                TextView textView4 = (TextView) nativeAdLayout.findViewById(R.id.native_ad_sponsored_label);
                // findViewById returns null for an id missing from the layout, and the calls below
                // would then throw.
                Button button = (Button) nativeAdLayout.findViewById(R.id.native_ad_call_to_action);
                // A field the ad lacks keeps the layout's default text instead of being set to
                // null.
                if (nativeAd.getAdvertiserName() != null) {
                    textView.setText(nativeAd.getAdvertiserName());
                }
                if (nativeAd.getAdBodyText() != null) {
                    textView3.setText(nativeAd.getAdBodyText());
                }
                if (nativeAd.getAdSocialContext() != null) {
                    textView2.setText(nativeAd.getAdSocialContext());
                }
                // INVISIBLE keeps the button's space, so the layout does not shift when the ad has
                // no call to action.
                button.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                // Text and visibility are checked separately, so the button can carry text while
                // INVISIBLE.
                if (nativeAd.getAdCallToAction() != null) {
                    button.setText(nativeAd.getAdCallToAction());
                }
                if (nativeAd.getSponsoredTranslation() != null) {
                    textView4.setText(nativeAd.getSponsoredTranslation());
                }
                ArrayList<View> arrayList = new ArrayList<>();
                arrayList.add(textView);
                arrayList.add(button);
                // Only the title and the button take clicks. mediaView2 is the media view and
                // mediaView the icon.
                nativeAd.registerViewForInteraction(linearLayout, mediaView2, mediaView, arrayList);
                // Shown only after registration, so the unit appears with its clickable views
                // already wired.
                linearLayout.setVisibility(View.VISIBLE);
                // Replaces whatever frameLayout held, so repeated loads never stack ads.
                activity.binding.frameLayout.removeAllViews();
                // The whole NativeAdLayout goes in, so the AdOptionsView travels with the ad.
                activity.binding.frameLayout.addView(nativeAdLayout);
            }
        });
    }

    /**
     * Unlike onAdLoaded, nothing is posted to the UI thread first; loadBannerAd runs on whichever
     * thread delivers the error.
     */
    @Override
    public void onError(Ad ad, AdError adError) {
        int defaultFlag = RateActivity.defaultFlag;
        // Any load error switches this screen to a banner ad.
        activity.loadBannerAd();
    }

    /**
     * Empty, because the layout is shown without waiting for media.
     */
    @Override
    public void onMediaDownloaded(Ad ad) {
    }

}
