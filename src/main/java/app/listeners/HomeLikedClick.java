/*
 * Handles a tap on Home's liked button: it plays the tap sound, then starts LikedVideosActivity
 * from the Home activity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.util.AppUtils;

import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.HomeActivity;
import com.jalvomex.storymaker.activity.LikedVideosActivity;

/**
 * Opens LikedVideosActivity.
 */
public class HomeLikedClick implements View.OnClickListener {

    public final HomeActivity homeActivity;

    public HomeLikedClick(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.playSound(this.homeActivity.activity, R.raw.tap_sound);
        Intent intent = new Intent(this.homeActivity.activity, LikedVideosActivity.class);
        // With CLEAR_TOP, a LikedVideosActivity already in the task is brought forward and the
        // screens above it are closed, so a second copy is not stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.homeActivity.startActivity(intent);
    }
}
