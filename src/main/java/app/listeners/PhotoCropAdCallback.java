/*
 * Subclass of d.k.b.e.a.c_2 that drives PhotoCropActivity's adFrame visibility. z() shows the
 * frame, and u(...) sets it GONE so it gives up its layout space.
 */
package app.listeners;

import android.view.View;

import com.jalvomex.storymaker.activity.PhotoCropActivity;

public class PhotoCropAdCallback extends d.k.b.e.a.c_2 {

    public final PhotoCropActivity photoCropActivity;

    public PhotoCropAdCallback(PhotoCropActivity photoCropActivity) {
        this.photoCropActivity = photoCropActivity;
    }

    // ad loaded
    @Override
    public void z() {
        this.photoCropActivity.binding.adFrame.setVisibility(View.VISIBLE);
    }

    // ad failed to load
    @Override
    public void u(d.k.b.e.a.n adError) {
        this.photoCropActivity.binding.adFrame.setVisibility(View.GONE);
    }
}
