/*
 * Fills TemplateAllActivity's adZone with a Facebook native ad when it loads. onAdLoaded posts to
 * the UI thread and inflates one of two layouts chosen by index. It fills the title, body, social
 * context, call-to-action and sponsored label from nativeAd, registers the clickable views, and
 * swaps the result into adZone. onError only logs, so adZone keeps whatever it held before.
 */
package app.listeners;

import android.util.Log;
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
import com.jalvomex.storymaker.activity.TemplateAllActivity;

import java.util.ArrayList;

/**
 * Builds a Facebook native banner inside TemplateAllActivity's adZone.
 */
public class FbNativeBannerAdListener implements NativeAdListener {
    public final TemplateAllActivity activity;
    /**
     * Compared with 1280 to pick the layout: 1281 or more gives fb_native_ad_layout_image_100, and
     * 1280 or less gives fb_native_ad_layout_image_70.
     */
    public final int index;
    /**
     * The ad this listener fills views from; the same object is unregistered and registered again
     * on every load.
     */
    public final NativeAd nativeAd;

    @Override // com.facebook.ads.AdListener
    public void onAdClicked(Ad ad) {
    }

    @Override // com.facebook.ads.NativeAdListener
    public void onMediaDownloaded(Ad ad) {
    }

    public FbNativeBannerAdListener(TemplateAllActivity templateAllActivity, int i, NativeAd nativeAd) {
        this.activity = templateAllActivity;
        this.index = i;
        this.nativeAd = nativeAd;
    }

    @Override // com.facebook.ads.AdListener
    public void onLoggingImpression(Ad ad) {
    }

    @Override // com.facebook.ads.AdListener
    public void onAdLoaded(Ad ad) {
        Log.e("onAdLoaded", "fb");
        // Inflating and changing views must happen on the UI thread, so the whole build is posted
        // there.
        this.activity.runOnUiThread(new Runnable() {

            public void run() {
                // values above 1280 take the larger ad layout
                FrameLayout frameLayout = (NativeAdLayout) FbNativeBannerAdListener.this.activity.activity.getLayoutInflater().inflate(FbNativeBannerAdListener.this.index > 1280 ? R.layout.fb_native_ad_layout_image_100 : R.layout.fb_native_ad_layout_image_70, null);
                // Drops any earlier view registration before this new layout is registered below.
                FbNativeBannerAdListener.this.nativeAd.unregisterView();
                LinearLayout linearLayout = (LinearLayout) frameLayout.findViewById(R.id.native_ad_unit);
                LinearLayout linearLayout2 = (LinearLayout) frameLayout.findViewById(R.id.ad_choices_container);
                FbNativeBannerAdListener fbNativeBannerAdListener = FbNativeBannerAdListener.this;
                // The ad choices view is tied to the native_ad_container inside the freshly
                // inflated layout.
                AdOptionsView adOptionsView = new AdOptionsView(fbNativeBannerAdListener.activity.activity, fbNativeBannerAdListener.nativeAd, (NativeAdLayout) frameLayout.findViewById(R.id.native_ad_container));
                // The choices container is emptied first, so the AdOptionsView added at index 0 is
                // the only one in it.
                linearLayout2.removeAllViews();
                linearLayout2.addView(adOptionsView, 0);
                MediaView mediaView = (MediaView) frameLayout.findViewById(R.id.native_ad_icon);
                TextView textView = (TextView) frameLayout.findViewById(R.id.native_ad_title);
                MediaView mediaView2 = (MediaView) frameLayout.findViewById(R.id.native_ad_media);
                TextView textView2 = (TextView) frameLayout.findViewById(R.id.native_ad_social_context);
                TextView textView3 = (TextView) frameLayout.findViewById(R.id.native_ad_body);
                TextView textView4 = (TextView) frameLayout.findViewById(R.id.native_ad_sponsored_label);
                Button button = (Button) frameLayout.findViewById(R.id.native_ad_call_to_action);
                // Each text is set only when the ad supplies it; a null leaves the layout's
                // default text in place. The advertiser name goes into the title view.
                if (FbNativeBannerAdListener.this.nativeAd.getAdvertiserName() != null) {
                    textView.setText(FbNativeBannerAdListener.this.nativeAd.getAdvertiserName());
                }
                if (FbNativeBannerAdListener.this.nativeAd.getAdBodyText() != null) {
                    textView3.setText(FbNativeBannerAdListener.this.nativeAd.getAdBodyText());
                }
                if (FbNativeBannerAdListener.this.nativeAd.getAdSocialContext() != null) {
                    textView2.setText(FbNativeBannerAdListener.this.nativeAd.getAdSocialContext());
                }
                // INVISIBLE, not GONE, keeps the button's space in the layout when the ad has no
                // call to action.
                button.setVisibility(FbNativeBannerAdListener.this.nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                if (FbNativeBannerAdListener.this.nativeAd.getAdCallToAction() != null) {
                    button.setText(FbNativeBannerAdListener.this.nativeAd.getAdCallToAction());
                }
                if (FbNativeBannerAdListener.this.nativeAd.getSponsoredTranslation() != null) {
                    textView4.setText(FbNativeBannerAdListener.this.nativeAd.getSponsoredTranslation());
                }
                // Only the title and the button are passed as clickable views; the body, social
                // context and sponsored label are not.
                ArrayList<View> arrayList = new ArrayList<>();
                arrayList.add(textView);
                arrayList.add(button);
                // Registers linearLayout as the ad view, native_ad_media as the media view and
                // native_ad_icon as the icon view.
                FbNativeBannerAdListener.this.nativeAd.registerViewForInteraction(linearLayout, mediaView2, mediaView, arrayList);
                linearLayout.setVisibility(View.VISIBLE);
                // Replaces anything already in adZone with the newly built layout.
                FbNativeBannerAdListener.this.activity.mBinding.adZone.removeAllViews();
                FbNativeBannerAdListener.this.activity.mBinding.adZone.addView(frameLayout);
            }
        });
    }

    /**
     * Only logs the failure; adZone is left unchanged.
     */
    @Override // com.facebook.ads.AdListener
    public void onError(Ad ad, AdError adError) {
        Log.e("FbonError", "remove");
    }
}
