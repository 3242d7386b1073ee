/*
 * Subclass of d.k.b.e.a.c_2 for TemplateAllActivity; its k() hook follows the same pattern as
 * SlideShowAppOpenAdListener.
 */
package app.listeners;

import com.jalvomex.storymaker.activity.TemplateAllActivity;
import com.jalvomex.storymaker.utils.AppOpenManager;

public class TemplateAllAppOpenAdListener extends d.k.b.e.a.c_2 {
    public final TemplateAllActivity activity;

    public TemplateAllAppOpenAdListener(TemplateAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public void k() {
        // Resets the shared loading flag before continuing with handleClickAction.
        AppOpenManager.isLoadingAd = false;
        activity.handleClickAction();
    }
}
