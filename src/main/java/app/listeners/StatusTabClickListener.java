/*
 * Click handler that moves StatusActivity's vpDash pager to its first page, index 0, whatever page
 * is current.
 */
package app.listeners;

import android.view.View;

import com.jalvomex.storymaker.activity.StatusActivity;

public final class StatusTabClickListener implements View.OnClickListener {
    public final StatusActivity activity;

    public StatusTabClickListener(StatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.binding.vpDash.setCurrentItem(0);
    }
}
