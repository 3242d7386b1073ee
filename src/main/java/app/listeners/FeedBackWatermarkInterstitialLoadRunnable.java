/*
 * Runs once per ad attempt. Each run marks the activity as waiting, then hands b() an f_2 built
 * from a new, empty builder and hands c() a new listener, in that order.
 */
package app.listeners;

import android.util.Log;

import com.jalvomex.storymaker.activity.FeedBackActivity;

import java.util.Objects;

/**
 * Makes a fresh request on interstitial with an empty builder and attaches
 * FeedBackWatermarkGoogleInterstitialListener carrying the same adTag.
 */
public final class FeedBackWatermarkInterstitialLoadRunnable implements Runnable {

  public final FeedBackActivity activity;

  public final d.k.b.e.a.m interstitial;

  /**
   * The placement passed to the listener and from there to proceedAfterAd.
   */
  public final String adTag;

  public FeedBackWatermarkInterstitialLoadRunnable(
      final FeedBackActivity activity,
      final d.k.b.e.a.m interstitial,
      final String adTag) {
    this.activity = activity;
    this.interstitial = interstitial;
    this.adTag = adTag;
  }

  @Override
  public final void run() {
    final d.k.b.e.a.m interstitial = this.interstitial;
    Objects.requireNonNull(activity);
    Log.e("newinter ", "newinter");
    // isAdTimedOut is set true before the new request is issued.
    activity.isAdTimedOut = true;
    d.k.b.e.a.f_2.a_2 requestBuilder = new d.k.b.e.a.f_2.a_2();
    interstitial.b(new d.k.b.e.a.f_2(requestBuilder));
    // Each run creates a new listener, so the one attached last carries this run's adTag.
    interstitial.c(new FeedBackWatermarkGoogleInterstitialListener(activity, adTag,
        interstitial));
  }
}
