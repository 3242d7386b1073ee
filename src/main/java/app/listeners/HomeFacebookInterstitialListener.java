/*
 * Handles events around the home screen's Facebook interstitial and branches on
 * activity.mClickButton. For "ExitApp", a delayed runnable is posted when the ad shows. On
 * dismissal, the exit overlay fades in and SplashAnimationListener schedules a further step. Any
 * other value resumes the pending work through proceedAfterAd.
 */
package app.listeners;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.HomeActivity;
import com.jalvomex.storymaker.utils.AppOpenManager;

public class HomeFacebookInterstitialListener extends AbstractAdListener {
    /**
     * Read for mClickButton and the exit dialog binding, and reached by the nested runnables
     * through this listener.
     */
    public final HomeActivity activity;

    public HomeFacebookInterstitialListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void onAdLoaded(Ad adView) {
        // Nothing beyond the base behaviour happens on load.
        super.onAdLoaded(adView);
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        super.onInterstitialDisplayed(ad);
        // For an exit, a runnable is posted 500 ms after the ad appears. Other clicks wait for the
        // dismissal.
        if (this.activity.mClickButton.equalsIgnoreCase("ExitApp")) {
            new Handler().postDelayed(new SplashUiRunnable(this), 500L);
        }
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        super.onInterstitialDismissed(ad);
        // Cleared before branching, so both the exit path and the resume path leave the flag down.
        AppOpenManager.isLoadingAd = false;
        // Non-exit clicks resume through proceedAfterAd. mClickButton is reset only on the
        // exit path.
        if (!this.activity.mClickButton.equalsIgnoreCase("ExitApp")) {
            this.activity.proceedAfterAd();
            return;
        }
        // It is cleared before the checks, so a second dismissal does not replay the exit.
        activity.mClickButton = "";
        // Without the exit dialog or its binding, the exit stops here with mClickButton already
        // empty.
        if (activity.exitInterstitialDialog == null || this.activity.exitInterstitialBinding == null) {
            return;
        }
        // fade in the exit screen before leaving the app
        Animation loadAnimation = AnimationUtils.loadAnimation(this.activity.activity, R.anim.transparent_to_visible);
        this.activity.exitInterstitialBinding.contentLayout.startAnimation(loadAnimation);
        this.activity.exitInterstitialBinding.contentLayout.setVisibility(View.VISIBLE);
        loadAnimation.setAnimationListener(new SplashAnimationListener(this));
    }

    // Named so that the delayed exit tasks can reach the owning listener.
    public static class SplashAnimationListener implements Animation.AnimationListener {
        public final HomeFacebookInterstitialListener outer;

        public SplashAnimationListener(HomeFacebookInterstitialListener outer) {
            this.outer = outer;
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // The next step is posted 250 ms after the fade-in ends.
            new Handler().postDelayed(new AnimationEndRunnable(this), 250L);
        }
    }
}
