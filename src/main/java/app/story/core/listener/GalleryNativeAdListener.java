package app.story.core.listener;

import android.view.View;

import com.jalvomex.storymaker.activity.GalleryActivity;

/**
 * Shows the gallery's native ad template once a Google native ad loads and collapses it with GONE
 * when loading fails.
 */
public class GalleryNativeAdListener extends d.k.b.e.a.c_2 {
    public final GalleryActivity activity;

    public GalleryNativeAdListener(GalleryActivity activity) {
        this.activity = activity;
    }

    // ad loaded
    @Override
    public void z() {
        // The template is shown only once an ad is there to fill it.
        this.activity.binding.nativeTemplate.setVisibility(View.VISIBLE);
    }

    // ad failed to load
    @Override
    public void u(d.k.b.e.a.n adError) {
        // GONE, not INVISIBLE, so the failed template takes no room.
        this.activity.binding.nativeTemplate.setVisibility(View.GONE);
    }
}
