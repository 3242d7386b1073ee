/*
 * Puts the NativeAdLayout that the home adapter's items hold at ShowNativeAdRunnable's position
 * into the row's thumbnail card, then hides the loading card.
 */
package app.adapter;

import android.view.View;

import com.facebook.ads.NativeAdLayout;

public class AddNativeAdRunnable implements Runnable {
    public final ShowNativeAdRunnable showRunnable;

    @Override
    public void run() {
        // The item is read when this runs, not at bind time, and any exception leaves the loading
        // card showing.
        try {
            this.showRunnable.binding.videoThumbCard.removeAllViews();
            this.showRunnable.binding.videoThumbCard.addView((NativeAdLayout) this.showRunnable.adapter.items.get(this.showRunnable.position));
            this.showRunnable.binding.loadingAdCard.setVisibility(View.GONE);
            this.showRunnable.binding.videoThumbCard.setVisibility(View.VISIBLE);
        } catch (Exception e) {
        }
    }

    public AddNativeAdRunnable(ShowNativeAdRunnable showNativeAdRunnable) {
        this.showRunnable = showNativeAdRunnable;
    }

}
