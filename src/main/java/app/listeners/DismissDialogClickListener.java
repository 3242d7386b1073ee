/*
 * Click handler that plays the tap sound, using the status activity only as the sound's context,
 * and then dismisses the dialog it was built with.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.StatusActivity;
import app.util.AppUtils;

public final class DismissDialogClickListener implements View.OnClickListener {
  public final StatusActivity activity;

  public final Dialog dialog;

  public DismissDialogClickListener(StatusActivity activity,
      Dialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(final View view) {
    AppUtils.playSound(activity.activity, R.raw.tap_sound);
    dialog.dismiss();
  }
}
