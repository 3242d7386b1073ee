/*
 * Shows a Facebook Audience Network native ad in MusicListActivity's ad container once the ad
 * loads. onAdLoaded moves to the UI thread and inflates a fresh layout. It fills that layout from
 * the ad, registers the views for interaction and swaps the new view into the container. The
 * error, click, impression and media callbacks do nothing, so a failed load leaves the container
 * unchanged.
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
import com.jalvomex.storymaker.activity.MusicListActivity;

import java.util.ArrayList;

public class FacebookNativeListener implements NativeAdListener {
    public final MusicListActivity activity;
    public final NativeAd nativeAd;

    public FacebookNativeListener(MusicListActivity activity, NativeAd nativeAd) {
        this.activity = activity;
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
        // Inflation and every view change are posted to the UI thread, which Android requires for
        // touching views.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Inflated without a parent, so the container supplies default layout params when
                // the view is added.
                NativeAdLayout newAdView = (NativeAdLayout) activity.activity.getLayoutInflater().inflate(R.layout.fb_native_ad_layout_image_70, (ViewGroup) null);

                // Detaches any views previously bound to this ad before binding it to the new
                // layout.
                nativeAd.unregisterView();
                // This container is the one passed to registerViewForInteraction and made visible
                // at the end.
                LinearLayout adChoicesContainer = newAdView.findViewById(R.id.native_ad_unit);
                LinearLayout adChoicesView = newAdView.findViewById(R.id.ad_choices_container);
                // The AdChoices control is placed at index 0 of the cleared ad_choices_container,
                // so repeated loads do not stack copies.
                AdOptionsView adOptionsView = new AdOptionsView(activity.activity, nativeAd, newAdView.findViewById(R.id.native_ad_container));
                adChoicesView.removeAllViews();
                adChoicesView.addView(adOptionsView, 0);
                MediaView nativeAdIcon = newAdView.findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = newAdView.findViewById(R.id.native_ad_title);
                MediaView nativeAdMedia = newAdView.findViewById(R.id.native_ad_media);
                TextView nativeAdSocialContext = newAdView.findViewById(R.id.native_ad_social_context);
                TextView nativeAdBody = newAdView.findViewById(R.id.native_ad_body);
                TextView sponsoredLabel = newAdView.findViewById(R.id.native_ad_sponsored_label);
                Button nativeAdCallToAction = newAdView.findViewById(R.id.native_ad_call_to_action);
                // Each text field is set only when the ad supplies a value; otherwise the layout's
                // own text stays.
                if (nativeAd.getAdvertiserName() != null) {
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
                if (nativeAd.hasCallToAction()) {
                    nativeAdCallToAction.setVisibility(View.VISIBLE);
                } else {
                    nativeAdCallToAction.setVisibility(View.INVISIBLE);
                }
                if (nativeAd.getAdCallToAction() != null) {
                    nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                }
                if (nativeAd.getSponsoredTranslation() != null) {
                    sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
                }
                // Only the title and the call-to-action button are passed as clickable views.
                ArrayList<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);
                // Binds the ad to the unit container, with the media view for the main creative
                // and the icon view for the advertiser icon.
                nativeAd.registerViewForInteraction(adChoicesContainer, nativeAdMedia, nativeAdIcon, clickableViews);
                adChoicesContainer.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Clearing first means the container holds only the newest ad view after each
                // load.
                activity.activityBinding.adContainer.removeAllViews();
                activity.activityBinding.adContainer.addView(newAdView);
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
