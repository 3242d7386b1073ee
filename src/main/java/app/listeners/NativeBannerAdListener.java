/*
 * When the native ad loads, this code moves to the UI thread and inflates one of two layouts,
 * chosen by position. It fills that layout's text fields and call-to-action button from nativeAd,
 * registers the layout for interaction, and makes it the only child of the activity's adContainer.
 * Errors, clicks, impressions and media downloads are ignored, so a failed load leaves the
 * container unchanged.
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
import com.jalvomex.storymaker.activity.CollectionActivity;

import java.util.ArrayList;

public class NativeBannerAdListener implements NativeAdListener {
	public final CollectionActivity activity;
	public final NativeAd nativeAd;
	/**
	 * Used only as a threshold for the layout: 1280 picks the image_70 layout, and 1281 picks
	 * image_100.
	 */
	public final int position;

	public NativeBannerAdListener(CollectionActivity activity, int i, NativeAd nativeAd) {
		this.activity = activity;
		this.position = i;
		this.nativeAd = nativeAd;
	}

	@Override
	public void onAdClicked(Ad ad) {
	}

	@Override
	public void onAdLoaded(Ad ad) {
		// Inflating and attaching views must happen on the main thread, and the ad callback may
		// arrive on another one.
		this.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				LayoutInflater layoutInflater;
				int layoutId;
				if (NativeBannerAdListener.this.position > 1280) {
					layoutInflater = NativeBannerAdListener.this.activity.hostActivity.getLayoutInflater();
					layoutId = R.layout.fb_native_ad_layout_image_100;
				} else {
					layoutInflater = NativeBannerAdListener.this.activity.hostActivity.getLayoutInflater();
					layoutId = R.layout.fb_native_ad_layout_image_70;
				}


				// The root is cast to NativeAdLayout, so a layout whose root is another type fails
				// here with a ClassCastException.
				FrameLayout nativeAdLayout = (NativeAdLayout) layoutInflater.inflate(layoutId, null);
				// Detaches nativeAd from any views it was registered on before, so it is
				// registered only on the views set up below.
				NativeBannerAdListener.this.nativeAd.unregisterView();
				LinearLayout linearLayout = (LinearLayout) nativeAdLayout.findViewById(R.id.native_ad_unit);
				LinearLayout linearLayout2 = (LinearLayout) nativeAdLayout.findViewById(R.id.ad_choices_container);
				AdOptionsView adOptionsView = new AdOptionsView(NativeBannerAdListener.this.activity.hostActivity, NativeBannerAdListener.this.nativeAd, (NativeAdLayout) nativeAdLayout.findViewById(R.id.native_ad_container));
				// The options container is cleared before the AdOptionsView goes in at index 0, so
				// only one ever shows.
				linearLayout2.removeAllViews();
				linearLayout2.addView(adOptionsView, 0);
				MediaView mediaView = (MediaView) nativeAdLayout.findViewById(R.id.native_ad_icon);
				TextView textView = (TextView) nativeAdLayout.findViewById(R.id.native_ad_title);
				MediaView mediaView2 = (MediaView) nativeAdLayout.findViewById(R.id.native_ad_media);
				TextView textView2 = (TextView) nativeAdLayout.findViewById(R.id.native_ad_social_context);
				TextView textView3 = (TextView) nativeAdLayout.findViewById(R.id.native_ad_body);
				TextView textView4 = (TextView) nativeAdLayout.findViewById(R.id.native_ad_sponsored_label);
				Button button = (Button) nativeAdLayout.findViewById(R.id.native_ad_call_to_action);

				// Each field is set only when nativeAd supplies it; otherwise the view keeps the
				// text from the inflated layout.
				if (NativeBannerAdListener.this.nativeAd.getAdvertiserName() != null) {
					textView.setText(NativeBannerAdListener.this.nativeAd.getAdvertiserName());
				}

				if (NativeBannerAdListener.this.nativeAd.getAdBodyText() != null) {
					textView3.setText(NativeBannerAdListener.this.nativeAd.getAdBodyText());
				}

				if (NativeBannerAdListener.this.nativeAd.getAdSocialContext() != null) {
					textView2.setText(NativeBannerAdListener.this.nativeAd.getAdSocialContext());
				}

				// INVISIBLE keeps the button's space in the layout when there is no call to
				// action, unlike GONE.
				button.setVisibility(NativeBannerAdListener.this.nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
				if (NativeBannerAdListener.this.nativeAd.getAdCallToAction() != null) {
					button.setText(NativeBannerAdListener.this.nativeAd.getAdCallToAction());
				}

				if (NativeBannerAdListener.this.nativeAd.getSponsoredTranslation() != null) {
					textView4.setText(NativeBannerAdListener.this.nativeAd.getSponsoredTranslation());
				}

				// Only the title and the button react to clicks; the body, social context and
				// sponsored label do not.
				ArrayList<View> arrayList = new ArrayList<>();
				arrayList.add(textView);
				arrayList.add(button);
				// linearLayout is the ad view, mediaView2 is the main media and mediaView is the
				// icon.
				NativeBannerAdListener.this.nativeAd.registerViewForInteraction(linearLayout, mediaView2, mediaView, arrayList);
				linearLayout.setVisibility(View.VISIBLE);
				// Clearing first means each load leaves exactly this one ad layout in adContainer.
				NativeBannerAdListener.this.activity.binding.adContainer.removeAllViews();
				NativeBannerAdListener.this.activity.binding.adContainer.addView(nativeAdLayout);
			}
		});
	}

	@Override
	public void onError(Ad ad, AdError adError) {
	}

	@Override
	public void onLoggingImpression(Ad ad) {
	}

	@Override
	public void onMediaDownloaded(Ad ad) {
	}
}
