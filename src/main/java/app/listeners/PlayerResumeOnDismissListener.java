/*
 * Dismiss listener that calls playPausePlayer(true) on the rate activity whenever its dialog
 * closes, whether by dismiss(), Back or an outside tap.
 */
package app.listeners;

import android.content.DialogInterface;

import com.jalvomex.storymaker.activity.RateActivity;

public final class PlayerResumeOnDismissListener implements DialogInterface.OnDismissListener {
  public final RateActivity activity;

  public PlayerResumeOnDismissListener(final RateActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onDismiss(final DialogInterface dialogInterface) {
    activity.playPausePlayer(true);
  }
}
