/*
 * On click, plays the tap sound with the status activity's activity field as context, then runs
 * its normal back handling, acting like the system back key.
 */
package app.listeners;

import android.view.View;

import app.util.AppUtils;
import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.StatusActivity;

public final class StatusBackListener implements View.OnClickListener {
    public final StatusActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AppUtils.playSound(activity.activity, R.raw.tap_sound);
        activity.onBackPressed();
    }

    public StatusBackListener(StatusActivity statusActivity) {
        this.activity = statusActivity;
    }
}
