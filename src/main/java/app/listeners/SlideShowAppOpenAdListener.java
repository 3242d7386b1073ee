/*
 * Subclass of d.k.b.e.a.c_2 whose k() clears the static AppOpenManager.isLoadingAd flag and then
 * runs SlideShowActivity's handlePendingAction.
 */
package app.listeners;

import com.jalvomex.storymaker.activity.SlideShowActivity;
import com.jalvomex.storymaker.utils.AppOpenManager;

public class SlideShowAppOpenAdListener extends d.k.b.e.a.c_2 {
    public final SlideShowActivity activity;

    public SlideShowAppOpenAdListener(SlideShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void k() {
        AppOpenManager.isLoadingAd = false;
        activity.handlePendingAction();
    }
}
