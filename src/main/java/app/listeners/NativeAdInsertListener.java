package app.listeners;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.jalvomex.storymaker.activity.TemplateAllActivity;

/**
 * Fills the null slot reserved at position in TemplateAllActivity.items with the loaded Facebook
 * native ad; a failed load removes the slot.
 */
public class NativeAdInsertListener implements NativeAdListener {
    public final TemplateAllActivity activity;
    public final Integer position;
    public final NativeAd nativeAd;

    /**
     * A position of -1 is never filled by a load.
     */
    public NativeAdInsertListener(TemplateAllActivity activity, Integer position, NativeAd nativeAd) {
        this.activity = activity;
        this.position = position;
        this.nativeAd = nativeAd;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Only an in-range slot that is still empty is filled.
        if (position != -1 && position < activity.items.size() && activity.items.get(position) == null) {
            // This uses set, not add: the slot already exists, so the other items keep their
            // positions.
            activity.items.set(position, nativeAd);
            // Only the changed row is rebound.
            activity.adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        activity.removeItem(position);
    }

    /**
     * Clicks, impressions and media downloads need no handling here.
     */
    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }
}
