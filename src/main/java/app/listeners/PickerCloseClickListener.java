/*
 * Close button handler for TextPickerActivity: plays the tap sound, then goes through
 * onBackPressed, so the activity's own back handling decides how it closes.
 */
package app.listeners;

import android.view.View;

import com.jalvomex.storymaker.R;
import app.util.AppUtils;

public final class PickerCloseClickListener implements View.OnClickListener {
    public final com.jalvomex.storymaker.activity.TextPickerActivity activity;

    public PickerCloseClickListener(com.jalvomex.storymaker.activity.TextPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.playSound(activity.activity, R.raw.tap_sound);
        activity.onBackPressed();
    }
}
