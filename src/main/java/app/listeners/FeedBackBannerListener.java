/*
 * Banner callbacks for FeedBackActivity, built on c_2. u() only logs a "backed_banner_requested"
 * event. z() shows the banner layout, places activity.bannerAdView in the emptied container, and
 * swaps the placeholder for the footer.
 */
package app.listeners;

import android.view.View;

import com.jalvomex.storymaker.activity.FeedBackActivity;
import com.jalvomex.storymaker.utils.MyUtil;

import d.k.b.e.a.c_2;
import d.k.b.e.a.n;

public class FeedBackBannerListener extends c_2 {
    public final FeedBackActivity activity;

    public FeedBackBannerListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void u(n adLoadError) {
        MyUtil.logEvent(activity.activity, "backed_banner_requested");
    }

    @Override
    public void z() {
        activity.binding.bannerLayout.setVisibility(View.VISIBLE);
        // Emptied first so the container holds only bannerAdView, even if z() runs more than once.
        activity.binding.bannerContainer.removeAllViews();
        activity.binding.bannerContainer.setVisibility(View.VISIBLE);
        activity.binding.bannerContainer.addView(activity.bannerAdView);
        activity.binding.bannerPlaceholder.setVisibility(View.GONE);
        activity.binding.bannerFooter.setVisibility(View.VISIBLE);
    }
}
