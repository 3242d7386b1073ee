/*
 * Closes the source dialog and opens a trim dialog for the audio the activity holds. It sets the
 * range seek bar from the activity's duration, seek position and gap length, and labels the four
 * times. It restarts the activity's media player at the seek position, with seekRunnable posted to
 * fire after the gap. The cancel button, OK button and seek bar callbacks go to other listeners
 * that share the same activity, so those listeners continue from the state set here.
 */
package app.listeners;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.FeedBackActivity;

import java.util.Objects;

import app.ui.binding.EditSongDialogBinding;
import app.util.AppUtils;

public final class FeedBackRangeDialogListener implements View.OnClickListener {

    public final FeedBackActivity activity;
    public final Dialog sourceDialog;

    public FeedBackRangeDialogListener(FeedBackActivity activity, Dialog dialog) {
        this.activity = activity;
        this.sourceDialog = dialog;
    }

    @Override
    public final void onClick(View view) {

        // A null activity throws here, before the source dialog is dismissed.
        Objects.requireNonNull(activity);
        sourceDialog.dismiss();

        AppUtils.playSound(activity.activity, R.raw.tap_sound);
        // Inflate dialog layout
        EditSongDialogBinding dialogBinding = EditSongDialogBinding.inflate(LayoutInflater.from(activity.activity));

        Dialog dialog = new Dialog(activity.activity, R.style.MyAlertDialog);
        dialog.setContentView(dialogBinding.root);
        // setCancelable(false) keeps the back key and outside taps from closing the dialog.
        dialog.setCancelable(false);

        if (!dialog.isShowing()) {
            dialog.show();
        }

        dialogBinding.musicWave.setColorFilter(ContextCompat.getColor(activity.activity, R.color.red_pure));

        // Glide failures are swallowed, and caching is turned off in memory and on disk, so the
        // wave drawable is decoded afresh each time.
        try {
            Glide.with(activity.activity)
                    .load(R.drawable.wave)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(dialogBinding.musicWave);
        } catch (Exception e) {
        }

        dialogBinding.btnCancel.setOnClickListener(new FeedBackStopDialogClickListener(activity, dialog));

        long seekPos = activity.elapsedTime;
        long audioDurationSeconds = activity.previousPosition;
        long gapMillis = activity.gapDuration;
        // gapDuration is multiplied by 1000 so it is in the same unit as elapsedTime, which is
        // passed to seekTo in milliseconds.
        long gapDurationMillis = gapMillis * 1000L;
        long calculatedGapEnd;

        // Example: with elapsedTime 20000, previousPosition 30000 and gapDuration 10, the gap is
        // 10000; since 20000 equals 30000 - 10000, the end is 19900 + 10000 = 29900, and any other
        // start gives start + 10000.
        if (seekPos == audioDurationSeconds - gapDurationMillis) {
            calculatedGapEnd = (seekPos - 100L) + gapDurationMillis;
        } else {
            Long.signum(gapMillis);
            calculatedGapEnd = seekPos + gapDurationMillis;
        }

        activity.seekPosition = seekPos;
        CrystalRangeSeekbar seekBar2 = dialogBinding.audioSeekBar;
        seekBar2.p = 0.0f;
        seekBar2.m = 0.0f;
        seekBar2.n = audioDurationSeconds;
        seekBar2.q = audioDurationSeconds;
        seekBar2.o = calculatedGapEnd;
        seekBar2.v = gapDurationMillis;
        seekBar2.s = calculatedGapEnd;

        seekBar2.h(R.drawable.ic_sound_left_thumb);
        seekBar2.i(R.drawable.ic_sound_left_thumb);
        seekBar2.l(R.drawable.ic_music_thimb_right);
        seekBar2.m(R.drawable.ic_music_thimb_right);
        seekBar2.x = 2;
        seekBar2.b();

        dialogBinding.tvStartDur.setText(AppUtils.formatDuration(0L));
        dialogBinding.tvEndDur.setText(AppUtils.formatDuration(activity.previousPosition));
        dialogBinding.tvGapStartDur.setText(AppUtils.formatDuration(activity.elapsedTime));
        // lastPauseTime holds the gap_end_value extra and is scaled by 1000 for display, unlike
        // elapsedTime, which is shown as is.
        dialogBinding.tvGapEndDur.setText(AppUtils.formatDuration(activity.lastPauseTime * 1000L));

        String audioPath = activity.extraAudioPath;
        // Any player failure is swallowed and leaves the dialog open without playback; a failed
        // seekTo alone still lets playback start from the beginning.
        try {
            // reset() comes first so that setDataSource is a legal call whatever state the player
            // was left in.
            activity.mediaPlayer.reset();
            activity.mediaPlayer.setDataSource(audioPath);
            activity.mediaPlayer.prepare();
            try{activity.mediaPlayer.seekTo((int) activity.elapsedTime);}catch (Exception e){}
            activity.mediaPlayer.start();
            // Removing pending callbacks before posting leaves a single seekRunnable queued, to
            // run gapDuration seconds after playback starts.
            activity.seekHandler.removeCallbacks(activity.seekRunnable);
            activity.seekHandler.postDelayed(activity.seekRunnable, activity.gapDuration * 1000L);
        } catch (Exception e) {
        }

        // Dragging updates labels through the binding, and the final value goes back to the
        // activity.
        dialogBinding.audioSeekBar.setOnRangeSeekbarChangeListener(new FeedBackTimeListener(dialogBinding));
        dialogBinding.audioSeekBar.setOnRangeSeekbarFinalValueListener(new FeedBackVideoProgressListener(activity));
        dialogBinding.btnOk.setOnClickListener(new FeedBackExportCancelListener(activity, dialog));
    }
}
