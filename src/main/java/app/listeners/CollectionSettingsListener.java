/*
 * When k() is called on this c_2 subclass, it clears the shared AppOpenManager.isLoadingAd flag
 * and then has CollectionActivity open its next screen, in that order.
 */
package app.listeners;

import com.jalvomex.storymaker.activity.CollectionActivity;
import com.jalvomex.storymaker.utils.AppOpenManager;

import d.k.b.e.a.c_2;

public class CollectionSettingsListener extends c_2 {
    public final CollectionActivity activity;

    public CollectionSettingsListener(CollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void k() {
        AppOpenManager.isLoadingAd = false;
        activity.openNextScreen();
    }
}
