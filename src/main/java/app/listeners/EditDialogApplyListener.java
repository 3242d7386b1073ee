/*
 * Handles the apply button of the audio edit dialog. It stops the music list's preview, broadcasts
 * the chosen audio with its start offset and cut time, then closes the dialog and leaves the list
 * screen.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.MusicListActivity;

import app.util.AppUtils;

public final class EditDialogApplyListener implements View.OnClickListener {
    public final MusicListActivity activity;
    public final String audioTitle;
    public final String audioPath;
    public final Dialog dialog;

    public EditDialogApplyListener(MusicListActivity musicListActivity, String audioTitle, String audioPath, Dialog dialog) {
        this.activity = musicListActivity;
        this.audioTitle = audioTitle;
        this.audioPath = audioPath;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.playSound(activity.activity, R.raw.tap_sound);
        // Removes the queued runnable before releasePlayer, so that runnable does not run again
        // after this click.
        activity.handler.removeCallbacks(activity.runnable);
        activity.releasePlayer();
        // hand the chosen audio and its trim position back to the editor
        Intent intent = new Intent("com.emergingcoders.videomaster.activity.BROADCAST_AUDIO_FILE");
        intent.putExtra("audio_title", audioTitle);
        intent.putExtra("audio_path", audioPath);
        // seek_pos carries the raw audio_start_dur value, while audio_cut_value carries the same
        // value passed through AppUtils.formatDurationMillis.
        intent.putExtra("seek_pos", activity.audio_start_dur);
        intent.putExtra("gap_end_value", activity.gap_end_value);
        intent.putExtra("audio_cut_value", AppUtils.formatDurationMillis(activity.audio_start_dur));
        dialog.dismiss();
        activity.sendBroadcast(intent);
        // isSearching is cleared before onBackPressed, so the back handling runs with the search
        // state already off.
        activity.isSearching = false;
        activity.onBackPressed();
    }
}
