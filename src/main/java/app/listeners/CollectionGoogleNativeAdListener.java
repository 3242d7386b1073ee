/*
 * Takes a loaded native ad, keeps it on the activity and binds it into the collection screen's
 * template view.
 */
package app.listeners;

import app.util.AppConstants;

import com.jalvomex.storymaker.activity.CollectionActivity;

/**
 * Stores the loaded native ad on CollectionActivity and shows it in nativeTemplate, styled with a
 * fresh AppConstants.
 */
public final class CollectionGoogleNativeAdListener implements d.k.b.e.a.x.k.a_2 {

    public final CollectionActivity collectionActivity;

    public CollectionGoogleNativeAdListener(final CollectionActivity collectionActivity) {
        this.collectionActivity = collectionActivity;
    }

    @Override
    public final void h(final d.k.b.e.a.x.k unifiedNativeAd) {
        // The ad is stored on the activity before binding, and setNativeAd reads it back from
        // there, so the activity's field and the view get the same ad.
        collectionActivity.nativeAd = unifiedNativeAd;
        final AppConstants appConstants = new AppConstants();
        collectionActivity.binding.nativeTemplate.setStyles(appConstants);
        collectionActivity.binding.nativeTemplate.setNativeAd(collectionActivity.nativeAd);
    }
}
