package app.listeners;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.jalvomex.storymaker.activity.SplashActivity;
import com.jalvomex.storymaker.utils.AppOpenManager;
import app.util.AdUtils;

/**
 * Shows SplashActivity's fbInterstitial as soon as it loads, unless an app-open ad is showing or
 * shouldOpenHome is set. Before show it marks adShown, opens home and sets isLoadingAd. Display
 * finishes the splash, and dismissal clears isLoadingAd.
 */
public class SplashInterstitialListener extends AbstractAdListener {
    public final SplashActivity activity;

    public SplashInterstitialListener(SplashActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onAdLoaded(Ad ad) {
        super.onAdLoaded(ad);
        // The nested checks mean nothing happens when fbInterstitial is null or shouldOpenHome is
        // true.
        if (!AppOpenManager.isShowingAd)
            if (activity.fbInterstitial != null && !activity.shouldOpenHome) {
                activity.adShown =  true;
                activity.openHomeActivity();
                AppOpenManager.isLoadingAd = true;
                activity.fbInterstitial.show();
                // Records the show time in epoch milliseconds through AdUtils.
                AdUtils.saveLastAdDate(activity.activity, System.currentTimeMillis());
            }

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        super.onInterstitialDisplayed(ad);
        activity.activity.finish();
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        super.onInterstitialDismissed(ad);
        AppOpenManager.isLoadingAd = false;

    }
}
