/*
 * On click, plays the tap sound through the collection activity's hostActivity, then runs the
 * activity's normal back handling via onBackPressed, so the button behaves like the system back
 * key.
 */
package app.listeners;

import android.view.View;

import app.util.AppUtils;
import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.CollectionActivity;

public final class BackClickListener implements View.OnClickListener {
    public final CollectionActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AppUtils.playSound(activity.hostActivity, R.raw.tap_sound);
        activity.onBackPressed();
    }

    public BackClickListener(CollectionActivity collectionActivity) {
        this.activity = collectionActivity;
    }
}
