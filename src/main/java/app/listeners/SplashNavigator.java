/*
 * When run and no ad has been shown (adShown false), sets shouldOpenHome and calls
 * openHomeActivity; when an ad was shown, it does nothing.
 */
package app.listeners;

import com.jalvomex.storymaker.activity.SplashActivity;
import com.jalvomex.storymaker.utils.MyUtil;

import app.util.AdUtils;

public final class SplashNavigator implements Runnable {
    public final SplashActivity splashActivity;

    @Override
    public final void run() {
        if (AdUtils.isAdNetworkFb(splashActivity.activity) && MyUtil.canShowFacebookAds(splashActivity.activity).booleanValue() ? !splashActivity.adShown : !splashActivity.adShown) {
            // shouldOpenHome is set before openHomeActivity runs, so that method already sees it
            // as true.
            splashActivity.shouldOpenHome = true;
            splashActivity.openHomeActivity();
        }
    }

    public SplashNavigator(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }
}
