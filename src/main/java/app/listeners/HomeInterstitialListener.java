/*
 * Handles c_2 callbacks for HomeActivity's interstitial flow. k clears AppOpenManager.isLoadingAd.
 * It then either continues through proceedAfterAd or, when mClickButton is "ExitApp", resets
 * mClickButton and fades in the exit dialog's content, chaining ExitAnimationListener. On the exit
 * path only, C posts an ActivityPostRunnable after 500 ms. ExitAnimationListener posts an
 * AnimationListenerRunnable 250 ms after its animation ends.
 */
package app.listeners;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.HomeActivity;
import com.jalvomex.storymaker.utils.AppOpenManager;
import d.k.b.e.a.c_2;

public class HomeInterstitialListener extends c_2 {
    public final HomeActivity activity;

    public HomeInterstitialListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void z() {
    }

    @Override
    public void k() {
        AppOpenManager.isLoadingAd = false;
        // mClickButton must be non-null here; because the match ignores case, "exitapp" also takes
        // the exit path.
        if (!activity.mClickButton.equalsIgnoreCase("ExitApp")) {
            activity.proceedAfterAd();
        } else {
            // Clearing the flag first means a later k takes the proceedAfterAd path unless
            // something sets "ExitApp" again.
            activity.mClickButton = "";
            // The fade runs only when both the exit dialog and its binding exist; otherwise this
            // branch changes nothing visible.
            if (activity.exitInterstitialDialog != null && activity.exitInterstitialBinding != null) {
                Animation animation = AnimationUtils.loadAnimation(activity.activity, R.anim.transparent_to_visible);
                activity.exitInterstitialBinding.contentLayout.startAnimation(animation);
                activity.exitInterstitialBinding.contentLayout.setVisibility(View.VISIBLE);
                animation.setAnimationListener(new ExitAnimationListener(HomeInterstitialListener.this));
            }
        }
    }

    @Override
    public void C() {
        if (activity.mClickButton.equalsIgnoreCase("ExitApp")) {
            new Handler().postDelayed(new ActivityPostRunnable(HomeInterstitialListener.this), 500L);
        }
    }

    // Named so that the delayed exit tasks can reach the owning listener.
    public static class ExitAnimationListener implements Animation.AnimationListener {
        public final HomeInterstitialListener outer;

        public ExitAnimationListener(HomeInterstitialListener outer) {
            this.outer = outer;
        }

        @Override public void onAnimationStart(Animation animation) {}
        @Override public void onAnimationRepeat(Animation animation) {}
        @Override
        public void onAnimationEnd(Animation animation) {
            new Handler().postDelayed(new AnimationListenerRunnable(this), 250L);
        }
    }
}
