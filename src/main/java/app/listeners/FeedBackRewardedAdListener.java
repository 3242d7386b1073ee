/*
 * Runs the feedback screen's rewarded-ad flow through the activity fields rewardedAd,
 * isRewardAdLoading, nextAction and isWatermarkRemoved, doing each step on the UI thread. The
 * a(error) override drops rewardedAd. If isRewardAdLoading was set, it clears the flag, sets
 * nextAction to "rewardedadshow" and calls showAdThenProceed. The b() override acts only when
 * rewardedAd is present, its a() returns true and isRewardAdLoading is set. It then clears the
 * flag and hands rewardedAd an anonymous callback whose overrides finish the flow.
 */
package app.listeners;

import android.util.Log;

import com.jalvomex.storymaker.activity.FeedBackActivity;
import com.jalvomex.storymaker.utils.AppOpenManager;

public class FeedBackRewardedAdListener extends d.k.b.e.a.g0.d_2 {
    public final FeedBackActivity activity;
    public final String placement;

    public FeedBackRewardedAdListener(FeedBackActivity feedBackActivity, String placement) {
        this.activity = feedBackActivity;
        this.placement = placement;
    }

    @Override
    public void a(d.k.b.e.a.n error) {
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.rewardedAd = null;
                // When the flag is clear, this failure only sets it and does nothing else; when it
                // is set, the failure falls straight through to showAdThenProceed.
                if (activity.isRewardAdLoading) {
                    Log.e("onRewardedAdFailed", " isbuttenclicked");
                    activity.nextAction = "rewardedadshow";
                    activity.isRewardAdLoading = false;
                    activity.showAdThenProceed(placement);
                    return;
                }
                Log.e("onRewardedAdFailed ", "isRewardAdFailedToLoad");
                activity.isRewardAdLoading = true;
            }
        });
    }

    @Override
    public void b() {
        Log.e("onRewardedAdLoaded ", "Ad successfully loaded.");
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Returns early unless rewardedAd is non-null and its a() call returns true, so an
                // ad already dropped by a failure is never used.
                if (activity.rewardedAd == null || !activity.rewardedAd.a()) {
                    return;
                }
                // The flag is cleared before the callback is registered, so a repeated b() call
                // returns without registering a second one.
                if (activity.isRewardAdLoading) {
                    activity.isRewardAdLoading = false;
                    d.k.b.e.a.g0.c_2 rewardCallback = new d.k.b.e.a.g0.c_2() {
                        // This override drops the ad and leaves the rest to
                        // FeedBackActivity.handleRewardAdClosed with the same placement.
                        @Override
                        public void a() {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    activity.rewardedAd = null;
                                    FeedBackActivity.handleRewardAdClosed(activity, placement);
                                }
                            });
                        }

                        // This override falls back the same way as a load failure: it clears the
                        // ad and isLoadingAd, sets nextAction, and calls showAdThenProceed.
                        @Override
                        public void b(d.k.b.e.a.a_2 error) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    activity.rewardedAd = null;
                                    AppOpenManager.isLoadingAd = false;
                                    activity.nextAction = "rewardedadshow";
                                    activity.showAdThenProceed(placement);
                                }
                            });
                        }

                        @Override
                        public void c() {
                        }

                        // isWatermarkRemoved is set on every call. flagChanges is raised only when
                        // an export is running and the watermark was not yet removed, so a second
                        // call does not raise it again.
                        @Override
                        public void d(d.k.b.e.a.g0.a_2 reward) {
                            if (activity.isExporting && !activity.isWatermarkRemoved) {
                                activity.flagChanges = true;
                            }
                            activity.isWatermarkRemoved = true;
                        }
                    };
                    // isLoadingAd is set just before rewardedAd.b receives the callback; the
                    // b(error) override clears it again.
                    AppOpenManager.isLoadingAd = true;
                    activity.rewardedAd.b(activity, rewardCallback);
                }
            }
        });
    }
}
