/*
 * On tap, plays the tap sound, closes the home activity's exit dialog, brings the home screen to
 * the front, finishes every activity in the task affinity and then ends the process.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.HomeActivity;
import app.util.AppUtils;

public final class ExitAppClickListener implements View.OnClickListener {
  public final HomeActivity activity;

  public ExitAppClickListener(
      HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(final View view) {
    AppUtils.playSound(activity.activity, R.raw.tap_sound);
    activity.exitDialog.dismiss();
    Intent intent = new Intent(Intent.ACTION_MAIN);
    intent.addCategory(Intent.CATEGORY_HOME);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    activity.startActivity(intent);
    activity.finishAffinity();
    // Runs last because it terminates the process, so nothing after it executes.
    System.exit(0);
  }
}
