/*
 * On click, plays the tap sound with the 4K video activity's hostActivity as context, then runs
 * its normal back handling, so the button acts like the system back key.
 */
package app.listeners;

import android.view.View;

import app.util.AppUtils;
import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.PlayFourKVideoActivity;

public final class PlayFourKBackListener implements View.OnClickListener {
    public final PlayFourKVideoActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AppUtils.playSound(activity.hostActivity, R.raw.tap_sound);
        activity.onBackPressed();
    }

    public PlayFourKBackListener(PlayFourKVideoActivity playFourKVideoActivity) {
        this.activity = playFourKVideoActivity;
    }
}
