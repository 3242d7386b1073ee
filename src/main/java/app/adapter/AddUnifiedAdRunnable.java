/*
 * Does the same for UnifiedNativeAdView rows: puts the ad view that the home adapter's items hold
 * at ShowUnifiedAdRunnable's position into the holder's ad card, then hides its loading card.
 */
package app.adapter;

import android.view.View;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class AddUnifiedAdRunnable implements Runnable {
    public final ShowUnifiedAdRunnable showRunnable;

    @Override
    public void run() {
        // The holder is cast to UnifiedAdViewHolder at every step, and any exception, such as a
        // wrong holder or item type, stops the swap at the step that failed.
        try {
            ((HomeSectionAdapter.UnifiedAdViewHolder) this.showRunnable.viewHolder).adView.removeAllViews();
            ((HomeSectionAdapter.UnifiedAdViewHolder) this.showRunnable.viewHolder).adView.addView((UnifiedNativeAdView) this.showRunnable.adapter.items.get(this.showRunnable.position));
            ((HomeSectionAdapter.UnifiedAdViewHolder) this.showRunnable.viewHolder).loadingView.setVisibility(View.GONE);
            ((HomeSectionAdapter.UnifiedAdViewHolder) this.showRunnable.viewHolder).adView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
        }
    }

    public AddUnifiedAdRunnable(ShowUnifiedAdRunnable showUnifiedAdRunnable) {
        this.showRunnable = showUnifiedAdRunnable;
    }

}
