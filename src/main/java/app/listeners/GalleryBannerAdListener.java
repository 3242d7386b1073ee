/*
 * Toggles GalleryActivity's bannerContainer from c_2 callbacks: u() sets it to GONE, so it takes
 * no layout space, and z() makes it visible again.
 */
package app.listeners;

import android.view.View;

import com.jalvomex.storymaker.activity.GalleryActivity;

public class GalleryBannerAdListener extends d.k.b.e.a.c_2 {
    public final GalleryActivity activity;

    public GalleryBannerAdListener(GalleryActivity galleryActivity) {
        this.activity = galleryActivity;
    }

    @Override
    public void u(d.k.b.e.a.n adLoadError) {
        this.activity.binding.bannerContainer.setVisibility(View.GONE);
    }

    @Override
    public void z() {
        this.activity.binding.bannerContainer.setVisibility(View.VISIBLE);
    }
}
