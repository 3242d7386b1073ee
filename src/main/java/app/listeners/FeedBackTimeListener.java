/*
 * Shows a selected time range in the edit-song dialog: a() formats the start and end values with
 * AppUtils.formatDuration into tvGapStartDur and tvGapEndDur.
 */
package app.listeners;

import app.ui.binding.EditSongDialogBinding;
import app.util.AppUtils;
import com.jalvomex.storymaker.activity.FeedBackActivity;

public final class FeedBackTimeListener implements d.d.a.a.a_2 {
    public final EditSongDialogBinding binding;

    @Override // d.d.a.a.a_2
    public final void a(Number number, Number number2) {
        int notificationId = FeedBackActivity.videomakingnotificationid;
        // Both numbers must be Long; any other Number subtype makes these casts throw
        // ClassCastException.
        this.binding.tvGapStartDur.setText(AppUtils.formatDuration(((Long) number).longValue()));
        this.binding.tvGapEndDur.setText(AppUtils.formatDuration(((Long) number2).longValue()));
    }

    public FeedBackTimeListener(EditSongDialogBinding editSongDialogBinding) {
        this.binding = editSongDialogBinding;
    }
}
