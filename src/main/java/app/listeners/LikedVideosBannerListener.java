package app.listeners;

import android.view.View;

import com.jalvomex.storymaker.activity.LikedVideosActivity;
import com.jalvomex.storymaker.utils.MyUtil;

import d.k.b.e.a.c_2;
import d.k.b.e.a.n;

/**
 * bannerSpace always takes the same visibility as bannerLayout. Both are shown on z() and both are
 * hidden on u().
 */
public class LikedVideosBannerListener extends c_2 {
    public final LikedVideosActivity activity;

    public LikedVideosBannerListener(LikedVideosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void u(n error) {
        String msg = error + "";
        int i = MyUtil.ZERO;
        activity.binding.bannerLayout.setVisibility(View.GONE);
        activity.binding.bannerSpace.setVisibility(View.GONE);
    }

    @Override
    public void z() {
        activity.binding.bannerLayout.setVisibility(View.VISIBLE);
        activity.binding.bannerSpace.setVisibility(View.VISIBLE);
    }
}
