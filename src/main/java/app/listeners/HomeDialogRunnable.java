/*
 * Shows homeActivity.dialog when run; the dialog field must already be set, since show is called
 * on it directly.
 */
package app.listeners;

import com.jalvomex.storymaker.activity.HomeActivity;

public final class HomeDialogRunnable implements Runnable {
    public final HomeActivity homeActivity;

    @Override
    public final void run() {
        homeActivity.dialog.show();
    }

    public HomeDialogRunnable(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }
}
