/*
 * Range listener for the edit song dialog. a receives the start and end values and writes each as
 * a formatted duration into the gap start and gap end labels.
 */
package app.listeners;

import com.jalvomex.storymaker.activity.MusicListActivity;

import app.ui.binding.EditSongDialogBinding;
import app.util.AppUtils;

public final class SeekbarChangeListener implements d.d.a.a.a_2 {
    public final EditSongDialogBinding binding;

    @Override
    public final void a(Number number, Number number2) {
        int defaultPosition = MusicListActivity.defaultPosition;
        // Both values are cast to Long, so an Integer or any other Number subtype throws
        // ClassCastException.
        binding.tvGapStartDur.setText(AppUtils.formatDuration(((Long) number).longValue()));
        binding.tvGapEndDur.setText(AppUtils.formatDuration(((Long) number2).longValue()));
    }

    public SeekbarChangeListener(EditSongDialogBinding binding) {
        this.binding = binding;
    }
}
