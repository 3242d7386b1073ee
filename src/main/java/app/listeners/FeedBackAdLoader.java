/*
 * Creates a new Facebook interstitial for the feedback activity, using the placement id from
 * AdUtils.getFbInterVideoMakingId, and starts loading it. The FeedBackInterstitialListener gets
 * the activity, the adPlacement string and the ad object, so it can act on the load's outcome.
 */
package app.listeners;

import android.app.Activity;

import app.util.AdUtils;

import com.facebook.ads.InterstitialAd;
import com.jalvomex.storymaker.activity.FeedBackActivity;

public final class FeedBackAdLoader implements Runnable {
    public final FeedBackActivity feedBackActivity;
    public final String adPlacement;

    @Override
    public final void run() {
        Activity activity = feedBackActivity.activity;
        InterstitialAd interstitialAd = new InterstitialAd(activity, AdUtils.getFbInterVideoMakingId(activity));
        InterstitialAd.InterstitialAdLoadConfigBuilder builder = interstitialAd.buildLoadAdConfig();
        builder.withAdListener(new FeedBackInterstitialListener(feedBackActivity, adPlacement, interstitialAd));
        // Set before loadAd is called, so the flag already holds true for the whole load,
        // including any listener callback that runs during it.
        feedBackActivity.isAdTimedOut = true;
        interstitialAd.loadAd(builder.build());
    }

    public FeedBackAdLoader(FeedBackActivity feedBackActivity, String adPlacement) {
        this.feedBackActivity = feedBackActivity;
        this.adPlacement = adPlacement;
    }
}
