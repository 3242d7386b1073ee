/*
 * Holds views that the caller supplies: a PlayerView, a progress bar, a title TextView, a row of
 * icon ImageViews, a bottom bar, an overlay, two dividers, a card and an ad view. Nothing is
 * looked up or null-checked, and each field takes its argument as is. With twenty-four positional
 * arguments, many of them sharing a type, the call site alone keeps each field bound to the
 * intended view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.PlayerView;
import com.jalvomex.storymaker.utils.AdLayoutView;

public final class PlayerScreenBinding {
  public final AdLayoutView adView;

  public final ConstraintLayout contentLayout;

  public final CardView cardView;

  public final ImageView iconBack;

  public final ImageView iconDelete;

  public final ImageView iconEdit;

  public final ImageView iconFavorite;

  public final ImageView iconMore;

  public final ImageView iconPlay;

  public final ImageView iconSave;

  public final ImageView iconShare;

  public final PlayerView playerView;

  public final ProgressBar progressBar;

  public final RelativeLayout rootLayout;

  public final View bottomDivider;

  public final LinearLayout bottomBar;

  public final View divider;

  public final RelativeLayout overlayLayout;

  public final TextView titleText;

  /**
   * The eight ImageView arguments come as iconPlay and iconShare, then, after cardView and
   * playerView, iconBack, iconEdit, iconDelete, iconSave, iconMore and iconFavorite. The compiler
   * cannot catch a swap among them.
   */
  public PlayerScreenBinding(RelativeLayout rootLayout, LinearLayout bottomBar,
                             ConstraintLayout contentLayout, ImageView iconPlay, ImageView iconShare,
                             CardView cardView, PlayerView playerView, ImageView iconBack,
                             ImageView iconEdit, ImageView iconDelete, ImageView iconSave,
                             ImageView iconMore, ImageView iconFavorite,
                             RelativeLayout overlayLayout, LinearLayout reserved1,
                             LinearLayout reserved2, LinearLayout reserved3,
                             RelativeLayout reserved4, AdLayoutView adView, ProgressBar progressBar,
                             View divider, Toolbar toolbar, TextView titleText,
                             View bottomDivider) {
    this.bottomBar = bottomBar;
    this.adView = adView;
    this.contentLayout = contentLayout;
    this.cardView = cardView;
    this.iconBack = iconBack;
    this.iconDelete = iconDelete;
    this.iconEdit = iconEdit;
    this.iconFavorite = iconFavorite;
    this.iconMore = iconMore;
    this.iconPlay = iconPlay;
    this.iconSave = iconSave;
    this.iconShare = iconShare;
    this.playerView = playerView;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    // divider is argument 21 and bottomDivider the last, argument 24; both are plain View.
    this.divider = divider;
    // overlayLayout is argument 14, a RelativeLayout like rootLayout, which is argument 1.
    this.overlayLayout = overlayLayout;
    this.titleText = titleText;
    this.bottomDivider = bottomDivider;
  }
}
