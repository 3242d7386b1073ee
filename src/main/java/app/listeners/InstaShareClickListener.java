/*
 * Share button handler on the square-video screen. After the tap sound, it broadcasts
 * BR_INSTA_CROP with ShareToFeeds false, copies no file, and leaves the screen through
 * onBackPressed, the same ending InstaCropCopyTask uses.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.InstaSquareVideoActivity;

import app.util.AppUtils;

public final class InstaShareClickListener implements View.OnClickListener {
    public final InstaSquareVideoActivity activity;

    @Override
    public final void onClick(View view) {
        AppUtils.playSound(activity.activity, R.raw.tap_sound);
        Intent intent = new Intent("com.example.videomaster.BR_INSTA_CROP");
        intent.putExtra("ShareToFeeds", false);
        activity.sendBroadcast(intent);
        activity.onBackPressed();
    }

    public InstaShareClickListener(InstaSquareVideoActivity activity) {
        this.activity = activity;
    }
}
