/*
 * Music button handler in a FeedBackActivity dialog. After the tap sound and dismissing the
 * dialog, it calls cancelExport when isExported is set. A non-empty extraAudioPath shows the
 * change-sound dialog; otherwise MusicListActivity opens with audioGap passed as the audio_gap
 * extra.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import app.util.AppUtils;

import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.FeedBackActivity;
import com.jalvomex.storymaker.activity.MusicListActivity;

public final class FeedBackMusicClick implements View.OnClickListener {

    public final FeedBackActivity feedBackActivity;
    public final Dialog dialog;

    public FeedBackMusicClick(FeedBackActivity feedBackActivity, Dialog dialog) {
        this.feedBackActivity = feedBackActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        AppUtils.playSound(feedBackActivity.activity, R.raw.tap_sound);
        dialog.dismiss();
        if (feedBackActivity.isExported)
            feedBackActivity.cancelExport();

        // equals is called on extraAudioPath, so it must not be null here.
        if (!feedBackActivity.extraAudioPath.equals("")) {
            feedBackActivity.showChangeSoundDialog();
        } else {
            Intent intent = new Intent(feedBackActivity.activity, MusicListActivity.class);
            // If MusicListActivity is already in the task, the activities above it are closed
            // rather than a second copy being stacked on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("audio_gap", feedBackActivity.audioGap);
            feedBackActivity.startActivity(intent);
        }
    }
}
