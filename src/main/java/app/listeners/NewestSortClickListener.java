/*
 * Sort-option handler for the all-templates screen. It plays the tap sound, closes the sort
 * dialog, records "newest" in mSortBy and then calls scrollToTop.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.TemplateAllActivity;
import app.util.AppUtils;

public final class NewestSortClickListener implements View.OnClickListener {
  public final TemplateAllActivity activity;

  public final Dialog dialog;

  public NewestSortClickListener(TemplateAllActivity activity,
      Dialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(final View view) {
    AppUtils.playSound(activity.activity, R.raw.tap_sound);
    dialog.dismiss();
    // The sort key is set before scrollToTop, so that call runs with the new value already in
    // place.
    activity.mSortBy = "newest";
    activity.scrollToTop();
  }
}
