package app.story.core.activity;

import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.PlayFourKVideoActivity;

/**
 * Keeps the Google native ad of the 4K download dialog as bannerAd and fills googleNativeAdView
 * with it; startDownload adds that view to the dialog.
 */
public final class GmsNativeAdListener implements d.k.b.e.a.x.k.a_2 {
    public final PlayFourKVideoActivity activity;

    public GmsNativeAdListener(PlayFourKVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void h(d.k.b.e.a.x.k nativeAd) {
        // The activity keeps this reference, and each load replaces the previous one.
        activity.bannerAd = nativeAd;
        UnifiedNativeAdView adView = activity.googleNativeAdView;
        // These ids must exist in googleNativeAdView's layout and be TextViews. A missing id gives
        // null, and the casts below then fail at setText.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.e());
        ((TextView) adView.getBodyView()).setText(nativeAd.c());
        ((TextView) adView.getCallToActionView()).setText(nativeAd.d());
        // setNativeAd comes last, after the asset views are registered and filled, so the ad view
        // binds to them.
        adView.setNativeAd(nativeAd);
    }
}
