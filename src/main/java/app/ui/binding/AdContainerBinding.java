/*
 * Inflates the item_native_ad_list layout and checks that seventeen IDs are present before
 * returning a binding. inflate looks each view up in a fixed order, with every null check nested
 * inside the one before it. The first missing ID therefore ends the walk with a
 * NullPointerException that names it. When every lookup succeeds, the root view, cast to
 * LinearLayout, becomes rootLayout, the only reference the binding holds. The constructor does no
 * lookups or checks of its own, so code that calls it directly skips the layout walk.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.utils.RoundedCornerImageView;

/**
 * Helper class for managing views from: item_native_ad_list
 */
public final class AdContainerBinding {
  /**
   * Set by inflate to the inflated root itself, so it is never null when the binding comes from
   * inflate.
   */
  public final LinearLayout rootLayout;

  /**
   * The argument order mirrors the call in inflate, which passes the root twice: first as
   * rootLayout and again as contentLayout. No argument is checked for null here.
   */
  public AdContainerBinding(LinearLayout rootLayout, TextView adAdvertiser, TextView adBody,
                            Button adCallToAction, TextView adHeadline, RoundedCornerImageView adIcon,
                            MediaView adMedia, TextView adPrice, RatingBar adStars,
                            TextView adStore, UnifiedNativeAdView adView,
                            CardView reserved, LinearLayout llbottom, LinearLayout contentLayout,
                            LinearLayout llprice, RelativeLayout profile, RelativeLayout rlNoadView,
                            RelativeLayout rladView, RelativeLayout rladtext) {
    this.rootLayout = rootLayout;
  }

  /**
   * Returns a binding for a fresh, unattached item_native_ad_list tree or throws; it never returns
   * null. Example: if ad_price and rladtext are both absent, the walk stops at ad_price, the
   * seventh lookup, and the message names ad_price without ever reaching rladtext.
   */
  public static AdContainerBinding inflate(LayoutInflater layoutInflater) {
    // A null parent with attachToRoot false leaves the tree detached, and the root's layout
    // attributes get no parent to build LayoutParams from, so whoever adds rootLayout to a
    // container supplies them.
    View view = layoutInflater.inflate(R.layout.item_native_ad_list, null, false);
    TextView adAdvertiser = view.findViewById(R.id.ad_advertiser);
    // Each check guards the next lookup. The throw for an ID sits just after the closing brace of
    // its block, so the error branches appear in reverse lookup order at the bottom of the method.
    if (adAdvertiser != null) {
      TextView adBody = view.findViewById(R.id.ad_body);
      if (adBody != null) {
        Button adCallToAction = view.findViewById(R.id.ad_call_to_action);
        if (adCallToAction != null) {
          TextView adHeadline = view.findViewById(R.id.ad_headline);
          if (adHeadline != null) {
            RoundedCornerImageView adIcon = view.findViewById(R.id.ad_icon);
            if (adIcon != null) {
              MediaView adMedia = view.findViewById(R.id.ad_media);
              if (adMedia != null) {
                TextView adPrice = view.findViewById(R.id.ad_price);
                if (adPrice != null) {
                  RatingBar adStars = view.findViewById(R.id.ad_stars);
                  if (adStars != null) {
                    TextView adStore = view.findViewById(R.id.ad_store);
                    if (adStore != null) {
                      UnifiedNativeAdView adView = view.findViewById(R.id.ad_view);
                      if (adView != null) {
                        // The view at cv_video_thumb is read into videoThumbCard and passed in the
                        // constructor slot named reserved.
                        CardView videoThumbCard = view.findViewById(R.id.cv_video_thumb);
                        if (videoThumbCard != null) {
                          LinearLayout llbottom = view.findViewById(R.id.llbottom);
                          if (llbottom != null) {
                            // The cast assumes the layout's root element is a LinearLayout; any
                            // other root fails here with ClassCastException rather than with the
                            // missing-view message. It runs only after the first twelve lookups,
                            // through llbottom, have succeeded.
                            LinearLayout rootLayout = (LinearLayout) view;
                            LinearLayout llprice = view.findViewById(R.id.llprice);
                            if (llprice != null) {
                              RelativeLayout profile = view.findViewById(R.id.profile);
                              if (profile != null) {
                                RelativeLayout rlNoadView = view.findViewById(R.id.rlNoadView);
                                if (rlNoadView != null) {
                                  RelativeLayout rladView = view.findViewById(R.id.rladView);
                                  if (rladView != null) {
                                    RelativeLayout rladtext = view.findViewById(R.id.rladtext);
                                    if (rladtext != null) {
                                      // Reached only when all seventeen lookups found a view.
                                      return new AdContainerBinding(rootLayout, adAdvertiser, adBody, adCallToAction, adHeadline, adIcon, adMedia, adPrice, adStars, adStore, adView, videoThumbCard, llbottom, rootLayout, llprice, profile, rlNoadView, rladView, rladtext);
                                    }
                                    // getResourceName turns the numeric ID into its full
                                    // package:id/entry name, so the message points at the exact ID
                                    // that the layout lacks.
                                    String resourceName = view.getResources().getResourceName(R.id.rladtext);
                                    throw new NullPointerException("Missing required view with ID: " + resourceName);
                                  }
                                  String resourceName = view.getResources().getResourceName(R.id.rladView);
                                  throw new NullPointerException("Missing required view with ID: " + resourceName);
                                }
                                String resourceName = view.getResources().getResourceName(R.id.rlNoadView);
                                throw new NullPointerException("Missing required view with ID: " + resourceName);
                              }
                              String resourceName = view.getResources().getResourceName(R.id.profile);
                              throw new NullPointerException("Missing required view with ID: " + resourceName);
                            }
                            String resourceName = view.getResources().getResourceName(R.id.llprice);
                            throw new NullPointerException("Missing required view with ID: " + resourceName);
                          }
                          String resourceName = view.getResources().getResourceName(R.id.llbottom);
                          throw new NullPointerException("Missing required view with ID: " + resourceName);
                        }
                        String resourceName = view.getResources().getResourceName(R.id.cv_video_thumb);
                        throw new NullPointerException("Missing required view with ID: " + resourceName);
                      }
                      String resourceName = view.getResources().getResourceName(R.id.ad_view);
                      throw new NullPointerException("Missing required view with ID: " + resourceName);
                    }
                    String resourceName = view.getResources().getResourceName(R.id.ad_store);
                    throw new NullPointerException("Missing required view with ID: " + resourceName);
                  }
                  String resourceName = view.getResources().getResourceName(R.id.ad_stars);
                  throw new NullPointerException("Missing required view with ID: " + resourceName);
                }
                String resourceName = view.getResources().getResourceName(R.id.ad_price);
                throw new NullPointerException("Missing required view with ID: " + resourceName);
              }
              String resourceName = view.getResources().getResourceName(R.id.ad_media);
              throw new NullPointerException("Missing required view with ID: " + resourceName);
            }
            String resourceName = view.getResources().getResourceName(R.id.ad_icon);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
          }
          String resourceName = view.getResources().getResourceName(R.id.ad_headline);
          throw new NullPointerException("Missing required view with ID: " + resourceName);
        }
        String resourceName = view.getResources().getResourceName(R.id.ad_call_to_action);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
      }
      String resourceName = view.getResources().getResourceName(R.id.ad_body);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
    // Reached when the very first lookup, ad_advertiser, fails; no other view is looked up in that
    // case.
    String resourceName = view.getResources().getResourceName(R.id.ad_advertiser);
    throw new NullPointerException("Missing required view with ID: " + resourceName);
  }
}
