/*
 * Cancels a download on PlayFourKVideoActivity. It closes downloadDialog if it is showing, clears
 * isDownloading, shows the cancel toast and calls playPausePlayer(true). Then it calls c(), e(5)
 * and A() on h_2, in that order.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.PlayFourKVideoActivity;

public final class PlayFourKCancelClickListener implements View.OnClickListener {
    public final PlayFourKVideoActivity activity;

    @Override
    public final void onClick(View view) {
        Dialog dialog = activity.downloadDialog;
        // The null and isShowing checks make dismiss run only for a dialog that exists and is on
        // screen; the rest of the method runs either way.
        if (dialog != null && dialog.isShowing()) {
            activity.downloadDialog.dismiss();
        }
        activity.isDownloading = false;
        Toast.makeText(activity.hostActivity, activity.getString(R.string.download_cancel_msg), Toast.LENGTH_SHORT).show();
        activity.playPausePlayer(true);
        c.a.h_2.c();
        c.a.h_2.e(5);
        c.a.h_2.A();
    }

    public PlayFourKCancelClickListener(PlayFourKVideoActivity activity) {
        this.activity = activity;
    }
}
