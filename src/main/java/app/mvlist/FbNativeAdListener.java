/*
 * Receives the load result of one Facebook native ad that MvListFragment requested for a reserved
 * adItems slot. The slot and the ad are fixed at construction, and a loaded ad is handed to
 * populateFacebookAd. Every other callback is empty, so a failed load leaves the slot unchanged.
 */
package app.mvlist;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

public class FbNativeAdListener implements NativeAdListener {
    public final MvListFragment mvListFragment;
    public final Integer finalPosition;
    public final NativeAd nativeAd;

    public FbNativeAdListener(MvListFragment mvListFragment, Integer finalPosition, NativeAd nativeAd) {
        this.mvListFragment = mvListFragment;
        this.finalPosition = finalPosition;
        this.nativeAd = nativeAd;
    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        try {
            // Fills the slot only while its index is in range and the entry is still null, so a
            // slot already replaced is not overwritten; any exception is only printed.
            if (finalPosition != -1 && finalPosition < mvListFragment.adItems.size() &&
                    mvListFragment.adItems.get(finalPosition) == null) {
                MvListFragment.populateFacebookAd(mvListFragment, nativeAd, finalPosition);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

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
