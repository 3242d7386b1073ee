/*
 * Facebook Audience Network callback that renders a native ad into SlideShowActivity's
 * bottomLayout once the ad loads. Only onAdLoaded does any work. On the UI thread it inflates one
 * of two ad layouts, chosen by the width given at construction, and fills the title, body, social
 * context, call-to-action and sponsored label from the ad. It then registers the media, icon,
 * title and button for interaction and swaps the result into bottomLayout. Errors, clicks,
 * impressions and media downloads are ignored, so a failed load leaves bottomLayout unchanged.
 */
package app.listeners;

import android.view.View;
import android.view.ViewGroup;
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
import com.jalvomex.storymaker.activity.SlideShowActivity;

import java.util.ArrayList;

public class SlideShowNativeAdListener implements NativeAdListener {
    public final SlideShowActivity activity;
    /**
     * Compared against 1280 in onAdLoaded to choose between the two ad layouts.
     */
    public final int width;
    /**
     * The ad whose load this listener reports; its fields fill the inflated views.
     */
    public final NativeAd nativeAd;

    public SlideShowNativeAdListener(SlideShowActivity slideShowActivity, int width, NativeAd ad) {
        this.activity = slideShowActivity;
        this.width = width;
        this.nativeAd = ad;
    }

    /**
     * There is no fallback on error, so bottomLayout keeps whatever it held before.
     */
    @Override // com.facebook.ads.AdListener
    public void onError(Ad ad, AdError adError) {
    }

    @Override // com.facebook.ads.AdListener
    public void onAdLoaded(Ad ad) {
        // Inflation and the bottomLayout swap touch views, so they are posted to the activity's UI
        // thread.
        this.activity.runOnUiThread(new Runnable() {
            public void run() {
                NativeAdLayout inflate;
                // wider screens get the larger ad layout
                if (SlideShowNativeAdListener.this.width > 1280) {
                    inflate = (NativeAdLayout) SlideShowNativeAdListener.this.activity.activity.getLayoutInflater().inflate(R.layout.fb_native_ad_layout_image_100, (ViewGroup) null);
                } else {
                    // Widths of 1280 or less, including exactly 1280, use the image_70 layout; a
                    // width of 1440 takes image_100.
                    inflate = (NativeAdLayout) SlideShowNativeAdListener.this.activity.activity.getLayoutInflater().inflate(R.layout.fb_native_ad_layout_image_70, (ViewGroup) null);
                }
                // Detaches the ad from any views it was registered with before, so the
                // registration at the end binds it to this new layout.
                SlideShowNativeAdListener.this.nativeAd.unregisterView();
                LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.native_ad_unit);
                LinearLayout linearLayout2 = (LinearLayout) inflate.findViewById(R.id.ad_choices_container);
                // The ad choices container is cleared and the AdOptionsView is inserted at index
                // 0, so repeated loads never stack several options views.
                AdOptionsView adOptionsView = new AdOptionsView(SlideShowNativeAdListener.this.activity.activity, SlideShowNativeAdListener.this.nativeAd, (NativeAdLayout) inflate.findViewById(R.id.native_ad_container));
                linearLayout2.removeAllViews();
                linearLayout2.addView(adOptionsView, 0);
                MediaView mediaView = (MediaView) inflate.findViewById(R.id.native_ad_icon);
                TextView textView = (TextView) inflate.findViewById(R.id.native_ad_title);
                MediaView mediaView2 = (MediaView) inflate.findViewById(R.id.native_ad_media);
                TextView textView2 = (TextView) inflate.findViewById(R.id.native_ad_social_context);
                TextView textView3 = (TextView) inflate.findViewById(R.id.native_ad_body);
                TextView textView4 = (TextView) inflate.findViewById(R.id.native_ad_sponsored_label);
                Button button = (Button) inflate.findViewById(R.id.native_ad_call_to_action);
                // Each text is set only when the ad supplies it; a null field leaves the layout's
                // default text in place.
                if (SlideShowNativeAdListener.this.nativeAd.getAdvertiserName() != null) {
                    textView.setText(SlideShowNativeAdListener.this.nativeAd.getAdvertiserName());
                }
                if (SlideShowNativeAdListener.this.nativeAd.getAdBodyText() != null) {
                    textView3.setText(SlideShowNativeAdListener.this.nativeAd.getAdBodyText());
                }
                if (SlideShowNativeAdListener.this.nativeAd.getAdSocialContext() != null) {
                    textView2.setText(SlideShowNativeAdListener.this.nativeAd.getAdSocialContext());
                }
                // INVISIBLE rather than GONE keeps the button's space in the layout when the ad
                // has no call to action.
                button.setVisibility(SlideShowNativeAdListener.this.nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                if (SlideShowNativeAdListener.this.nativeAd.getAdCallToAction() != null) {
                    button.setText(SlideShowNativeAdListener.this.nativeAd.getAdCallToAction());
                }
                if (SlideShowNativeAdListener.this.nativeAd.getSponsoredTranslation() != null) {
                    textView4.setText(SlideShowNativeAdListener.this.nativeAd.getSponsoredTranslation());
                }
                // Only the title and the call-to-action button are passed as clickable views.
                ArrayList arrayList = new ArrayList();
                arrayList.add(textView);
                arrayList.add(button);
                // The arguments are the container, the media view and the icon view, in that
                // order, then the clickables: native_ad_media is the main media and native_ad_icon
                // is the icon.
                SlideShowNativeAdListener.this.nativeAd.registerViewForInteraction(linearLayout, mediaView2, mediaView, arrayList);
                linearLayout.setVisibility(View.VISIBLE);
                // Clearing bottomLayout first means a newer ad replaces any previous one instead
                // of being appended.
                SlideShowNativeAdListener.this.activity.binding.bottomLayout.removeAllViews();
                SlideShowNativeAdListener.this.activity.binding.bottomLayout.addView(inflate);
            }
        });
    }

    @Override // com.facebook.ads.AdListener
    public void onAdClicked(Ad ad) {
    }

    @Override // com.facebook.ads.AdListener
    public void onLoggingImpression(Ad ad) {
    }

    @Override // com.facebook.ads.NativeAdListener
    public void onMediaDownloaded(Ad ad) {
    }
}
