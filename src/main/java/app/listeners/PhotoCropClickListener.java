/*
 * Click handler on the photo crop screen that plays the tap sound, then switches the screen to tab
 * index 1 through showTab.
 */
package app.listeners;

import android.view.View;

import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.PhotoCropActivity;

import app.util.AppUtils;

public final class PhotoCropClickListener implements View.OnClickListener {
    public final PhotoCropActivity activity;

    @Override
    public final void onClick(View view) {
        AppUtils.playSound(activity.activity, R.raw.tap_sound);
        activity.showTab(1);
    }

    public PhotoCropClickListener(PhotoCropActivity activity) {
        this.activity = activity;
    }
}
