package app.video.story.callback;

import android.view.View;

import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.SettingActivity;

import app.util.AppUtils;

/**
 * Settings "My videos" row: marks the pending action, which handlePendingAction turns into
 * CollectionActivity once any interstitial has been dealt with.
 */
public class SettingMyVideoClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingMyVideoClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AppUtils.playSound(activity.activity, R.raw.tap_sound);
        // Set before the ad is requested, so the action is already known when the ad flow finishes
        // and calls handlePendingAction.
        activity.pendingAction = "llMyVideo";
        activity.showInterstitialAd();
    }
}
