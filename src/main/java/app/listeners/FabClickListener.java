package app.listeners;

import android.view.View;

import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.CollectionActivity;

import app.util.AppUtils;

/**
 * Plays the tap sound with hostActivity as context, then scrolls rvDownloadedVideos smoothly back to position 0.
 */
public final class FabClickListener implements android.view.View.OnClickListener {
    public final CollectionActivity activity;

    public FabClickListener(CollectionActivity collectionActivity) {
        this.activity = collectionActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AppUtils.playSound(activity.hostActivity, R.raw.tap_sound);
        activity.binding.rvDownloadedVideos.smoothScrollToPosition(0);
    }
}
