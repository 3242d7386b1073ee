package app.listeners;

import android.view.View;

import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.InstaSquareVideoActivity;

import app.util.AppUtils;

/**
 * Back button on the Insta square screen: tap sound, then the screen's own back handling, which
 * only shakes while a square copy is being made.
 */
public final class InstaSquareBackClickListener implements View.OnClickListener {
    public final InstaSquareVideoActivity activity;

    public InstaSquareBackClickListener(InstaSquareVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The sound plays first, so the tap is heard even when the back handling refuses to leave.
        AppUtils.playSound(activity.activity, R.raw.tap_sound);
        // onBackPressed gives this button the same path as the system back key.
        activity.onBackPressed();
    }
}
