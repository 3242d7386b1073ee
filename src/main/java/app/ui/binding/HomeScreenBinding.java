/*
 * Groups views that the caller supplies under a ConstraintLayout root: an ad view, a player view,
 * a RecyclerView, a progress bar, header, banner and footer layouts, text and divider views, and
 * two nested bindings. There is no inflate method, so nothing here looks up IDs or checks for
 * null. Each field is simply whatever the matching argument was, which makes argument order the
 * only thing tying a field to the right view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.jalvomex.storymaker.utils.AdLayoutView;

public final class HomeScreenBinding {
  public final AdLayoutView adView;

  public final Button actionButton;

  public final CardView cardView;

  public final ConstraintLayout contentLayout;

  public final FrameLayout emptyFrame;

  public final FrameLayout frameLayout;

  public final ImageView imageBack;

  public final ImageView imageIcon;

  public final PlayerView playerView;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public final ConstraintLayout rootLayout;

  public final RelativeLayout bannerLayout;

  public final RelativeLayout footerLayout;

  public final RelativeLayout headerLayout;

  /**
   * A nested SimpleLayoutBinding rather than a view; its own views are reached through it.
   */
  public final SimpleLayoutBinding footerSection;

  /**
   * A nested ProgressItemBinding. It is paired with headerLayout by name only; the constructor
   * does not link the two.
   */
  public final ProgressItemBinding headerSection;

  public final LinearLayout buttonLayout;

  public final LinearLayout listLayout;

  public final TextView subtitleText;

  public final TextView titleText;

  public final View dividerBottom;

  public final View dividerTop;

  /**
   * Arguments are positional and many share a type. imageBack, imageIcon, iconThird and iconFourth
   * are all ImageView, and headerLayout, bannerLayout, footerLayout and emptyLayout are
   * RelativeLayouts at positions 9, 11, 13 and 20. A swapped argument therefore compiles and
   * silently binds the wrong view.
   */
  public HomeScreenBinding(ConstraintLayout rootLayout, AdLayoutView adView,
                           Button actionButton, ConstraintLayout contentLayout, CardView cardView,
                           FrameLayout frameLayout, ImageView imageBack, ImageView imageIcon,
                           RelativeLayout headerLayout, ImageView iconThird,
                           RelativeLayout bannerLayout, LinearLayout listLayout,
                           RelativeLayout footerLayout, LinearLayout buttonLayout,
                           LinearLayout reserved, ProgressItemBinding headerSection,
                           SimpleLayoutBinding footerSection, ProgressBar progressBar,
                           FrameLayout emptyFrame, RelativeLayout emptyLayout,
                           RecyclerView recyclerView, Toolbar toolbar, TextView titleText,
                           TextView subtitleText, View dividerTop, View dividerBottom,
                           PlayerView playerView, ImageView iconFourth) {
    this.adView = adView;
    this.actionButton = actionButton;
    this.cardView = cardView;
    this.contentLayout = contentLayout;
    this.emptyFrame = emptyFrame;
    this.frameLayout = frameLayout;
    this.imageBack = imageBack;
    this.imageIcon = imageIcon;
    this.playerView = playerView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    // rootLayout is the first argument and contentLayout the fourth; both are ConstraintLayout but
    // are held as separate references.
    this.rootLayout = rootLayout;
    this.bannerLayout = bannerLayout;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.footerSection = footerSection;
    this.headerSection = headerSection;
    this.buttonLayout = buttonLayout;
    this.listLayout = listLayout;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    // dividerTop and dividerBottom arrive as arguments 25 and 26, the reverse of their assignment
    // order here; both are plain View.
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
  }
}
