/*
 * Puts a loaded native ad into a reserved slot in CollectionActivity's list. The constructor
 * stores the activity, the target position and the ad. onAdLoaded moves its work to the UI thread,
 * where the list and its adapter are changed. The other callbacks do nothing.
 */
package app.listeners;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.jalvomex.storymaker.activity.CollectionActivity;

public class CollectionNativeAdListener implements NativeAdListener {
    public final CollectionActivity activity;
    public final Integer position;
    public final NativeAd nativeAd;

    public CollectionNativeAdListener(CollectionActivity activity, Integer position, NativeAd nativeAd) {
        this.activity = activity;
        this.position = position;
        this.nativeAd = nativeAd;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        activity.runOnUiThread(() -> {
            try {
                // The slot is filled only when position is not -1, lies inside the list and still
                // holds null. For example, position 4 in a 3-item list is skipped. Any exception
                // thrown here is swallowed.
                if (position != -1 && position<activity.arrayList.size()&&activity.arrayList.get(position)==null)
                {
                    // Replace the empty placeholder slot with the loaded ad.
                    activity.arrayList.set(position, nativeAd);
                    activity.adapter.notifyItemChanged(position);
                }
            } catch (Exception e) {
            }
        });
    }

    @Override public void onError(Ad ad, AdError adError) {}
    @Override public void onAdClicked(Ad ad) {}
    @Override public void onLoggingImpression(Ad ad) {}
    @Override public void onMediaDownloaded(Ad ad) {}
}
