/*
 * Listens to a Facebook NativeAd for the feedback screen. When the ad loads, it inflates a fresh
 * ad layout, fills its title, body, social text, sponsored label and call-to-action button from
 * the ad, registers the unit for clicks and puts it in nativeAdContainer. All view work runs in
 * one posted Runnable, so the steps happen in a fixed order: unregister, build, fill, register,
 * show, attach. The activity and the ad are fixed at construction and read by every callback.
 */
package app.listeners;

import android.util.Log;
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
import com.jalvomex.storymaker.activity.FeedBackActivity;

import java.util.ArrayList;

/**
 * Fills the feedback screen's native ad slot once the ad has loaded; clicks, impressions and media
 * downloads are ignored.
 */
public class FeedBackFacebookNativeAdListener implements NativeAdListener {
    /**
     * Its activity field is the Context for inflation and for AdOptionsView, and its binding holds
     * the target container.
     */
    public final FeedBackActivity activity;
    /**
     * The ad this listener was built for; onAdLoaded ignores its Ad argument and reads every field
     * from this one.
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

    public FeedBackFacebookNativeAdListener(FeedBackActivity feedBackActivity, NativeAd nativeAd) {
        this.activity = feedBackActivity;
        this.nativeAd = nativeAd;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.e("onAdLoaded", "fb");
        // View work is posted to the UI thread; runOnUiThread runs it at once when the callback is
        // already there.
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Inflated with no parent, so the root's layout_ attributes are not applied; it is
                // attached to nativeAdContainer at the end.
                FrameLayout nativeAdLayout = (NativeAdLayout) FeedBackFacebookNativeAdListener.this.activity.activity.getLayoutInflater().inflate(R.layout.fb_native_ad_layout_50, null);
                // Releases views registered earlier for this ad before the new layout is
                // registered below.
                FeedBackFacebookNativeAdListener.this.nativeAd.unregisterView();
                // native_ad_unit is the root handed to registerViewForInteraction and the view
                // made visible at the end.
                RelativeLayout relativeLayout = (RelativeLayout) nativeAdLayout.findViewById(R.id.native_ad_unit);
                LinearLayout linearLayout = (LinearLayout) nativeAdLayout.findViewById(R.id.ad_choices_container);
                // The third argument is looked up inside the new layout and cast to
                // NativeAdLayout, so fb_native_ad_layout_50 must declare native_ad_container with
                // that type or the cast throws.
                AdOptionsView adOptionsView = new AdOptionsView(FeedBackFacebookNativeAdListener.this.activity.activity, FeedBackFacebookNativeAdListener.this.nativeAd, (NativeAdLayout) nativeAdLayout.findViewById(R.id.native_ad_container));
                // Cleared first so the choices container holds exactly one AdOptionsView.
                linearLayout.removeAllViews();
                linearLayout.addView(adOptionsView, 0);
                // Each cast assumes the layout's ids have these widget types. A wrong type throws
                // ClassCastException, and a missing id leaves null, which fails on first use.
                MediaView mediaView = (MediaView) nativeAdLayout.findViewById(R.id.native_ad_icon);
                TextView textView = (TextView) nativeAdLayout.findViewById(R.id.native_ad_title);
                // native_ad_media is passed as the media view and native_ad_icon as the icon view
                // when the ad is registered below.
                MediaView mediaView2 = (MediaView) nativeAdLayout.findViewById(R.id.native_ad_media);
                TextView textView2 = (TextView) nativeAdLayout.findViewById(R.id.native_ad_social_context);
                TextView textView3 = (TextView) nativeAdLayout.findViewById(R.id.native_ad_body);
                TextView textView4 = (TextView) nativeAdLayout.findViewById(R.id.native_ad_sponsored_label);
                Button button = (Button) nativeAdLayout.findViewById(R.id.native_ad_call_to_action);
                // Each text field is set only when the ad supplies it; a null keeps the layout's
                // own text.
                if (FeedBackFacebookNativeAdListener.this.nativeAd.getAdvertiserName() != null) {
                    // The title view shows the advertiser name.
                    textView.setText(FeedBackFacebookNativeAdListener.this.nativeAd.getAdvertiserName());
                }
                if (FeedBackFacebookNativeAdListener.this.nativeAd.getAdBodyText() != null) {
                    textView3.setText(FeedBackFacebookNativeAdListener.this.nativeAd.getAdBodyText());
                }
                if (FeedBackFacebookNativeAdListener.this.nativeAd.getAdSocialContext() != null) {
                    textView2.setText(FeedBackFacebookNativeAdListener.this.nativeAd.getAdSocialContext());
                }
                // INVISIBLE rather than GONE keeps the button's space when there is no call to
                // action.
                button.setVisibility(FeedBackFacebookNativeAdListener.this.nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                // The text is set even when hasCallToAction is false, so an invisible button can
                // still carry text.
                if (FeedBackFacebookNativeAdListener.this.nativeAd.getAdCallToAction() != null) {
                    button.setText(FeedBackFacebookNativeAdListener.this.nativeAd.getAdCallToAction());
                }
                if (FeedBackFacebookNativeAdListener.this.nativeAd.getSponsoredTranslation() != null) {
                    textView4.setText(FeedBackFacebookNativeAdListener.this.nativeAd.getSponsoredTranslation());
                }
                // Only the title and the button are passed as clickable views; body, social and
                // sponsored text are not.
                ArrayList<View> arrayList = new ArrayList<>();
                arrayList.add(textView);
                arrayList.add(button);
                // Binds the ad to relativeLayout, with mediaView2 as the media view and mediaView
                // as the icon. A later load repeats this on a new layout after unregisterView.
                FeedBackFacebookNativeAdListener.this.nativeAd.registerViewForInteraction(relativeLayout, mediaView2, mediaView, arrayList);
                // The unit is shown only after its content and click handling are in place.
                relativeLayout.setVisibility(View.VISIBLE);
                // Any earlier ad layout is removed, so the container shows one ad at a time.
                FeedBackFacebookNativeAdListener.this.activity.binding.nativeAdContainer.removeAllViews();
                // Example: a second load replaces the first layout instead of stacking below it.
                FeedBackFacebookNativeAdListener.this.activity.binding.nativeAdContainer.addView(nativeAdLayout);
            }
        });
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Errors are only logged; the container keeps whatever it showed before.
        Log.e("NAtiveAd>>>", adError.getErrorMessage());
        Log.e("FbonError", "remove");
    }
}
