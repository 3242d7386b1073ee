/*
 * Runs on the UI thread: it empties the row's videoThumbCard, adds the NativeAdLayout stored at
 * the posted position, and then swaps the loading card for the ad card.
 */
package app.adapter;

import android.view.View;
import com.facebook.ads.NativeAdLayout;

public class NativeAdAttachTask implements Runnable {
    public final NativeAdPostTask this$1;

    public NativeAdAttachTask(NativeAdPostTask postTask) {
        this.this$1 = postTask;
    }

    @Override
    public void run() {
        try {
            this$1.val$binding.videoThumbCard.removeAllViews();
            NativeAdPostTask nativeAdPostTask = this$1;
            // The list is read when the task runs; if that index no longer holds a NativeAdLayout,
            // the cast throws, the catch ends the run, and the loading card stays as it was.
            nativeAdPostTask.val$binding.videoThumbCard.addView((NativeAdLayout) nativeAdPostTask.this$0.mediaItems.get(nativeAdPostTask.val$position));
            this$1.val$binding.loadingAdCard.setVisibility(View.GONE);
            this$1.val$binding.videoThumbCard.setVisibility(View.VISIBLE);
        } catch (Exception ignored) {
        }
    }
}
