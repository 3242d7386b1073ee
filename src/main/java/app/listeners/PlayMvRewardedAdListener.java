/*
 * Load callbacks for PlayMvVideoActivity's rewarded ad, extending d_2, with premiumTapped pairing
 * the load with the user's tap. a() drops rewardedAd, then either falls back to the interstitial
 * with pendingAction "rewardedadshow" or sets premiumTapped. b() hides the progress bar. If
 * rewardedAd exists, its a() returns true and the user has tapped, b() dismisses the premium
 * dialog and shows the ad. The ad gets a content callback that records the reward and hands off
 * through handleAction or the interstitial.
 */
package app.listeners;

import android.view.View;

import app.util.AdUtils;

import com.jalvomex.storymaker.activity.PlayMvVideoActivity;
import com.jalvomex.storymaker.utils.AppOpenManager;

public class PlayMvRewardedAdListener extends d.k.b.e.a.g0.d_2 {
    public final PlayMvVideoActivity activity;

    public PlayMvRewardedAdListener(PlayMvVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(d.k.b.e.a.n adError) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // rewardedAd is dropped whichever branch follows.
                activity.rewardedAd = null;
                // If premiumTapped is true, it is reset and the interstitial is shown now. If it
                // is false, it is set to true instead. For example, a failure before any tap
                // leaves premiumTapped true, so a later b() would go on to show a loaded ad.
                if (activity.premiumTapped) {
                    activity.premiumTapped = false;
                    activity.binding.progressBar.setVisibility(View.GONE);
                    activity.pendingAction = "rewardedadshow";
                    activity.showInterstitialAd();
                } else {
                    activity.premiumTapped = true;
                }
            }
        });
    }

    @Override
    public void b() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.binding.progressBar.setVisibility(View.GONE);

                // Nothing is shown when rewardedAd is null or its a() returns false; only the
                // progress bar is hidden.
                if (activity.rewardedAd == null || !activity.rewardedAd.a()) {

                } else {
                    // The ad is shown only when premiumTapped is true. It is then reset, so one
                    // tap leads to one showing.
                    if (activity.premiumTapped) {
                        if (activity.premiumDialog != null && activity.premiumDialog.isShowing()) {
                            activity.premiumDialog.dismiss();
                        }
                        activity.premiumTapped = false;
                        d.k.b.e.a.g0.c_2 content = new d.k.b.e.a.g0.c_2() {
                            @Override
                            public void d(d.k.b.e.a.g0.a_2 rewardItem) {
                                // rewardEarned is set here and read in a() below to decide whether
                                // the pending action runs.
                                activity.rewardEarned = true;

                                // With hasLocalOutput, the last-ad time is saved as now when the
                                // interstitial for the active network is ready. That is Facebook's
                                // when that network is chosen and the Facebook app is installed;
                                // otherwise it is interstitialHelper's a().
                                if (activity.hasLocalOutput) {

                                    if (AdUtils.isAdNetworkFb(activity.activity) && activity.isFacebookInstalled()) {
                                        if (activity.fbInterstitialAd != null && activity.fbInterstitialAd.isAdLoaded())
                                            AdUtils.saveLastAdDate(activity.activity, System.currentTimeMillis());
                                    } else {
                                        if (activity.interstitialHelper != null && activity.interstitialHelper.a()) {
                                            AdUtils.saveLastAdDate(activity.activity, System.currentTimeMillis());
                                        }
                                    }
                                }

                                // The premium icon is hidden once d() runs, taking no space change
                                // since INVISIBLE keeps the layout slot.
                                activity.binding.ivPremium.setVisibility(View.INVISIBLE);
                            }

                            @Override
                            public void a() {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // rewardedAd is nulled and isLoadingAd cleared in both a()
                                        // and b() of this callback, undoing the true set just
                                        // before showing.
                                        activity.rewardedAd = null;
                                        AppOpenManager.isLoadingAd = false;

                                        // Only an earned reward runs handleAction with
                                        // "rewardedadshow"; when a() runs without one, nothing
                                        // further happens.
                                        if (activity.rewardEarned) {
                                            activity.pendingAction = "rewardedadshow";
                                            activity.handleAction();
                                        } else {

                                        }
                                    }
                                });
                            }

                            @Override
                            public void c() {

                            }

                            @Override
                            public void b(d.k.b.e.a.a_2 adError) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // b() uses the same interstitial fallback with
                                        // pendingAction "rewardedadshow" as the load failure does.
                                        AppOpenManager.isLoadingAd = false;
                                        activity.rewardedAd = null;
                                        activity.pendingAction = "rewardedadshow";
                                        activity.showInterstitialAd();
                                    }
                                });
                            }
                        };
                        // Set true before showing, so AppOpenManager sees an ad in progress; a()
                        // and b() of content set it back to false.
                        AppOpenManager.isLoadingAd = true;
                        activity.rewardedAd.b(activity.activity, content);
                    }

                }
            }
        });
    }
}
