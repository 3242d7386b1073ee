/*
 * Holds a PhotoCropActivity and, on each click of its view, plays the tap sound before calling
 * showTab with a fixed index.
 */
package app.listeners;

import android.view.View;

import app.util.AppUtils;

import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.PhotoCropActivity;

/**
 * Plays the tap sound and switches the crop screen to tab 2. That is the index the save button
 * checks to snapshot the preview.
 */
public final class PhotoCropPreviewTabClickListener implements View.OnClickListener {
    public final PhotoCropActivity activity;

    public PhotoCropPreviewTabClickListener(PhotoCropActivity activity) {
        this.activity = activity;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        AppUtils.playSound(activity.activity, R.raw.tap_sound);
        // The index is a constant, so every click selects the same tab whichever tab is current.
        activity.showTab(2);
    }
}
