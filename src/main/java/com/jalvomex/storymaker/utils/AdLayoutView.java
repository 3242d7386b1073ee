package com.jalvomex.storymaker.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.jalvomex.storymaker.R;

import app.util.AppConstants;
import d.k.b.e.a.x.k;

/**
 * A Google native ad template. setTemplateType inflates the template layout into this view; the
 * layout holds a UnifiedNativeAdView ad_view with the ad_headline, ad_body, ad_call_to_action and
 * ad_app_icon views that setNativeAd fills.
 */
public class AdLayoutView extends FrameLayout {
    private AppConstants styles;

    public AdLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTemplateType(int layoutRes) {
        // Calling again replaces the template instead of stacking a second one.
        removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutRes, this, true);
    }

    /**
     * AppConstants declares no style, so the template keeps the look of its layout.
     */
    public void setStyles(AppConstants styles) {
        this.styles = styles;
    }

    public void setNativeAd(k nativeAd) {
        // setTemplateType must have run first: before a template is inflated, ad_view is not found
        // here.
        UnifiedNativeAdView adView = findViewById(R.id.ad_view);
        TextView headline = adView.findViewById(R.id.ad_headline);
        TextView body = adView.findViewById(R.id.ad_body);
        Button callToAction = adView.findViewById(R.id.ad_call_to_action);
        ImageView icon = adView.findViewById(R.id.ad_app_icon);
        // Each asset view is registered with the ad view before it receives the ad.
        adView.setHeadlineView(headline);
        adView.setBodyView(body);
        adView.setCallToActionView(callToAction);
        adView.setIconView(icon);
        headline.setText(nativeAd.e());
        body.setText(nativeAd.c());
        callToAction.setText(nativeAd.d());
        // When f() returns null, the icon is hidden instead of keeping a previous ad's image.
        if (nativeAd.f() == null) {
            icon.setVisibility(GONE);
        } else {
            icon.setImageDrawable(nativeAd.f().a());
            icon.setVisibility(VISIBLE);
        }
        // This comes last, after every asset view is registered and filled.
        adView.setNativeAd(nativeAd);
    }
}
