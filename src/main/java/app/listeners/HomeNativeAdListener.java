/*
 * Fills HomeActivity's googleNativeAdView, a Google Mobile Ads UnifiedNativeAdView, from the
 * d.k.b.e.a.x.k object delivered to h. The object is first stored in secondaryAdView, and each
 * asset view is then looked up by id and registered. Next, each optional value is copied into its
 * view or that view is hidden. Last, the object is attached with setNativeAd. Every step after the
 * first reads activity.secondaryAdView, so the assignment must come first.
 */
package app.listeners;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.HomeActivity;

public final class HomeNativeAdListener implements d.k.b.e.a.x.k.a_2 {
    public final HomeActivity activity;

    public HomeNativeAdListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void h(d.k.b.e.a.x.k nativeAd) {
        // Stored on the activity before use; a later call to h overwrites it, and the view is then
        // filled again from the new object.
        activity.secondaryAdView = nativeAd;
        // Registering each child view here is what lets getMediaView, getHeadlineView and the
        // other getters below return it; without these setters those getters would have nothing to
        // return.
        activity.googleNativeAdView.setMediaView((MediaView) activity.googleNativeAdView.findViewById(R.id.ad_media));

        // Set other ad assets.
        activity.googleNativeAdView.setHeadlineView(activity.googleNativeAdView.findViewById(R.id.ad_headline));
        activity.googleNativeAdView.setBodyView(activity.googleNativeAdView.findViewById(R.id.ad_body));
        activity.googleNativeAdView.setCallToActionView(activity.googleNativeAdView.findViewById(R.id.ad_call_to_action));
        activity.googleNativeAdView.setIconView(activity.googleNativeAdView.findViewById(R.id.ad_app_icon));
        activity.googleNativeAdView.setPriceView(activity.googleNativeAdView.findViewById(R.id.ad_price));
        activity.googleNativeAdView.setStarRatingView(activity.googleNativeAdView.findViewById(R.id.ad_stars));
        activity.googleNativeAdView.setStoreView(activity.googleNativeAdView.findViewById(R.id.ad_store));
        activity.googleNativeAdView.setAdvertiserView(activity.googleNativeAdView.findViewById(R.id.ad_advertiser));

        // The headline is guaranteed to be in every NativeAd.
        ((TextView) activity.googleNativeAdView.getHeadlineView()).setText(activity.secondaryAdView.e());

        // These assets aren't guaranteed to be in every NativeAd, so it's important to
        // check before trying to display them.
        if (activity.secondaryAdView.c() == null) {
            // A null c() hides the body with GONE, so it takes no layout space. The VISIBLE in the
            // other branch restores a view that an earlier object may have hidden.
            activity.googleNativeAdView.getBodyView().setVisibility(View.GONE);
        } else {
            activity.googleNativeAdView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) activity.googleNativeAdView.getBodyView()).setText(activity.secondaryAdView.c());
        }

        // Same null check for d(), whose text goes onto the call-to-action Button.
        if (activity.secondaryAdView.d() == null) {
            activity.googleNativeAdView.getCallToActionView().setVisibility(View.GONE);
        } else {
            activity.googleNativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) activity.googleNativeAdView.getCallToActionView()).setText(activity.secondaryAdView.d());
        }

        // When f() is present, the Drawable from its a() becomes the icon image before the view is
        // shown.
        if (activity.secondaryAdView.f() == null) {
            activity.googleNativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) activity.googleNativeAdView.getIconView()).setImageDrawable(activity.secondaryAdView.f().a());
            activity.googleNativeAdView.getIconView().setVisibility(View.VISIBLE);
        }

        // i() fills the price text, and a null value hides the price view.
        if (activity.secondaryAdView.i() == null) {
            activity.googleNativeAdView.getPriceView().setVisibility(View.GONE);
        } else {
            activity.googleNativeAdView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) activity.googleNativeAdView.getPriceView()).setText(activity.secondaryAdView.i());
        }

        // k() fills the store text, and a null value hides the store view.
        if (activity.secondaryAdView.k() == null) {
            activity.googleNativeAdView.getStoreView().setVisibility(View.GONE);
        } else {
            activity.googleNativeAdView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) activity.googleNativeAdView.getStoreView()).setText(activity.secondaryAdView.k());
        }

        // j() is read with floatValue() for the RatingBar. Checking it for null first avoids
        // calling floatValue on null, which would throw NullPointerException.
        if (activity.secondaryAdView.j() == null) {
            activity.googleNativeAdView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) activity.googleNativeAdView.getStarRatingView()).setRating(activity.secondaryAdView.j().floatValue());
            activity.googleNativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // b() fills the advertiser text, and a null value hides the advertiser view.
        if (activity.secondaryAdView.b() == null) {
            activity.googleNativeAdView.getAdvertiserView().setVisibility(View.GONE);
        } else {
            ((TextView) activity.googleNativeAdView.getAdvertiserView()).setText(activity.secondaryAdView.b());
            activity.googleNativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        activity.googleNativeAdView.setNativeAd(activity.secondaryAdView);
    }
}
