/*
 * When the base callback z() fires, replaces the contents of the photo crop screen's adFrame with
 * the activity's adView; u() ignores errors.
 */
package app.listeners;

import com.jalvomex.storymaker.activity.PhotoCropActivity;

public class PhotoCropAdListener extends d.k.b.e.a.c_2 {
    public final PhotoCropActivity activity;

    @Override // d.k.b.e.a.c_2
    public void u(d.k.b.e.a.n error) {
    }

    public PhotoCropAdListener(PhotoCropActivity photoCropActivity) {
        this.activity = photoCropActivity;
    }

    @Override // d.k.b.e.a.c_2
    public void z() {
        // Emptied first so repeated z() calls leave a single banner.
        this.activity.binding.adFrame.removeAllViews();
        activity.binding.adFrame.addView(activity.adView);
    }
}
