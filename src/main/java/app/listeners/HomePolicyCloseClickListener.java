/*
 * Closes the policy dialog and records acceptance through AdUtils for the home screen.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.jalvomex.storymaker.activity.HomeActivity;
import app.util.AdUtils;

public class HomePolicyCloseClickListener implements View.OnClickListener {

  public final HomeActivity activity;

  public final Dialog dialog;

  public HomePolicyCloseClickListener(final HomeActivity activity,
      final Dialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(final View view) {
    // The policy is saved as accepted on every tap, after the dialog is dismissed.
    dialog.dismiss();
    // Saved with activity.activity as the Context. Pressing close counts as acceptance, with no
    // separate confirm step.
    AdUtils.savePolicyAccepted(activity.activity, true);
  }
}
