/*
 * Shows or hides FeedBackActivity's ad views depending on which c_2 callback fires. u() hides both
 * the banner and the native containers. z() shows the ad layout, label and banner, keeps the
 * native container hidden and logs an analytics event.
 */
package app.listeners;

import android.view.View;

import com.jalvomex.storymaker.activity.FeedBackActivity;
import com.jalvomex.storymaker.utils.MyUtil;

public class FeedBackBannerAdListener extends d.k.b.e.a.c_2 {
    public final FeedBackActivity activity;

    public FeedBackBannerAdListener(FeedBackActivity feedBackActivity) {
        this.activity = feedBackActivity;
    }

    @Override
    public void u(d.k.b.e.a.n adLoadError) {
        this.activity.binding.bannerContainer.setVisibility(View.GONE);
        this.activity.binding.nativeAdContainer.setVisibility(View.GONE);
    }

    @Override
    public void z() {
        this.activity.binding.adLayout.setVisibility(View.VISIBLE);
        this.activity.binding.nativeAdContainer.setVisibility(View.GONE);
        this.activity.binding.adLabel.setVisibility(View.VISIBLE);
        this.activity.binding.bannerContainer.setVisibility(View.VISIBLE);
        // The event is logged only on the z() path, after the views have been made visible.
        MyUtil.logEvent(this.activity.activity, "backed_banner_displayed");
    }
}
