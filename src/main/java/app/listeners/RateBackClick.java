/*
 * Back button handler on RateActivity. It plays the tap sound, then calls the activity's
 * onBackPressed, so the click goes through the same method as the system back key.
 */
package app.listeners;

import android.view.View;

import app.util.AppUtils;

import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.RateActivity;

public final class RateBackClick implements View.OnClickListener {

    public final RateActivity rateActivity;

    public RateBackClick(final RateActivity rateActivity) {

        this.rateActivity = rateActivity;
    }

    @Override
    public final void onClick(final View view) {
        AppUtils.playSound(this.rateActivity.activity, R.raw.tap_sound);
        this.rateActivity.onBackPressed();
    }
}
