/*
 * Posted to a native-ad row's thumbnail card at bind time; when it runs, it dispatches
 * AddNativeAdRunnable on the UI thread, which reads adapter.items at the stored position.
 */
package app.adapter;

import app.ui.binding.GalleryNativeFbBinding;

public class ShowNativeAdRunnable implements Runnable {
    public final HomeSectionAdapter adapter;
    public final int position;
    public final GalleryNativeFbBinding binding;

    @Override
    public void run() {
        this.adapter.activity.runOnUiThread(new AddNativeAdRunnable(this));
    }

    public ShowNativeAdRunnable(HomeSectionAdapter homeSectionAdapter, GalleryNativeFbBinding galleryNativeFbBinding, int i) {
        this.adapter = homeSectionAdapter;
        this.binding = galleryNativeFbBinding;
        this.position = i;
    }
}
