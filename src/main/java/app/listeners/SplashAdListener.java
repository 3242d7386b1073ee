package app.listeners;

import com.jalvomex.storymaker.activity.SplashActivity;
import com.jalvomex.storymaker.utils.AppOpenManager;
import d.k.b.e.a.c_2;
import app.util.AdUtils;

/**
 * Handles c_2 callbacks for SplashActivity's googleInterstitial. z acts only when no app-open ad
 * is showing, googleInterstitial is non-null and a() holds, and shouldOpenHome is false. It then
 * marks adShown, opens home, sets isLoadingAd, calls f() and saves the time. C finishes the
 * splash, and k clears isLoadingAd.
 */
public class SplashAdListener extends c_2 {
    public final SplashActivity activity;

    public SplashAdListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void z() {
        if (!AppOpenManager.isShowingAd) {
            if (activity.googleInterstitial != null && activity.googleInterstitial.a()) {
                if (!activity.shouldOpenHome) {
                    activity.adShown =  true;
                    activity.openHomeActivity();
                    AppOpenManager.isLoadingAd = true;
                    activity.googleInterstitial.f();
                    // The saved value is System.currentTimeMillis(), epoch milliseconds at this
                    // call.
                    AdUtils.saveLastAdDate(activity.activity, System.currentTimeMillis());
                }
            }
        }
    }

    @Override
    public void C() {
        activity.activity.finish();
    }


    @Override
    public void k() {
        AppOpenManager.isLoadingAd = false;
    }
}
