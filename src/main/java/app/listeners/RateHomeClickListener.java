package app.listeners;

import android.content.Context;
import android.view.View;

import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.RateActivity;
import app.util.AdUtils;
import app.util.AppUtils;

public final class RateHomeClickListener implements View.OnClickListener {
    public final RateActivity activity;

    public RateHomeClickListener(RateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.playSound(activity.activity, R.raw.tap_sound);
        // The rate dialog appears only if the user has not rated yet (is_rate_us defaults to
        // false) and isRateEligible allows it.
        if (!activity.activity.getSharedPreferences("PREF_STORY", Context.MODE_PRIVATE).getBoolean("is_rate_us", false) && AdUtils.isRateEligible(activity)) {
            activity.showRateDialog();
        } else {
            // The destination is recorded before the interstitial flow starts.
            activity.mClickButton = "HomeActivity";
            activity.showInterstitialAd();
        }
    }
}
