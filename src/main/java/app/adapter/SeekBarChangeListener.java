/*
 * Shows the two numbers passed to a as formatted durations in the start and end gap labels of a
 * music item binding.
 */
package app.adapter;

import app.ui.binding.ItemMusicBinding;
import app.util.AppUtils;

public final class SeekBarChangeListener implements d.d.a.a.a_2 {

    public final ItemMusicBinding binding;

    @Override
    public final void a(Number number, Number number2) {
        // Both values must be Long.
        binding.tvGapStartDur.setText(AppUtils.formatDuration(((Long) number)));
        binding.tvGapEndDur.setText(AppUtils.formatDuration(((Long) number2)));
    }

    public SeekBarChangeListener(final ItemMusicBinding binding) {
        super();
        this.binding = binding;
    }
}
