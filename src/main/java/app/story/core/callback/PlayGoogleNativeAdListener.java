package app.story.core.callback;

import android.view.View;

import com.jalvomex.storymaker.activity.PlayMvVideoActivity;

/**
 * Load listener of the Google native ad shown in the play screen's ad zone: the ad view shows once
 * an ad loads and collapses with GONE when loading fails.
 */
public class PlayGoogleNativeAdListener extends d.k.b.e.a.c_2 {
    public final PlayMvVideoActivity activity;

    public PlayGoogleNativeAdListener(PlayMvVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void z() {
        // The zone is shown only once an ad has loaded, so no empty zone appears before that.
        activity.binding.customadView.setVisibility(View.VISIBLE);
    }

    @Override
    public void u(d.k.b.e.a.n adError) {
        // GONE, not INVISIBLE, so the zone takes no room after a failure.
        activity.binding.customadView.setVisibility(View.GONE);
    }
}
