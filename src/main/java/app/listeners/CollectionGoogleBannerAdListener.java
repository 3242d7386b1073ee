/*
 * Moves googleBannerAd in and out of the collection screen's ad area. z() attaches the banner to
 * adContainer and reveals adZone, and u() hides adZone. Both dereference activity.binding, so the
 * binding must exist before either callback runs.
 */
package app.listeners;

import android.view.View;

import com.jalvomex.storymaker.activity.CollectionActivity;

import d.k.b.e.a.c_2;
import d.k.b.e.a.n;

/**
 * Shows the collection banner when z() runs and hides the banner layout when u() runs; both paths
 * empty the container first.
 */
public class CollectionGoogleBannerAdListener extends c_2 {
    /**
     * The activity whose binding and googleBannerAd both callbacks read.
     */
    public final CollectionActivity activity;

    public CollectionGoogleBannerAdListener(CollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void u(n loadAdError) {
        activity.binding.adContainer.removeAllViews();
        activity.binding.adZone.setVisibility(View.GONE);
    }

    @Override
    public void z() {
        activity.binding.adContainer.removeAllViews();
        // Emptying first detaches googleBannerAd from this container, since addView throws if the
        // view still has a parent.
        activity.binding.adContainer.addView(activity.googleBannerAd);
        activity.binding.adZone.setVisibility(View.VISIBLE);
    }
}
