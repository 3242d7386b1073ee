/*
 * Collects the views of the play-my-video screen into one holder, so the screen's code reaches
 * each view through a field instead of a lookup. There is no inflate or bind step: whoever
 * inflates the layout must find every view and pass it in through the constructor, which only
 * copies the references.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.google.android.exoplayer2.ui.PlayerView;
import com.jalvomex.storymaker.utils.AdLayoutView;

/**
 * Holds the views of activity_play_my_video, including the ExoPlayer PlayerView and the AdLayoutView.
 * Fields are final, set once, and never null-checked here.
 */
public final class ActivityPlayMyVideoBinding {
  public final AdLayoutView nativeTemplate;

  public final View viewMain;

  public final LinearLayout adZone;

  public final ImageView ibDeleteItem;

  public final ProgressBar progressBarExoplayer;

  public final ImageView ivPlayVideo;

  public final PlayerView exoMyVideo;

  public final LinearLayout root;

  public final ImageView ibShareItem;

  public final ImageView ibBack;

  public final View separator;

  /**
   * Arguments are positional and their order differs from the field order. Four share the
   * ImageView type and three the LinearLayout type, so passing ibBack where ibShareItem belongs
   * still compiles and wires the wrong button.
   */
  public ActivityPlayMyVideoBinding(LinearLayout root, LinearLayout adZone, PlayerView exoMyVideo,
                        ImageView ibBack, ImageView ibDeleteItem, ImageView ibShareItem,
                        ImageView ivPlayVideo, AdLayoutView nativeTemplate, ProgressBar progressBarExoplayer,
                        LinearLayout rlNewItemLayout, View separator, View viewMain) {
    this.nativeTemplate = nativeTemplate;
    this.viewMain = viewMain;
    this.adZone = adZone;
    this.ibDeleteItem = ibDeleteItem;
    this.progressBarExoplayer = progressBarExoplayer;
    this.ivPlayVideo = ivPlayVideo;
    this.exoMyVideo = exoMyVideo;
    this.root = root;
    this.ibShareItem = ibShareItem;
    this.ibBack = ibBack;
    this.separator = separator;
  }
}
