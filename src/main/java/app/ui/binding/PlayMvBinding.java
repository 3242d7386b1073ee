/*
 * Binds the activity_play_mv layout into typed fields. inflate looks up seventeen views in a fixed
 * order and throws with the resource name of the first one missing. Otherwise it passes them to
 * the constructor, which assigns by position. getRoot returns the top LinearLayout for the caller
 * to attach to a window.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.PlayerView;
import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.utils.AdLayoutView;

/**
 * Holds view references for the MV template preview screen (activity_play_mv): a PlayerView, three
 * images, an ad layout and two plain views.
 */
public final class PlayMvBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView cardVideo;

  @NonNull
  public final AdLayoutView customadView;

  @NonNull
  public final ImageView imgPlayVideo;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPremium;

  @NonNull
  public final ConstraintLayout layoutPreview;

  @NonNull
  public final Button llCreate;

  @NonNull
  public final LinearLayout lladzone;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Filled from the view with id rladzone, which inflate passes in the bannerLayout position.
   */
  @NonNull
  public final RelativeLayout bannerLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final PlayerView videoPlayView;

  /**
   * Holds the view with id line.
   */
  @NonNull
  public final View topDivider;

  @NonNull
  public final View viewAll;

  /**
   * Arguments are matched by position. Three LinearLayouts sit in a row (leftLayout,
   * lladzone and bottomContainer), and the last two arguments are both Views.
   */
  public PlayMvBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardVideo,
      @NonNull AdLayoutView customadView,
      @NonNull ImageView imgPlayVideo,
      @NonNull ImageView ivBack,
      @NonNull ImageView ivPremium,
      @NonNull ConstraintLayout layoutPreview,
      @NonNull Button llCreate,
      @NonNull LinearLayout leftLayout,
      @NonNull LinearLayout lladzone,
      @NonNull LinearLayout bottomContainer,
      @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout bannerLayout,
      @NonNull Toolbar toolbar,
      @NonNull TextView tvTitle,
      @NonNull PlayerView videoPlayView,
      @NonNull View line,
      @NonNull View viewAll) {
    this.rootView = rootView;
    this.cardVideo = cardVideo;
    this.customadView = customadView;
    this.imgPlayVideo = imgPlayVideo;
    this.ivBack = ivBack;
    this.ivPremium = ivPremium;
    this.layoutPreview = layoutPreview;
    this.llCreate = llCreate;
    // lladzone is the second of the three LinearLayouts.
    this.lladzone = lladzone;
    this.progressBar = progressBar;
    this.bannerLayout = bannerLayout;
    this.tvTitle = tvTitle;
    this.videoPlayView = videoPlayView;
    // topDivider comes from line and viewAll from the last argument, so swapping the last two
    // arguments swaps them.
    this.topDivider = line;
    this.viewAll = viewAll;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates activity_play_mv without a parent. The first missing view is reported by its id name.
   */
  @NonNull
  public static PlayMvBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated detached, with a null parent and not attached, so the caller must add getRoot() to
    // a window or parent.
    View root = inflater.inflate(R.layout.activity_play_mv, null, false);
    // Each lookup writes this before searching, so a break leaves it holding the id of the view
    // that was just found to be null.
    int id;
    // The block's last statement returns, so reaching the throw below always means some lookup
    // failed.
    missingId: {
      CardView cardVideo = root.findViewById(id = R.id.cardVideo);
      if (cardVideo == null) break missingId;
      AdLayoutView customadView = root.findViewById(id = R.id.customadView);
      if (customadView == null) break missingId;
      ImageView imgPlayVideo = root.findViewById(id = R.id.imgPlayVideo);
      if (imgPlayVideo == null) break missingId;
      ImageView ivBack = root.findViewById(id = R.id.ivBack);
      if (ivBack == null) break missingId;
      ImageView ivPremium = root.findViewById(id = R.id.ivPremium);
      if (ivPremium == null) break missingId;
      ConstraintLayout layoutPreview = root.findViewById(id = R.id.layoutPreview);
      if (layoutPreview == null) break missingId;
      Button llCreate = root.findViewById(id = R.id.llCreate);
      if (llCreate == null) break missingId;
      // The llLeft, llBottom and toolbar lookups must also succeed for inflate to return, because
      // each is checked like the stored views.
      LinearLayout llLeft = root.findViewById(id = R.id.llLeft);
      if (llLeft == null) break missingId;
      LinearLayout lladzone = root.findViewById(id = R.id.lladzone);
      if (lladzone == null) break missingId;
      LinearLayout llBottom = root.findViewById(id = R.id.llBottom);
      if (llBottom == null) break missingId;
      ProgressBar progressBar = root.findViewById(id = R.id.progressBar);
      if (progressBar == null) break missingId;
      RelativeLayout rladzone = root.findViewById(id = R.id.rladzone);
      if (rladzone == null) break missingId;
      Toolbar toolbar = root.findViewById(id = R.id.toolbar);
      if (toolbar == null) break missingId;
      TextView tvTitle = root.findViewById(id = R.id.tvTitle);
      if (tvTitle == null) break missingId;
      PlayerView videoPlayView = root.findViewById(id = R.id.videoPlayView);
      if (videoPlayView == null) break missingId;
      View line = root.findViewById(id = R.id.line);
      if (line == null) break missingId;
      View viewAll = root.findViewById(id = R.id.viewAll);
      if (viewAll == null) break missingId;
      // The root is cast to LinearLayout, so a layout whose top element is another type throws
      // ClassCastException here. The argument order must match the constructor: for example,
      // llLeft, lladzone and llBottom must stay in that order to keep lladzone in its field.
      return new PlayMvBinding((LinearLayout) root, cardVideo, customadView, imgPlayVideo, ivBack, ivPremium,
          layoutPreview, llCreate, llLeft, lladzone, llBottom, progressBar, rladzone, toolbar, tvTitle,
          videoPlayView, line, viewAll);
    }
    // getResourceName turns the saved int id into its package:type/entry form. A missing
    // cardVideo, for example, is reported by that entry name.
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
