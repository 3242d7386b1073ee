/*
 * Runs on the UI thread for a unified-ad row: it empties adContainer, adds the UnifiedNativeAdView
 * stored at the posted position, then hides loadingAdView and shows the container. The stored
 * holder is cast back to MediaAdapter.UnifiedAdViewHolder, so this task only works with holders of
 * that class.
 */
package app.adapter;

import android.view.View;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class UnifiedAdAttachTask implements Runnable {
    public final UnifiedAdPostTask this$1;

    public UnifiedAdAttachTask(UnifiedAdPostTask postTask) {
        this.this$1 = postTask;
    }

    @Override
    public void run() {
        try {
            ((MediaAdapter.UnifiedAdViewHolder) this$1.val$holder).adContainer.removeAllViews();
            // Any exception, including a failed cast when that index now holds another class,
            // stops the run and leaves the visibility of both cards unchanged.
            UnifiedAdPostTask unifiedAdPostTask = this$1;
            ((MediaAdapter.UnifiedAdViewHolder) unifiedAdPostTask.val$holder).adContainer.addView((UnifiedNativeAdView) unifiedAdPostTask.this$0.mediaItems.get(unifiedAdPostTask.val$position));
            ((MediaAdapter.UnifiedAdViewHolder) this$1.val$holder).loadingAdView.setVisibility(View.GONE);
            ((MediaAdapter.UnifiedAdViewHolder) this$1.val$holder).adContainer.setVisibility(View.VISIBLE);
        } catch (Exception ignored) {
        }
    }
}
