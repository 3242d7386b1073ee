/*
 * When z fires, puts the activity's adView into adZone, shows the zone and logs
 * backed_native_displayed; u does nothing.
 */
package app.listeners;

import android.view.View;
import com.jalvomex.storymaker.activity.PlayMyVideoActivity;
import com.jalvomex.storymaker.utils.MyUtil;

import d.k.b.e.a.c_2;
import d.k.b.e.a.n;

public class PlayMyVideoAdCallback extends c_2 {
    public final PlayMyVideoActivity playMyVideoActivity;

    @Override
    public void z() {
        // Clearing adZone first keeps adView as its only child and lets addView succeed even if
        // adView was already inside it.
        this.playMyVideoActivity.binding.adZone.removeAllViews();
        playMyVideoActivity.binding.adZone.addView(playMyVideoActivity.adView);
        this.playMyVideoActivity.binding.adZone.setVisibility(View.VISIBLE);
        MyUtil.logEvent(this.playMyVideoActivity.activity, "backed_native_displayed");
    }

    public PlayMyVideoAdCallback(PlayMyVideoActivity playMyVideoActivity) {
        this.playMyVideoActivity = playMyVideoActivity;
    }

    @Override
    public void u(n adLoadError) {
    }
}
