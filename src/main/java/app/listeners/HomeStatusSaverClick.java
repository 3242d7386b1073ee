/*
 * Status saver button handler on HomeActivity. Both branches record StatusSaver in mClickButton
 * first. Then either the interstitial ad is shown, when storage permissions are held, or the
 * storage permissions are requested with request code 1234.
 */
package app.listeners;

import android.view.View;

import androidx.core.app.ActivityCompat;
import app.util.AppUtils;

import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.HomeActivity;

public class HomeStatusSaverClick implements View.OnClickListener {

    public final HomeActivity homeActivity;

    public HomeStatusSaverClick(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void onClick(View view) {

        AppUtils.playSound(this.homeActivity.activity, R.raw.tap_sound);
        String[] permissions = AppUtils.storagePermissions;

        if (this.homeActivity.hasPermissions(permissions)) {
            this.homeActivity.mClickButton = "StatusSaver";
            this.homeActivity.showInterstitialAd();
        } else {
            this.homeActivity.mClickButton = "StatusSaver";
            // The outcome is delivered to the activity's onRequestPermissionsResult with
            // requestCode 1234.
            ActivityCompat.requestPermissions(this.homeActivity.activity, permissions, 1234);
        }
    }
}
