/*
 * Shows the splash layout and decides, once per launch, whether to load a splash interstitial
 * before moving on. An interstitial is loaded only when ads are on, the policy is accepted, this
 * is not the first run, the network is available and no app-open ad is showing or loading. In that
 * case it loads a Facebook or Google interstitial and posts SplashNavigator after 5 s; otherwise
 * it handles first-run bookkeeping and posts SplashDelayRunnable after 2 s. openHomeActivity
 * starts HomeActivity, and onResume uses shouldOpenHome to do that once the activity is in front
 * again.
 */
package com.jalvomex.storymaker.activity;

import android.content.Context;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.InterstitialAd;
import com.jalvomex.storymaker.R;
import app.listeners.AdLoadRunnable;
import app.listeners.SplashAdListener;
import app.listeners.SplashDelayRunnable;
import app.listeners.SplashNavigator;
import app.util.AdUtils;
import app.util.AppUtils;
import com.jalvomex.storymaker.utils.AppOpenManager;
import com.jalvomex.storymaker.utils.MyUtil;

import d.k.b.e.a.m;

public class SplashActivity extends AppCompatActivity {
    public static final int ZERO = 0;
    public boolean shouldOpenHome = false;
    public boolean adShown = false;

    public Activity activity;
    public m googleInterstitial;
    public InterstitialAd fbInterstitial;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimary));

        setContentView(R.layout.activity_splash);
        activity = SplashActivity.this;

        AnimationUtils.loadAnimation(this, R.anim.bottom_to_up_show_to_hide);

        // Check if app should show ads
        if (!AppOpenManager.isShowingAd && !AppOpenManager.isLoadingAd && AdUtils.isAdShow(activity) && activity.getSharedPreferences("PREF_STORY", Context.MODE_PRIVATE).getBoolean("start_ad", false) && activity.getSharedPreferences("PREF_STORY", Context.MODE_PRIVATE).getBoolean("PolicyAccept", false) && !activity.getSharedPreferences("PREF_STORY", Context.MODE_PRIVATE).getBoolean("FirstTimeUser", true) && AppUtils.isNetworkAvailable(activity)) {
            // Load Facebook Ads first
            if (AdUtils.isAdNetworkFb(activity) && MyUtil.canShowFacebookAds(activity)) {
                // The default ID is used when the stored one is missing, null or empty.
                String ad_id=activity.getSharedPreferences("PREF_STORY", Context.MODE_PRIVATE).getString("fbinter_splash", "YOUR_FB_INTERSTITIAL_SPLASH_ID");
                if (ad_id == null || ad_id.isEmpty()) {
                    ad_id = "YOUR_FB_INTERSTITIAL_SPLASH_ID";
                }
                fbInterstitial = new InterstitialAd(activity, ad_id);
                runOnUiThread(new AdLoadRunnable(this));
            }
            // Load Google Ads if Facebook Ads are not allowed
            else if (AdUtils.isShowGoogleAd(activity)) {
                googleInterstitial = new m(this);
                String ad_id=activity.getSharedPreferences("PREF_STORY", Context.MODE_PRIVATE).getString("glinter_splash", "YOUR_ADMOB_INTERSTITIAL_SPLASH_ID");
                if (ad_id == null || ad_id.isEmpty()) {
                    ad_id = "YOUR_ADMOB_INTERSTITIAL_SPLASH_ID";
                }
                googleInterstitial.d(ad_id);

                d.b.b.a.a_2.L(new d.k.b.e.a.f_2.a_2(), googleInterstitial);

                googleInterstitial.c(new SplashAdListener(this));
            }

            // Posted after 5000 ms whatever happened above, including when neither network branch
            // ran.
            new Handler().postDelayed(new SplashNavigator(this), 5000);

        } else {
            // FirstTimeUser defaults to true, so on the very first launch the ad branch is skipped
            // and installeddate is saved here. Setting FirstTimeUser to false lets the ad branch
            // run from the next launch on.
            if (activity.getSharedPreferences("PREF_STORY", Context.MODE_PRIVATE).getBoolean("FirstTimeUser", true)) {
                activity.getSharedPreferences("PREF_STORY", Context.MODE_PRIVATE).edit().putString("installeddate", AdUtils.today()).apply();
            }
            AdUtils.saveFirstTimeUser(activity,false);

            // The shorter 2000 ms delay applies when no ad is being loaded.
            new Handler().postDelayed(new SplashDelayRunnable(this), 2000);
        }
    }

    public final void openHomeActivity() {
        Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP reuses an existing HomeActivity in the task and clears the
        // activities above it. The splash itself is not finished here, so callers that need it
        // closed must call finish, as onResume does.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // shouldOpenHome lets navigation that was put off while the activity was in the
        // background, such as behind an ad, go ahead once it is in the foreground again; the splash
        // then finishes, so it does not open home again on each later return.
        if (shouldOpenHome) {
            openHomeActivity();
            finish();
        }

    }

}
