/*
 * Builds the status screen's native ad view when the held NativeAd loads. It picks a layout by the
 * width given at construction, binds the AdChoices view, texts and clickable views, and replaces
 * the contents of binding.adContainer. The ad, activity and width are final, so every load through
 * one listener builds the same layout size.
 */
package app.listeners;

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
import com.jalvomex.storymaker.activity.StatusActivity;

import java.util.ArrayList;

/**
 * Puts a native ad into the status screen's ad container once it loads. The click, error,
 * impression and media callbacks do nothing.
 */
public class StatusFacebookNativeAdListener implements NativeAdListener {

    /**
     * The ad whose fields fill the views; onAdLoaded ignores its own Ad argument.
     */
    public final NativeAd nativeAd;
    public final StatusActivity activity;
    /**
     * Read only by the layout choice. For example, 1280 itself is not above 1280, so it gets the
     * _70 layout.
     */
    public final int screenWidth;

    /**
     * The argument order differs from the field order: activity, width, then ad.
     */
    public StatusFacebookNativeAdListener(StatusActivity statusActivity, int screenWidth, NativeAd nativeAd) {
        this.activity = statusActivity;
        this.screenWidth = screenWidth;
        this.nativeAd = nativeAd;
    }

    /**
     * There is no Override annotation, but this still implements the listener method; clicks
     * change nothing here.
     */
    public void onAdClicked(Ad ad) {
    }

    public void onAdLoaded(Ad ad) {
        // runOnUiThread runs the block at once on the UI thread, or posts it there from any other
        // thread, so all view work below happens on the UI thread.
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Widths above 1280 get the _100 layout, and 1280 or less get the _70 one. The
                // cast only holds while both layouts have a NativeAdLayout root.
                FrameLayout inflate = (NativeAdLayout) activity.activity.getLayoutInflater().inflate(screenWidth > 1280 ? R.layout.fb_native_ad_layout_image_100 : R.layout.fb_native_ad_layout_image_70, null);
                // Drops any earlier view registration before the new views are registered below.
                nativeAd.unregisterView();
                // native_ad_unit has to be a LinearLayout in both layout variants, or the cast
                // throws ClassCastException.
                LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.native_ad_unit);
                LinearLayout linearLayout2 = (LinearLayout) inflate.findViewById(R.id.ad_choices_container);
                // The options view is tied to this ad and to native_ad_container inside the newly
                // inflated layout.
                AdOptionsView adOptionsView = new AdOptionsView(activity.activity, nativeAd, (NativeAdLayout) inflate.findViewById(R.id.native_ad_container));
                // Emptied first, so the options view ends up as the only child.
                linearLayout2.removeAllViews();
                linearLayout2.addView(adOptionsView, 0);
                MediaView mediaView = (MediaView) inflate.findViewById(R.id.native_ad_icon);
                TextView textView = (TextView) inflate.findViewById(R.id.native_ad_title);
                MediaView mediaView2 = (MediaView) inflate.findViewById(R.id.native_ad_media);
                TextView textView2 = (TextView) inflate.findViewById(R.id.native_ad_social_context);
                TextView textView3 = (TextView) inflate.findViewById(R.id.native_ad_body);
                TextView textView4 = (TextView) inflate.findViewById(R.id.native_ad_sponsored_label);
                // If either layout lacks one of these ids, findViewById returns null and the next
                // use throws.
                Button button = (Button) inflate.findViewById(R.id.native_ad_call_to_action);
                // A null field leaves the layout's default text in place.
                if (nativeAd.getAdvertiserName() != null) {
                    textView.setText(nativeAd.getAdvertiserName());
                }
                if (nativeAd.getAdBodyText() != null) {
                    textView3.setText(nativeAd.getAdBodyText());
                }
                if (nativeAd.getAdSocialContext() != null) {
                    textView2.setText(nativeAd.getAdSocialContext());
                }
                // INVISIBLE rather than GONE keeps the button's space when there is no call to
                // action.
                button.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                // Button text is set independently of visibility, so a hidden button can still
                // hold text.
                if (nativeAd.getAdCallToAction() != null) {
                    button.setText(nativeAd.getAdCallToAction());
                }
                if (nativeAd.getSponsoredTranslation() != null) {
                    textView4.setText(nativeAd.getSponsoredTranslation());
                }
                ArrayList<View> arrayList = new ArrayList<>();
                arrayList.add(textView);
                arrayList.add(button);
                // Only the title and the button are clickable. The arguments go in this order:
                // content root, main media, icon.
                nativeAd.registerViewForInteraction(linearLayout, mediaView2, mediaView, arrayList);
                // Made visible only after registerViewForInteraction, so the unit appears already
                // wired for clicks.
                linearLayout.setVisibility(View.VISIBLE);
                // Clearing first means a repeated load replaces the ad instead of stacking a
                // second one.
                activity.binding.adContainer.removeAllViews();
                // The whole inflated layout is added, carrying the options view with it.
                activity.binding.adContainer.addView(inflate);
            }
        });
    }

    /**
     * A failed load adds nothing, so adContainer keeps whatever it held.
     */
    public void onError(Ad ad, AdError adError) {
    }

    /**
     * Impressions are not tracked here.
     */
    public void onLoggingImpression(Ad ad) {
    }

    /**
     * The view is attached without waiting for media.
     */
    public void onMediaDownloaded(Ad ad) {
    }
}
