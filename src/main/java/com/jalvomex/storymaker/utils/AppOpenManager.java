package com.jalvomex.storymaker.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.ads.appopen.AppOpenAd;

import app.util.AdUtils;
import app.util.AppOpenAdCallback;
import d.k.b.e.a.f_2;

/**
 * Shows an app-open ad when the app comes back to the foreground, while "is_app_open" allows it.
 * MyApplication creates it; it follows the activities to know when the app is in front.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    private static final String AD_UNIT_ID = "YOUR_ADMOB_APP_OPEN_ID";

    /** An app-open ad is on screen. */
    public static boolean isShowingAd = false;
    /** A screen's interstitial or rewarded ad is on screen: raised before it is shown, cleared when it closes. */
    public static boolean isLoadingAd = false;
    /** Cleared before the app sends the user elsewhere (share, camera, Facebook, a notification), so that coming back shows no app-open ad once. */
    public static boolean showOnStart = true;

    public AppOpenAd appOpenAd = null;
    private final Application application;
    private Activity currentActivity;
    /**
     * Activities started and not yet stopped. 0 means the app is in the background.
     */
    private int startedActivities = 0;

    public AppOpenManager(Application application) {
        this.application = application;
        // Registers itself at once, so it sees only activities that start after it is built.
        application.registerActivityLifecycleCallbacks(this);
    }

    public void loadAd() {
        // At most one ad is held, and no load runs while one waits or while "is_app_open" is off.
        if (appOpenAd != null || !AdUtils.isAppOpen(application)) {
            return;
        }
        // Only success is handled. After a failed load appOpenAd stays null, and the next return
        // to the foreground tries again.
        AppOpenAd.load(application, AD_UNIT_ID, new f_2(new f_2.a_2()), AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                    }
                });
    }

    /**
     * Called when the app comes to the foreground. A cleared showOnStart skips this one time; no
     * app-open ad goes over another full-screen ad. Without a loaded ad, one is loaded for next time.
     */
    private void showAdIfAvailable() {
        if (!showOnStart) {
            showOnStart = true;
            return;
        }
        if (isShowingAd || isLoadingAd || !AdUtils.isAppOpen(application)) {
            return;
        }
        if (appOpenAd == null) {
            loadAd();
            return;
        }
        appOpenAd.setFullScreenContentCallback(new AppOpenAdCallback(this));
        // Raised before show, so the check above blocks a second ad.
        isShowingAd = true;
        appOpenAd.show(currentActivity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Set before showAdIfAvailable, which shows the ad over this activity.
        currentActivity = activity;
        // Only the start that lifts the count from 0 is a return to the foreground. Going from A
        // to B, B starts (count 2) before A stops (back to 1), so no ad shows.
        if (startedActivities++ == 0) {
            showAdIfAvailable();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only the matching activity is forgotten. If another one has already taken its place,
        // that one stays.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
