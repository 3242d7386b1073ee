/*
 * Shows nativeTemplate and adZone together when z fires. When u fires, it hides both and logs
 * backed_native_requested; that event is logged only on this load-error path.
 */
package app.listeners;

import android.view.View;
import com.jalvomex.storymaker.activity.PlayMyVideoActivity;
import com.jalvomex.storymaker.utils.MyUtil;

import d.k.b.e.a.c_2;
import d.k.b.e.a.n;

public class PlayMyVideoNativeAdCallback extends c_2 {
    public final PlayMyVideoActivity playMyVideoActivity;

    @Override
    public void u(n adLoadError) {
        // Both views are hidden together, so neither stays on screen without the other.
        playMyVideoActivity.binding.nativeTemplate.setVisibility(View.GONE);
        playMyVideoActivity.binding.adZone.setVisibility(View.GONE);
        MyUtil.logEvent(playMyVideoActivity.activity, "backed_native_requested");
    }

    @Override
    public void z() {
        playMyVideoActivity.binding.nativeTemplate.setVisibility(View.VISIBLE);
        playMyVideoActivity.binding.adZone.setVisibility(View.VISIBLE);
    }

    public PlayMyVideoNativeAdCallback(PlayMyVideoActivity playMyVideoActivity) {
        this.playMyVideoActivity = playMyVideoActivity;
    }
}
