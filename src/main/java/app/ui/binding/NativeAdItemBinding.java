/*
 * Binds the native_ad_fb_list layout, which shows a com.facebook.ads native ad with MediaView and
 * NativeAdLayout views in a list. inflate looks up each view by id in turn and stops at the first
 * missing one, throwing with its resource name. The root itself also fills the linearLayout1
 * argument. The constructor stores the ad views by name, while the layout containers between
 * videoThumbCard and nativeAdBody are passed in as well.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.jalvomex.storymaker.R;

public final class NativeAdItemBinding {

  /**
   * The same object that inflate passes as linearLayout1.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout adChoicesContainer;

  @NonNull
  public final RelativeLayout adUnit;

  @NonNull
  public final CardView videoThumbCard;

  @NonNull
  public final TextView nativeAdBody;

  @NonNull
  public final Button nativeAdCallToAction;

  @NonNull
  public final NativeAdLayout nativeAdContainer;

  @NonNull
  public final MediaView nativeAdIcon;

  @NonNull
  public final MediaView nativeAdMedia;

  @NonNull
  public final TextView nativeAdSocialContext;

  @NonNull
  public final TextView nativeAdSponsoredLabel;

  @NonNull
  public final TextView nativeAdTitle;

  @NonNull
  public final LinearLayout nativeAdUnit;

  /**
   * nativeAdIcon and nativeAdMedia share the MediaView type, and nativeAdBody,
   * nativeAdSocialContext, nativeAdSponsoredLabel and nativeAdTitle share TextView. Swapping any
   * of these in a caller still compiles but crosses the fields.
   */
  public NativeAdItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adChoicesContainer, @NonNull RelativeLayout adUnit,
      @NonNull CardView videoThumbCard, @NonNull RelativeLayout llbottom,
      @NonNull LinearLayout llbottombutton, @NonNull LinearLayout linearLayout1,
      @NonNull RelativeLayout lltop, @NonNull TextView nativeAdBody,
      @NonNull Button nativeAdCallToAction, @NonNull NativeAdLayout nativeAdContainer,
      @NonNull MediaView nativeAdIcon, @NonNull MediaView nativeAdMedia,
      @NonNull TextView nativeAdSocialContext, @NonNull TextView nativeAdSponsoredLabel,
      @NonNull TextView nativeAdTitle, @NonNull LinearLayout nativeAdUnit) {
    this.rootView = rootView;
    this.adChoicesContainer = adChoicesContainer;
    this.adUnit = adUnit;
    this.videoThumbCard = videoThumbCard;
    this.nativeAdBody = nativeAdBody;
    this.nativeAdCallToAction = nativeAdCallToAction;
    this.nativeAdContainer = nativeAdContainer;
    this.nativeAdIcon = nativeAdIcon;
    this.nativeAdMedia = nativeAdMedia;
    this.nativeAdSocialContext = nativeAdSocialContext;
    this.nativeAdSponsoredLabel = nativeAdSponsoredLabel;
    this.nativeAdTitle = nativeAdTitle;
    this.nativeAdUnit = nativeAdUnit;
  }

  @NonNull
  public static NativeAdItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated detached, with a null parent and attachToRoot false, so the caller must attach
    // getRoot's tree (rootView) itself.
    View root = inflater.inflate(R.layout.native_ad_fb_list, null, false);
    // Written only on the failure path, right before each break. Java's definite-assignment rules
    // need this for the throw below, because every route out of the block either returns or has
    // set id.
    int id;
    // The block ends in a return, so the code after it runs only after a break from a failed
    // lookup.
    missingId: {
      LinearLayout adChoicesContainer = root.findViewById(R.id.ad_choices_container);
      if (adChoicesContainer == null) {
        id = R.id.ad_choices_container;
        break missingId;
      }
      RelativeLayout adUnit = root.findViewById(R.id.ad_unit);
      if (adUnit == null) {
        id = R.id.ad_unit;
        break missingId;
      }
      CardView videoThumbCard = root.findViewById(R.id.cv_video_thumb);
      if (videoThumbCard == null) {
        id = R.id.cv_video_thumb;
        break missingId;
      }
      RelativeLayout llbottom = root.findViewById(R.id.llbottom);
      if (llbottom == null) {
        id = R.id.llbottom;
        break missingId;
      }
      LinearLayout llbottombutton = root.findViewById(R.id.llbottombutton);
      if (llbottombutton == null) {
        id = R.id.llbottombutton;
        break missingId;
      }
      // No lookup happens here. The root itself serves as linearLayout1, so this step cannot fail,
      // but the cast requires the layout's top element to be a LinearLayout.
      LinearLayout linearLayout1 = (LinearLayout) root;
      RelativeLayout lltop = root.findViewById(R.id.lltop);
      if (lltop == null) {
        id = R.id.lltop;
        break missingId;
      }
      TextView nativeAdBody = root.findViewById(R.id.native_ad_body);
      if (nativeAdBody == null) {
        id = R.id.native_ad_body;
        break missingId;
      }
      Button nativeAdCallToAction = root.findViewById(R.id.native_ad_call_to_action);
      if (nativeAdCallToAction == null) {
        id = R.id.native_ad_call_to_action;
        break missingId;
      }
      NativeAdLayout nativeAdContainer = root.findViewById(R.id.native_ad_container);
      if (nativeAdContainer == null) {
        id = R.id.native_ad_container;
        break missingId;
      }
      MediaView nativeAdIcon = root.findViewById(R.id.native_ad_icon);
      if (nativeAdIcon == null) {
        id = R.id.native_ad_icon;
        break missingId;
      }
      MediaView nativeAdMedia = root.findViewById(R.id.native_ad_media);
      if (nativeAdMedia == null) {
        id = R.id.native_ad_media;
        break missingId;
      }
      TextView nativeAdSocialContext = root.findViewById(R.id.native_ad_social_context);
      if (nativeAdSocialContext == null) {
        id = R.id.native_ad_social_context;
        break missingId;
      }
      TextView nativeAdSponsoredLabel = root.findViewById(R.id.native_ad_sponsored_label);
      if (nativeAdSponsoredLabel == null) {
        id = R.id.native_ad_sponsored_label;
        break missingId;
      }
      TextView nativeAdTitle = root.findViewById(R.id.native_ad_title);
      if (nativeAdTitle == null) {
        id = R.id.native_ad_title;
        break missingId;
      }
      LinearLayout nativeAdUnit = root.findViewById(R.id.native_ad_unit);
      if (nativeAdUnit == null) {
        id = R.id.native_ad_unit;
        break missingId;
      }

      // The argument order must follow the constructor: llbottom, llbottombutton, linearLayout1
      // and lltop sit between videoThumbCard and nativeAdBody. The root is cast again for
      // rootView.
      return new NativeAdItemBinding((LinearLayout) root, adChoicesContainer, adUnit, videoThumbCard,
          llbottom, llbottombutton, linearLayout1, lltop, nativeAdBody, nativeAdCallToAction,
          nativeAdContainer, nativeAdIcon, nativeAdMedia, nativeAdSocialContext,
          nativeAdSponsoredLabel, nativeAdTitle, nativeAdUnit);
    }
    // Converts the int id into its package:type/entry name. If ad_unit were missing, for example,
    // the message would carry that entry name instead of a number.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
