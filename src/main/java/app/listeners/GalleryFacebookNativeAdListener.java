/*
 * Turns a loaded Facebook NativeAd into a view on the gallery screen. After the load, one posted
 * Runnable inflates a new fb_native_ad_layout_50, clears the ad's old view registration, copies
 * the advertiser name, body, social context, sponsored label and call-to-action into it, registers
 * the ad unit for clicks and then replaces nativeAdContainer's contents. The activity and the ad
 * are set once at construction and read by every callback. Clicks, impressions and media downloads
 * do nothing.
 */
package app.listeners;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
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
import com.jalvomex.storymaker.activity.GalleryActivity;

import java.util.ArrayList;

/**
 * Shows a loaded native ad in the gallery screen's nativeAdContainer; the other callbacks do
 * nothing.
 */
public class GalleryFacebookNativeAdListener implements NativeAdListener {
    /**
     * Its activity field gives the Context for inflation and for AdOptionsView, and its binding
     * holds nativeAdContainer.
     */
    public final GalleryActivity activity;
    /**
     * The ad this listener was created for; onAdLoaded ignores its Ad argument and reads this
     * field instead.
     */
    public final NativeAd nativeAd;

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    public GalleryFacebookNativeAdListener(GalleryActivity exportActivity, NativeAd nativeAd) {
        this.activity = exportActivity;
        this.nativeAd = nativeAd;
    }

    /**
     * Load errors are ignored, leaving nativeAdContainer as it was.
     */
    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // View changes are posted to the UI thread; if already on it, runOnUiThread runs them
        // immediately.
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Inflated without a parent, so layout_ attributes on the root are ignored until
                // it joins nativeAdContainer.
                FrameLayout nativeAdLayout = (NativeAdLayout) GalleryFacebookNativeAdListener.this.activity.activity.getLayoutInflater().inflate(R.layout.fb_native_ad_layout_50, null);
                // Views registered earlier for this ad are released before the fresh layout is
                // registered.
                GalleryFacebookNativeAdListener.this.nativeAd.unregisterView();
                // native_ad_unit is the root registered for interaction and the view revealed once
                // filling is done.
                RelativeLayout relativeLayout = (RelativeLayout) nativeAdLayout.findViewById(R.id.native_ad_unit);
                LinearLayout linearLayout = (LinearLayout) nativeAdLayout.findViewById(R.id.ad_choices_container);
                // The native_ad_container lookup is cast to NativeAdLayout, so the layout must
                // declare that id with that type or this line throws.
                AdOptionsView adOptionsView = new AdOptionsView(GalleryFacebookNativeAdListener.this.activity.activity, GalleryFacebookNativeAdListener.this.nativeAd, (NativeAdLayout) nativeAdLayout.findViewById(R.id.native_ad_container));
                // Emptied first so only one AdOptionsView ends up in the choices container.
                linearLayout.removeAllViews();
                linearLayout.addView(adOptionsView, 0);
                // These casts rely on the layout's ids having these types. A wrong type throws
                // ClassCastException, and a missing id leaves null, which fails on first use.
                MediaView  mediaView = (MediaView) nativeAdLayout.findViewById(R.id.native_ad_icon);
                TextView textView = (TextView) nativeAdLayout.findViewById(R.id.native_ad_title);
                // native_ad_media becomes the media view and native_ad_icon the icon view when the
                // ad is registered below.
                MediaView mediaView2 = (MediaView) nativeAdLayout.findViewById(R.id.native_ad_media);
                TextView textView2 = (TextView) nativeAdLayout.findViewById(R.id.native_ad_social_context);
                TextView textView3 = (TextView) nativeAdLayout.findViewById(R.id.native_ad_body);
                TextView textView4 = (TextView) nativeAdLayout.findViewById(R.id.native_ad_sponsored_label);
                Button button = (Button) nativeAdLayout.findViewById(R.id.native_ad_call_to_action);
                // A null field is skipped and the layout's default text stays.
                if (GalleryFacebookNativeAdListener.this.nativeAd.getAdvertiserName() != null) {
                    // The title view shows the advertiser name.
                    textView.setText(GalleryFacebookNativeAdListener.this.nativeAd.getAdvertiserName());
                }
                if (GalleryFacebookNativeAdListener.this.nativeAd.getAdBodyText() != null) {
                    textView3.setText(GalleryFacebookNativeAdListener.this.nativeAd.getAdBodyText());
                }
                if (GalleryFacebookNativeAdListener.this.nativeAd.getAdSocialContext() != null) {
                    textView2.setText(GalleryFacebookNativeAdListener.this.nativeAd.getAdSocialContext());
                }
                // INVISIBLE rather than GONE keeps the button's space when there is no call to
                // action.
                button.setVisibility(GalleryFacebookNativeAdListener.this.nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                // The text is set whatever hasCallToAction returned, so a hidden button may still
                // hold text.
                if (GalleryFacebookNativeAdListener.this.nativeAd.getAdCallToAction() != null) {
                    button.setText(GalleryFacebookNativeAdListener.this.nativeAd.getAdCallToAction());
                }
                if (GalleryFacebookNativeAdListener.this.nativeAd.getSponsoredTranslation() != null) {
                    textView4.setText(GalleryFacebookNativeAdListener.this.nativeAd.getSponsoredTranslation());
                }
                // Title and button are the only clickable views handed to the ad; the other texts
                // stay inert.
                ArrayList<View> arrayList = new ArrayList<>();
                arrayList.add(textView);
                arrayList.add(button);
                // The arguments are the unit container, the media view, the icon view and the
                // clickable views. A later load undoes this with unregisterView before it binds a
                // new layout.
                GalleryFacebookNativeAdListener.this.nativeAd.registerViewForInteraction(relativeLayout, mediaView2, mediaView, arrayList);
                // Shown only once content and click registration are done.
                relativeLayout.setVisibility(View.VISIBLE);
                // Old content is cleared, so exactly one ad layout sits in the container.
                GalleryFacebookNativeAdListener.this.activity.binding.nativeAdContainer.removeAllViews();
                // Example: two loads in a row leave only the second layout in the container.
                GalleryFacebookNativeAdListener.this.activity.binding.nativeAdContainer.addView(nativeAdLayout);
            }
        });
    }
}
