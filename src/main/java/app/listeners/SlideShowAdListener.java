/*
 * A com.facebook.ads AdListener for SlideShowActivity. Once the AdView it was built with has
 * loaded, bottomLayout is cleared and that AdView is added, on the main thread through
 * runOnUiThread. Errors, clicks and impression logging are received and ignored.
 */
package app.listeners;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.jalvomex.storymaker.activity.SlideShowActivity;

public class SlideShowAdListener implements AdListener {

    public final SlideShowActivity slideShowActivity;
    public final AdView adView;

    public SlideShowAdListener(SlideShowActivity slideShowActivity, AdView adView) {
        this.slideShowActivity = slideShowActivity;
        this.adView = adView;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        slideShowActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Removing all views first leaves only this AdView, and detaches it if it is
                // already there, so addView does not meet a child that has a parent.
                slideShowActivity.binding.bottomLayout.removeAllViews();
                slideShowActivity.binding.bottomLayout.addView(adView);
            }
        });
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
