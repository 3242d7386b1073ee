/*
 * On click, plays the tap sound and then runs the activity's own back handling through
 * onBackPressed, so the tap acts like a back press.
 */
package app.listeners;

import android.view.View;

import app.util.AppUtils;

import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.PlayMyVideoActivity;

public final class PlayMyVideoBackListener implements View.OnClickListener {
    public final PlayMyVideoActivity playMyVideoActivity;

    @Override
    public final void onClick(View view) {
        AppUtils.playSound(playMyVideoActivity.activity, R.raw.tap_sound);
        playMyVideoActivity.onBackPressed();
    }

    public PlayMyVideoBackListener(PlayMyVideoActivity playMyVideoActivity) {
        this.playMyVideoActivity = playMyVideoActivity;
    }
}
