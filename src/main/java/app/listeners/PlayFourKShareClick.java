/*
 * Share button handler on PlayFourKVideoActivity. pendingAction is set to share before anything
 * else, so it is recorded even when the click only requests storage permissions (code 1234). With
 * permissions held, onSaveClicked runs unless isDownloading is true; in that case the click does
 * nothing more.
 */
package app.listeners;

import android.view.View;

import androidx.core.app.ActivityCompat;
import app.util.AppUtils;

import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.PlayFourKVideoActivity;

public final class PlayFourKShareClick implements View.OnClickListener {

    public final PlayFourKVideoActivity playFourKActivity;

    public PlayFourKShareClick(PlayFourKVideoActivity playFourKActivity) {
        this.playFourKActivity = playFourKActivity;
    }

    @Override
    public final void onClick(final View view) {
        this.playFourKActivity.pendingAction = "share";
        AppUtils.playSound(this.playFourKActivity.hostActivity, R.raw.tap_sound);
        if (!this.playFourKActivity.hasPermissions(AppUtils.storagePermissions)) {
            ActivityCompat.requestPermissions(this.playFourKActivity.hostActivity, AppUtils.storagePermissions, 1234);
        } else if (!this.playFourKActivity.isDownloading) {
            this.playFourKActivity.onSaveClicked();
        }
    }
}
