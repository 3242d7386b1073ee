/*
 * Inflates item_gallery_native_fb, requires cvLoadingAd and then cv_video_thumb, and wraps those
 * two cards together with the root. A missing ID throws a NullPointerException naming the first
 * absent one in that order.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.jalvomex.storymaker.R;

/**
 * Helper class for managing views from: item_gallery_native_fb
 */
public final class GalleryNativeFbBinding {
  public final CardView loadingAdCard;

  public final RelativeLayout rootLayout;

  public final CardView videoThumbCard;

  /**
   * inflate passes the root here as well, so after inflate, contentLayout and rootLayout are the
   * same object, and a change made through one shows through the other.
   */
  public final RelativeLayout contentLayout;

  public GalleryNativeFbBinding(RelativeLayout rootLayout, CardView loadingAdCard,
      CardView videoThumbCard, RelativeLayout contentLayout) {
    this.loadingAdCard = loadingAdCard;
    this.rootLayout = rootLayout;
    this.videoThumbCard = videoThumbCard;
    this.contentLayout = contentLayout;
  }

  public static GalleryNativeFbBinding inflate(LayoutInflater layoutInflater) {
    View view = layoutInflater.inflate(R.layout.item_gallery_native_fb, null, false);
    CardView cvLoadingAd = view.findViewById(R.id.cvLoadingAd);
    if (cvLoadingAd != null) {
      CardView cvVideoThumb = view.findViewById(R.id.cv_video_thumb);
      if (cvVideoThumb != null) {
        // The cast assumes the layout's root element is a RelativeLayout; any other type throws
        // ClassCastException after both lookups have passed.
        RelativeLayout rlContentFacebookAd = (RelativeLayout) view;
        return new GalleryNativeFbBinding(rlContentFacebookAd, cvLoadingAd, cvVideoThumb, rlContentFacebookAd);
      }
      String resourceName = view.getResources().getResourceName(R.id.cv_video_thumb);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
    // Reached when cvLoadingAd is absent; cv_video_thumb is never looked up in that case.
    String resourceName = view.getResources().getResourceName(R.id.cvLoadingAd);
    throw new NullPointerException("Missing required view with ID: " + resourceName);
  }
}
