/*
 * Fills the play screen's native ad layout when callback h delivers an ad. The ad is stored as
 * playNativeAd, each asset view in googleNativeAdView is found by id and registered, each asset is
 * copied in, and the ad is attached last. The layout must match the casts: TextViews for headline,
 * body, price, store and advertiser, a Button for the call to action, an ImageView for the icon
 * and a RatingBar for the stars.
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
import com.jalvomex.storymaker.activity.PlayMvVideoActivity;

public final class NativeAdPopulator implements d.k.b.e.a.x.k.a_2 {
  public final PlayMvVideoActivity activity;

  public NativeAdPopulator(
      PlayMvVideoActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void h(final d.k.b.e.a.x.k nativeAd) {
    activity.playNativeAd = nativeAd;
    UnifiedNativeAdView uAdView = activity.googleNativeAdView;
    uAdView.setMediaView((MediaView) uAdView.findViewById(R.id.ad_media));
    uAdView.setHeadlineView(uAdView.findViewById(R.id.ad_headline));
    uAdView.setBodyView(uAdView.findViewById(R.id.ad_body));
    uAdView.setCallToActionView(
        uAdView.findViewById(R.id.ad_call_to_action));
    uAdView.setIconView(uAdView.findViewById(R.id.ad_app_icon));
    uAdView.setPriceView(uAdView.findViewById(R.id.ad_price));
    uAdView.setStarRatingView(uAdView.findViewById(R.id.ad_stars));
    uAdView.setStoreView(uAdView.findViewById(R.id.ad_store));
    uAdView.setAdvertiserView(
        uAdView.findViewById(R.id.ad_advertiser));

    ((TextView) uAdView.getHeadlineView())
        .setText(activity.playNativeAd.e());

    // Each optional asset follows one rule. A null value hides its view with GONE; otherwise the
    // view is made VISIBLE and filled.
    if (activity.playNativeAd.c() == null) {
      uAdView.getBodyView().setVisibility(View.GONE);
    } else {
      uAdView.getBodyView().setVisibility(View.VISIBLE);
      ((TextView) uAdView.getBodyView())
          .setText(activity.playNativeAd.c());
    }

    if (activity.playNativeAd.d() == null) {
      uAdView.getCallToActionView().setVisibility(View.GONE);
    } else {
      uAdView.getCallToActionView().setVisibility(View.VISIBLE);
      ((Button) uAdView.getCallToActionView())
          .setText(activity.playNativeAd.d());
    }

    // The icon image is the drawable returned by f().a().
    if (activity.playNativeAd.f() == null) {
      uAdView.getIconView().setVisibility(View.GONE);
    } else {
      ((ImageView) uAdView.getIconView())
          .setImageDrawable(
              activity.playNativeAd.f().a());
      uAdView.getIconView().setVisibility(View.VISIBLE);
    }

    if (activity.playNativeAd.i() == null) {
      uAdView.getPriceView().setVisibility(View.GONE);
    } else {
      uAdView.getPriceView().setVisibility(View.VISIBLE);
      ((TextView) uAdView.getPriceView())
          .setText(activity.playNativeAd.i());
    }

    if (activity.playNativeAd.k() == null) {
      uAdView.getStoreView().setVisibility(View.GONE);
    } else {
      uAdView.getStoreView().setVisibility(View.VISIBLE);
      ((TextView) uAdView.getStoreView())
          .setText(activity.playNativeAd.k());
    }
    // The value from j() is converted with floatValue, so 4.5 becomes a 4.5f rating.
    if (activity.playNativeAd.j() == null) {
      uAdView.getStarRatingView().setVisibility(View.GONE);
    } else {
      ((RatingBar) uAdView.getStarRatingView())
          .setRating(
              activity.playNativeAd.j().floatValue());
      uAdView.getStarRatingView().setVisibility(View.VISIBLE);
    }

    if (activity.playNativeAd.b() == null) {
      uAdView.getAdvertiserView().setVisibility(View.GONE);
    } else {
      ((TextView) uAdView.getAdvertiserView())
          .setText(activity.playNativeAd.b());
      uAdView.getAdvertiserView().setVisibility(View.VISIBLE);
    }

    // The ad is attached only after every asset view is registered and filled.
    uAdView.setNativeAd(activity.playNativeAd);
  }
}
