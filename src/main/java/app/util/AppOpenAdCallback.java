/*
 * Subclass of l that, when a() runs, drops the manager's stored app-open ad, clears the static
 * showing flag and starts loading a new ad.
 */
package app.util;

import com.jalvomex.storymaker.utils.AppOpenManager;

import d.k.b.e.a.l;

public class AppOpenAdCallback extends l {

    public final AppOpenManager appOpenManager;

    public AppOpenAdCallback(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public void a() {
        appOpenManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        appOpenManager.loadAd();
    }
}
