/*
 * Sends the liked-videos list back to its first item with a smooth scroll when the attached view
 * is clicked, after the tap sound.
 */
package app.listeners;

import android.view.View;

import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.LikedVideosActivity;
import app.util.AppUtils;

public final class LikedVideosScrollTopClickListener implements View.OnClickListener {
  /**
   * Supplies both the sound context and the list, and is set once by the constructor.
   */
  public final LikedVideosActivity activity;

  public LikedVideosScrollTopClickListener(
      LikedVideosActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(final View view) {
    AppUtils.playSound(activity.activity, R.raw.tap_sound);
    // b.recyclerView.smoothScrollToPosition is always called with 0, whichever view was clicked. The tap sound plays first.
    activity.b
        .recyclerView
        .smoothScrollToPosition(0);
  }
}
