/*
 * Runnable that makes two calls on PlayFourKVideoActivity's gmsInterstitialAd. First a static L
 * call receives a fresh d.k.b.e.a.f_2.a_2 and the ad, then c(...) receives a new
 * PlayFourKInterstitialListener for the same activity.
 */
package app.listeners;

import com.jalvomex.storymaker.activity.PlayFourKVideoActivity;

public final class PlayFourKSetupRunnable implements Runnable {

    public final PlayFourKVideoActivity playFourKActivity;

    public PlayFourKSetupRunnable(PlayFourKVideoActivity playFourKActivity) {
        this.playFourKActivity = playFourKActivity;
    }

    @Override
    public final void run() {
        d.b.b.a.a_2.L(new d.k.b.e.a.f_2.a_2(), this.playFourKActivity.gmsInterstitialAd);
        this.playFourKActivity.gmsInterstitialAd.c(new PlayFourKInterstitialListener(this.playFourKActivity));
    }
}
