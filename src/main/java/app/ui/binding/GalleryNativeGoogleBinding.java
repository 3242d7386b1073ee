/*
 * Inflates item_gallery_native_google, checks for cvLoadingAd and then cv_video_thumb, and returns
 * a binding that holds only the root RelativeLayout. The first missing ID, in that order, throws a
 * NullPointerException with its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.jalvomex.storymaker.R;

/**
 * Helper class for managing views from: item_gallery_native_google
 */
public final class GalleryNativeGoogleBinding {
  public final RelativeLayout rootLayout;

  /**
   * Stores rootLayout as given; the constructor itself checks nothing for null.
   */
  public GalleryNativeGoogleBinding(RelativeLayout rootLayout, CardView loadingAdCard, CardView videoThumbCard,
      RelativeLayout containerLayout) {
    this.rootLayout = rootLayout;
  }

  public static GalleryNativeGoogleBinding inflate(LayoutInflater layoutInflater) {
    View view = layoutInflater.inflate(R.layout.item_gallery_native_google, null, false);
    CardView cardView = view.findViewById(R.id.cvLoadingAd);
    if (cardView != null) {
      CardView cardView2 = view.findViewById(R.id.cv_video_thumb);
      if (cardView2 != null) {
        RelativeLayout relativeLayout = (RelativeLayout) view;
        // The root is passed both as rootLayout and as containerLayout.
        return new GalleryNativeGoogleBinding(relativeLayout, cardView, cardView2, relativeLayout);
      }
      String resourceName = view.getResources().getResourceName(R.id.cv_video_thumb);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
    // cvLoadingAd is missing, so cv_video_thumb is never looked up.
    String resourceName = view.getResources().getResourceName(R.id.cvLoadingAd);
    throw new NullPointerException("Missing required view with ID: " + resourceName);
  }
}
