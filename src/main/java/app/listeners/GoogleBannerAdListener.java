/*
 * Subclass of d.k.b.e.a.c_2 for TemplateAllActivity. Its z() replaces whatever is in adZone with
 * the activity's googleAdView, and its u(...) leaves the layout untouched.
 */
package app.listeners;

import com.jalvomex.storymaker.activity.TemplateAllActivity;

public class GoogleBannerAdListener extends d.k.b.e.a.c_2 {

    public final TemplateAllActivity templateActivity;

    public GoogleBannerAdListener(TemplateAllActivity templateActivity) {
        this.templateActivity = templateActivity;
    }

    // ad loaded
    @Override
    public void z() {
        this.templateActivity.mBinding.adZone.removeAllViews();
        this.templateActivity.mBinding.adZone.addView(this.templateActivity.googleAdView);
    }

    // ad failed to load
    @Override
    public void u(d.k.b.e.a.n adError) {
    }
}
