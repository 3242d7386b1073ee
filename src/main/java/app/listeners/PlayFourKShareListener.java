package app.listeners;

import android.view.View;

import androidx.core.app.ActivityCompat;
import app.util.AppUtils;
import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.PlayFourKVideoActivity;

/**
 * The share button in PlayFourKVideoActivity.
 */
public final class PlayFourKShareListener implements View.OnClickListener {
    public final PlayFourKVideoActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PlayFourKVideoActivity playFourKVideoActivity = this.activity;
        // Recorded on every click, before the permission check decides the path.
        playFourKVideoActivity.pendingAction = "share";
        AppUtils.playSound(playFourKVideoActivity.hostActivity, R.raw.tap_sound);
        String[] permissions = AppUtils.storagePermissions;
        // Without storage permissions, a request with code 1234 is made and nothing is saved on
        // this click.
        if (!playFourKVideoActivity.hasPermissions(permissions)) {
            ActivityCompat.requestPermissions(playFourKVideoActivity.hostActivity, permissions, 1234);
        } else if (!playFourKVideoActivity.isDownloading) {
            playFourKVideoActivity.onSaveClicked();
        }
    }

    public PlayFourKShareListener(PlayFourKVideoActivity playFourKVideoActivity) {
        this.activity = playFourKVideoActivity;
    }
}
