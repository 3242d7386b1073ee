/*
 * Binds the activity_play4k layout into typed fields for the player screen. inflate looks up
 * twenty-two views in a fixed order and throws with the resource name of the first one that is
 * absent. If all are found, it passes them to the constructor, together with a NoInternetBinding
 * built from the llnointernet view. The constructor assigns by position, so several fields hold
 * views whose ids differ from the field names. getRoot hands back the top LinearLayout so the
 * caller can attach it to the window.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.utils.AdLayoutView;

/**
 * Holds view references for the 4K video player screen (activity_play4k) built around an ExoPlayer
 * PlayerView. llnointernet is a nested binding rather than a view.
 */
public final class ActivityPlay4kBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgPlayVideo;

  @NonNull
  public final ImageView imgback;

  @NonNull
  public final ImageView ivSave;

  /**
   * Filled from the eighth constructor argument, which inflate supplies from the view with id
   * ivShare. This field therefore refers to that view.
   */
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final View overlayView;

  @NonNull
  public final AspectRatioFrameLayout playerContainer;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final LinearLayout llShare;

  /**
   * Wraps the llnointernet view. NoInternetBinding.bind runs its own lookups on it, and those run
   * only after every view in inflate has been found.
   */
  @NonNull
  public final NoInternetBinding llnointernet;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final PlayerView videoPlayview;

  @NonNull
  public final View dividerView;

  /**
   * Maps by position. For example, coverImage becomes imgPlayVideo, thumbImage becomes imgback,
   * playButton becomes ivLike and iconImage becomes ivSave. This matches the order in which
   * inflate passes the views with those ids.
   */
  public ActivityPlay4kBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout titleLayout,
      @NonNull AdLayoutView adLayout,
      @NonNull ImageView coverImage,
      @NonNull ImageView thumbImage,
      @NonNull ImageView playButton,
      @NonNull ImageView iconImage,
      @NonNull ImageView closeButton,
      @NonNull ImageView shareImage,
      @NonNull View overlayView,
      @NonNull AspectRatioFrameLayout playerContainer,
      @NonNull LinearLayout topLayout,
      @NonNull LinearLayout thumbLayout,
      @NonNull LinearLayout controlsLayout,
      @NonNull LinearLayout bottomLayout,
      @NonNull LinearLayout layMainParent,
      @NonNull NoInternetBinding noCatText,
      @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout toolbarLayout,
      @NonNull TextView captionView,
      @NonNull TextView titleView,
      @NonNull PlayerView playerView,
      @NonNull View dividerView) {
    this.rootView = rootView;
    this.imgPlayVideo = coverImage;
    this.imgback = thumbImage;
    this.ivLike = playButton;
    this.ivSave = iconImage;
    this.closeButton = closeButton;
    this.overlayView = overlayView;
    this.playerContainer = playerContainer;
    this.llSave = controlsLayout;
    this.llShare = bottomLayout;
    // llnointernet is filled from the noCatText argument.
    this.llnointernet = noCatText;
    this.progressBar = progressBar;
    // titleView is the second TextView argument, coming after captionView (tvSave).
    this.tvSave = captionView;
    this.titleView = titleView;
    this.videoPlayview = playerView;
    this.dividerView = dividerView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates activity_play4k without a parent. The first missing view is reported by its id name.
   */
  @NonNull
  public static ActivityPlay4kBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated detached, with a null parent and not attached, so the caller must add getRoot() to
    // a window or parent.
    View root = inflater.inflate(R.layout.activity_play4k, null, false);
    // Holds the id being looked up. Each call writes it before searching, so when a check breaks
    // out of the block, it names exactly the view that came back null.
    int id;
    // The labeled block ends in a return, so the only way past it is a break from a failed check.
    // The throw below therefore runs only when a view is missing.
    missingId: {
      RelativeLayout rlAdZone = root.findViewById(id = R.id.rlAdZone);
      if (rlAdZone == null) break missingId;
      AdLayoutView customadView = root.findViewById(id = R.id.customadView);
      if (customadView == null) break missingId;
      ImageView imgPlayVideo = root.findViewById(id = R.id.imgPlayVideo);
      if (imgPlayVideo == null) break missingId;
      ImageView imgback = root.findViewById(id = R.id.imgback);
      if (imgback == null) break missingId;
      ImageView ivLike = root.findViewById(id = R.id.ivLike);
      if (ivLike == null) break missingId;
      ImageView ivSave = root.findViewById(id = R.id.ivSave);
      if (ivSave == null) break missingId;
      ImageView ivShare = root.findViewById(id = R.id.ivShare);
      if (ivShare == null) break missingId;
      ImageView ivThumb = root.findViewById(id = R.id.ivThumb);
      if (ivThumb == null) break missingId;
      View overlay = root.findViewById(id = R.id.overlay);
      if (overlay == null) break missingId;
      AspectRatioFrameLayout playerContainer = root.findViewById(id = R.id.playerContainer);
      if (playerContainer == null) break missingId;
      LinearLayout llTop = root.findViewById(id = R.id.llTop);
      if (llTop == null) break missingId;
      LinearLayout llThumb = root.findViewById(id = R.id.llThumb);
      if (llThumb == null) break missingId;
      LinearLayout llSave = root.findViewById(id = R.id.llSave);
      if (llSave == null) break missingId;
      LinearLayout llShare = root.findViewById(id = R.id.llShare);
      if (llShare == null) break missingId;
      LinearLayout layMainParent = root.findViewById(id = R.id.layMainParent);
      if (layMainParent == null) break missingId;
      View llnointernet = root.findViewById(id = R.id.llnointernet);
      if (llnointernet == null) break missingId;
      ProgressBar progressBar = root.findViewById(id = R.id.progressBar);
      if (progressBar == null) break missingId;
      RelativeLayout rlToolbar = root.findViewById(id = R.id.rlToolbar);
      if (rlToolbar == null) break missingId;
      TextView tvSave = root.findViewById(id = R.id.tvSave);
      if (tvSave == null) break missingId;
      TextView tvTitle = root.findViewById(id = R.id.tvTitle);
      if (tvTitle == null) break missingId;
      PlayerView videoPlayview = root.findViewById(id = R.id.videoPlayview);
      if (videoPlayview == null) break missingId;
      View separator = root.findViewById(id = R.id.separator);
      if (separator == null) break missingId;
      // The root is cast to LinearLayout here. A layout whose top element is another type fails
      // with ClassCastException even when every child was found.
      return new ActivityPlay4kBinding((LinearLayout) root, rlAdZone, customadView, imgPlayVideo, imgback, ivLike,
          ivSave, ivShare, ivThumb, overlay, playerContainer, llTop, llThumb, llSave, llShare, layMainParent,
          NoInternetBinding.bind(llnointernet), progressBar, rlToolbar, tvSave, tvTitle, videoPlayview, separator);
    }
    // getResourceName turns the int id into its package:type/entry form. A missing imgback, for
    // example, is reported by that entry name rather than as a bare number.
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
