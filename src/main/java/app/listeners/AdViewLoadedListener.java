/*
 * When the base callback z() fires, puts the banner into the home screen's adContainer and makes
 * the surrounding adLayout visible; u() ignores errors.
 */
package app.listeners;

import android.view.View;

import com.google.android.gms.ads.AdView;
import com.jalvomex.storymaker.activity.HomeActivity;

public class AdViewLoadedListener extends d.k.b.e.a.c_2 {
    public final HomeActivity activity;
    public final AdView adView;

    @Override // d.k.b.e.a.c_2
    public void u(d.k.b.e.a.n error) {
    }

    public AdViewLoadedListener(HomeActivity homeActivity, AdView adView) {
        this.activity = homeActivity;
        this.adView = adView;
    }

    @Override // d.k.b.e.a.c_2
    public void z() {
        // Clearing first keeps only one banner in the container when z() runs more than once.
        this.activity.mBinding.bannerBinding.adContainer.removeAllViews();
        this.activity.mBinding.bannerBinding.adContainer.addView(this.adView);
        this.activity.mBinding.bannerBinding.adLayout.setVisibility(View.VISIBLE);
    }
}
