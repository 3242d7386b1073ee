/*
 * Toggles RateActivity's banner layout from c_2 callbacks. z shows the layout and logs
 * "backed_banner_displayed". u hides it with View.GONE, so it takes no space.
 */
package app.listeners;

import android.view.View;

import com.jalvomex.storymaker.activity.RateActivity;
import com.jalvomex.storymaker.utils.MyUtil;
import d.k.b.e.a.c_2;
import d.k.b.e.a.n;

public class RateBannerListener extends c_2 {

    public final RateActivity activity;

    public RateBannerListener(RateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void z() {
        this.activity.binding.bannerLayout.setVisibility(View.VISIBLE);
        MyUtil.logEvent(this.activity.activity, "backed_banner_displayed");
    }

    @Override
    public void u(n adLoadError) {
        this.activity.binding.bannerLayout.setVisibility(View.GONE);
    }
}
