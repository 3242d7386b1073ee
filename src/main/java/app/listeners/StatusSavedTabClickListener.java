/*
 * Click handler that moves the status screen's vpDash pager to a fixed page; the clicked view is
 * ignored.
 */
package app.listeners;

import android.view.View;

import com.jalvomex.storymaker.activity.StatusActivity;

public final class StatusSavedTabClickListener implements View.OnClickListener {

    /**
     * The screen whose binding.vpDash is moved.
     */
    public final StatusActivity activity;

    public StatusSavedTabClickListener(StatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Index 1 is the pager's second page.
        activity.binding.vpDash.setCurrentItem(1);
    }
}
