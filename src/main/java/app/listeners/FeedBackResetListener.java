/*
 * Clears the picked external audio. It empties extraAudioPath, flags the story as changed,
 * restores the change-music label, plays the tap sound, sets waiting texts on the progress layout
 * and dismisses the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.FeedBackActivity;

import app.util.AppUtils;

public final class FeedBackResetListener implements View.OnClickListener {

    public final FeedBackActivity activity;
    public final Dialog dialog;

    public FeedBackResetListener(FeedBackActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {

        // Reset external audio
        activity.extraAudioPath = "";
        // flagChanges counts removing the audio as an edit, just as the broadcast receiver does
        // when audio is picked.
        activity.flagChanges = true;

        // Reset UI
        activity.binding.musicNameText.setText(activity.getString(R.string.change_music));
        AppUtils.playSound(activity.activity, R.raw.tap_sound);

        // Update status text
        activity.binding.progressLayout.titleText.setText("Preparing your video…");
        activity.binding.progressLayout.messageText.setText("Please wait a moment!");

        // Dismiss dialog
        dialog.dismiss();
    }
}
