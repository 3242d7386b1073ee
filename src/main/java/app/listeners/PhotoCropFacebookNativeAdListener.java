/*
 * Listener for a Facebook NativeAd on the photo crop screen. When the ad loads, it inflates
 * fb_native_ad_layout_50, adds an AdOptionsView, copies the ad's texts into the layout and
 * registers the title and button for clicks. It then swaps the result into binding.adFrame. The ad
 * comes from the constructor rather than from the callback argument, so the same instance is bound
 * on every load.
 */
package app.listeners;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.PhotoCropActivity;

import java.util.ArrayList;

/**
 * Shows a loaded native ad in PhotoCropActivity's adContainer. Errors, clicks, impressions and
 * media downloads are ignored, so a failed load leaves the container as it was.
 */
public class PhotoCropFacebookNativeAdListener implements NativeAdListener {
    /**
     * Supplies the inflater, the context and adFrame, and is read from inside the posted Runnable.
     */
    public final PhotoCropActivity activity;
    /**
     * This is the ad whose data and view registration are used; onAdLoaded reads this field and
     * never its own Ad argument.
     */
    public final NativeAd nativeAd;

    /**
     * If nativeAd is not the ad this listener is attached to, onAdLoaded still fills the views
     * from nativeAd rather than from the ad that loaded.
     */
    public PhotoCropFacebookNativeAdListener(PhotoCropActivity photoCropActivity, NativeAd ad) {
        this.activity = photoCropActivity;
        this.nativeAd = ad;
    }

    /**
     * No retry and no fallback ad is attempted.
     */
    @Override // com.facebook.ads.AdListener
    public void onError(Ad ad, AdError adError) {
    }

    @Override // com.facebook.ads.AdListener
    public void onAdLoaded(Ad ad) {
        // Views are inflated and attached inside runOnUiThread so all view work happens on the UI
        // thread.
        this.activity.runOnUiThread(new Runnable() {
            // Reads only final fields of the outer listener, so a block that runs later still sees
            // the same activity and ad.
            public void run() {
                // Inflated with a null parent, so the view gets its layout params only when
                // adFrame.addView attaches it.
                NativeAdLayout nativeAdLayout = (NativeAdLayout) PhotoCropFacebookNativeAdListener.this.activity.activity.getLayoutInflater().inflate(R.layout.fb_native_ad_layout_50, (ViewGroup) null);
                // Drops any earlier view binding before the ad is registered against this new
                // layout.
                PhotoCropFacebookNativeAdListener.this.nativeAd.unregisterView();
                // native_ad_unit is the content root that is later passed to
                // registerViewForInteraction and made visible.
                RelativeLayout relativeLayout = (RelativeLayout) nativeAdLayout.findViewById(R.id.native_ad_unit);
                LinearLayout linearLayout = (LinearLayout) nativeAdLayout.findViewById(R.id.ad_choices_container);
                // The options view is tied to this ad and to the native_ad_container inside the
                // newly inflated layout.
                AdOptionsView adOptionsView = new AdOptionsView(PhotoCropFacebookNativeAdListener.this.activity.activity, PhotoCropFacebookNativeAdListener.this.nativeAd, (NativeAdLayout) nativeAdLayout.findViewById(R.id.native_ad_container));
                // Cleared first so the AdChoices view is never added twice to the container.
                linearLayout.removeAllViews();
                linearLayout.addView(adOptionsView, 0);
                // native_ad_icon is a MediaView here and becomes the icon argument at
                // registration.
                MediaView mediaView = (MediaView) nativeAdLayout.findViewById(R.id.native_ad_icon);
                TextView textView = (TextView) nativeAdLayout.findViewById(R.id.native_ad_title);
                MediaView mediaView2 = (MediaView) nativeAdLayout.findViewById(R.id.native_ad_media);
                TextView textView2 = (TextView) nativeAdLayout.findViewById(R.id.native_ad_social_context);
                TextView textView3 = (TextView) nativeAdLayout.findViewById(R.id.native_ad_body);
                TextView textView4 = (TextView) nativeAdLayout.findViewById(R.id.native_ad_sponsored_label);
                // findViewById returns null for an id that the layout lacks, and the setText or
                // setVisibility calls below would then throw NullPointerException.
                Button button = (Button) nativeAdLayout.findViewById(R.id.native_ad_call_to_action);
                // Each text is set only when the ad supplies it; otherwise the layout's own text
                // stays. The title view shows the advertiser name.
                if (PhotoCropFacebookNativeAdListener.this.nativeAd.getAdvertiserName() != null) {
                    textView.setText(PhotoCropFacebookNativeAdListener.this.nativeAd.getAdvertiserName());
                }
                if (PhotoCropFacebookNativeAdListener.this.nativeAd.getAdBodyText() != null) {
                    textView3.setText(PhotoCropFacebookNativeAdListener.this.nativeAd.getAdBodyText());
                }
                if (PhotoCropFacebookNativeAdListener.this.nativeAd.getAdSocialContext() != null) {
                    textView2.setText(PhotoCropFacebookNativeAdListener.this.nativeAd.getAdSocialContext());
                }
                // INVISIBLE rather than GONE keeps the button's space when there is no call to
                // action.
                button.setVisibility(PhotoCropFacebookNativeAdListener.this.nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                // Text and visibility are decided separately, so a non-null text is set even while
                // the button is INVISIBLE.
                if (PhotoCropFacebookNativeAdListener.this.nativeAd.getAdCallToAction() != null) {
                    button.setText(PhotoCropFacebookNativeAdListener.this.nativeAd.getAdCallToAction());
                }
                if (PhotoCropFacebookNativeAdListener.this.nativeAd.getSponsoredTranslation() != null) {
                    textView4.setText(PhotoCropFacebookNativeAdListener.this.nativeAd.getSponsoredTranslation());
                }
                // Only the title and the button are registered as clickable; the media and icon
                // views are passed separately.
                ArrayList arrayList = new ArrayList();
                arrayList.add(textView);
                arrayList.add(button);
                // relativeLayout is the view the ad is registered on, and the two MediaViews
                // follow in media-then-icon order.
                PhotoCropFacebookNativeAdListener.this.nativeAd.registerViewForInteraction(relativeLayout, mediaView2, mediaView, arrayList);
                // The unit is revealed only after registration, so it appears with its clickable
                // views already wired.
                relativeLayout.setVisibility(View.VISIBLE);
                // Only one ad view stays in the container; an earlier one is removed before the
                // new one is added.
                PhotoCropFacebookNativeAdListener.this.activity.binding.adFrame.removeAllViews();
                // adFrame receives the whole NativeAdLayout rather than just native_ad_unit, so
                // the AdOptionsView comes with it.
                PhotoCropFacebookNativeAdListener.this.activity.binding.adFrame.addView(nativeAdLayout);
            }
        });
    }

    /**
     * Empty, so a click produces no change on this screen.
     */
    @Override // com.facebook.ads.AdListener
    public void onAdClicked(Ad ad) {
    }

    @Override // com.facebook.ads.AdListener
    public void onLoggingImpression(Ad ad) {
    }

    /**
     * Empty, because the layout is attached in onAdLoaded without waiting for media.
     */
    @Override // com.facebook.ads.NativeAdListener
    public void onMediaDownloaded(Ad ad) {
    }
}
