package app.listeners;

import android.view.View;

import com.jalvomex.storymaker.activity.LikedVideosActivity;
import com.jalvomex.storymaker.utils.MyUtil;

import d.k.b.e.a.c_2;
import d.k.b.e.a.n;

/**
 * separator always takes the same visibility as nativeTemplate. Both are shown on z() and both are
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
        activity.b.nativeTemplate.setVisibility(View.GONE);
        activity.b.separator.setVisibility(View.GONE);
    }

    @Override
    public void z() {
        activity.b.nativeTemplate.setVisibility(View.VISIBLE);
        activity.b.separator.setVisibility(View.VISIBLE);
    }
}
