/*
 * Refresh button handler on StatusActivity. After the tap sound it reloads only the fragment at
 * index 0 of adapterDashFragments. That slot must hold a StatusAllFragment, or the cast throws
 * ClassCastException.
 */
package app.listeners;

import android.view.View;

import app.mvlist.StatusAllFragment;
import app.util.AppUtils;

import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.StatusActivity;

public final class StatusRefreshClick implements View.OnClickListener {

    public final StatusActivity statusActivity;

    public StatusRefreshClick(final StatusActivity statusActivity) {
        this.statusActivity = statusActivity;
    }

    @Override
    public final void onClick(final View view) {

        AppUtils.playSound(this.statusActivity.activity, R.raw.tap_sound);

        ((StatusAllFragment) this.statusActivity.adapterDashFragments.getFragment(0)).reload();
    }
}
