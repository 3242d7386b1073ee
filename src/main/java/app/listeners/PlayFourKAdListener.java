/*
 * When the 4K player screen's interstitial is dismissed, clears AppOpenManager.isLoadingAd and
 * runs handlePendingAction on the activity. If the listener was built with a null activity,
 * requireNonNull throws a NullPointerException before that call.
 */
package app.listeners;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.jalvomex.storymaker.activity.PlayFourKVideoActivity;
import com.jalvomex.storymaker.utils.AppOpenManager;

import java.util.Objects;

public class PlayFourKAdListener extends AbstractAdListener {
    public final PlayFourKVideoActivity activity;

    public PlayFourKAdListener(PlayFourKVideoActivity playFourKVideoActivity) {
        this.activity = playFourKVideoActivity;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        super.onInterstitialDismissed(ad);
        AppOpenManager.isLoadingAd = false;
        Objects.requireNonNull(this.activity);
        this.activity.handlePendingAction();
    }
}
