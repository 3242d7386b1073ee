package app.story.core.listener;

import android.view.View;

import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.GalleryActivity;

import app.util.AppUtils;

/**
 * The gallery's back button: the tap sound, then the screen's own back handling.
 */
public final class GalleryBackClickListener implements View.OnClickListener {
    public final GalleryActivity activity;

    public GalleryBackClickListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The sound plays first, whatever the back handling then does.
        AppUtils.playSound(activity.activity, R.raw.tap_sound);
        // onBackPressed instead of finish, so this button and the system back key share one path.
        activity.onBackPressed();
    }
}
