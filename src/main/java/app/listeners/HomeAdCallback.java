/*
 * Switches the home screen's native ad views. z hides the placeholder and shows the ad container,
 * and u hides the container when it receives a load error.
 */
package app.listeners;

import android.view.View;
import com.jalvomex.storymaker.activity.HomeActivity;
import com.jalvomex.storymaker.utils.MyUtil;

import d.k.b.e.a.c_2;
import d.k.b.e.a.n;

public class HomeAdCallback extends c_2 {
    public final HomeActivity homeActivity;

    @Override
    public void u(n adLoadError) {
        String message = "" + adLoadError;
        int logLevel = MyUtil.logLevel;
        // Only the container is hidden on error; the placeholder's visibility is left as it was.
        this.homeActivity.mBinding.adLayout.nativeAdContainer.setVisibility(View.GONE);
    }

    public HomeAdCallback(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void z() {
        homeActivity.mBinding.adLayout.nativeAdPlaceholder.setVisibility(View.GONE);
        homeActivity.mBinding.adLayout.nativeAdContainer.setVisibility(View.VISIBLE);
    }
}
