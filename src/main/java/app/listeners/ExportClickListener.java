/*
 * Export button handler for the feedback activity. It either copies an already written file to the
 * gallery or starts a new export, and passes "export" as the tag in both cases.
 */
package app.listeners;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.FeedBackActivity;
import app.util.AppUtils;

import java.io.File;

public final class ExportClickListener implements View.OnClickListener {
  public final FeedBackActivity activity;

  public ExportClickListener(FeedBackActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(final View view) {
    AppUtils.playSound(activity.activity, R.raw.tap_sound);
    // When an export has already finished, a tap only plays the tow_side_move_2 animation on
    // the progress overlay.
    if (!activity.isExported) {
      // The file is reused only if its path is non-empty, it still exists on disk and flagChanges
      // is false. For example, a path to a deleted file, or flagChanges raised after a reward,
      // sends the tap to startVideoExport instead.
      if (!activity.exportedFilePath.equals("")
          && new File(activity.exportedFilePath).exists()
          && !activity.flagChanges) {
        activity.copyOutputToGallery(activity.exportedFilePath, "export");
      } else {
        activity.startVideoExport("export");
      }
    } else {
      Animation animAlpha =
          AnimationUtils.loadAnimation(activity.activity, R.anim.tow_side_move_2);
      activity.binding.progressLayout.animatedView.startAnimation(animAlpha);
    }
  }
}
