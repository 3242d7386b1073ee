/*
 * Routes a click on its view to the music list's back handling, with a tap sound first. The
 * clicked view itself carries no data.
 */
package app.listeners;

import android.view.View;

import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.MusicListActivity;
import app.util.AppUtils;

public final class MusicListBackClickListener implements View.OnClickListener {
    public final MusicListActivity activity;

    public MusicListBackClickListener(MusicListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // activity.activity supplies the context for the sound.
        AppUtils.playSound(activity.activity, R.raw.tap_sound);
        // Goes through onBackPressed, so the activity's own back handling runs after the tap
        // sound.
        activity.onBackPressed();
    }
}
