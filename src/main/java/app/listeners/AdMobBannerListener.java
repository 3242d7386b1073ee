/*
 * Subclass of c_2 for MusicListActivity: z() puts the activity's adView into adContainer, and u()
 * does nothing, so the container keeps what it had.
 */
package app.listeners;

import com.jalvomex.storymaker.activity.MusicListActivity;

public class AdMobBannerListener extends d.k.b.e.a.c_2 {
    public final MusicListActivity activity;

    @Override
    public void u(d.k.b.e.a.n adLoadError) {
    }

    public AdMobBannerListener(MusicListActivity musicListActivity) {
        this.activity = musicListActivity;
    }

    @Override
    public void z() {
        // Clearing first lets adView be added again when it already sits in the container, since
        // addView throws for a view that still has a parent.
        this.activity.activityBinding.adContainer.removeAllViews();
        activity.activityBinding.adContainer.addView(activity.adView);
    }
}
