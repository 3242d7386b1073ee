/*
 * Inflates the song-editing dialog layout and keeps direct references to its child views in final
 * fields. The static inflate method is the way in: it looks each child up by id in a fixed order
 * and stops at the first one that is missing. Otherwise it passes every view found, with the root,
 * to the constructor, and the fields never change after that.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.jalvomex.storymaker.R;

public final class EditSongDialogBinding {
    public final CrystalRangeSeekbar audioSeekBar;
    public final LinearLayout btnCancel;
    public final LinearLayout btnOk;
    public final View dialogClose;
    public final ImageView musicWave;
    public final TextView tvEndDur;
    public final TextView tvGapEndDur;
    public final TextView tvGapStartDur;
    public final TextView tvStartDur;
    public final LinearLayout root;

    /**
     * Stores each argument as given; nothing is checked for null here, so a direct caller must
     * supply views that inflate would have found.
     */
    public EditSongDialogBinding(LinearLayout rootView, CrystalRangeSeekbar audioSeekBar,
            LinearLayout btnCancel, LinearLayout btnOk, View dialogClose,
            ImageView musicWave, TextView tvEndDur, TextView tvGapEndDur,
            TextView tvGapStartDur, TextView tvStartDur) {
        this.root = rootView;
        this.audioSeekBar = audioSeekBar;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.dialogClose = dialogClose;
        this.musicWave = musicWave;
        this.tvEndDur = tvEndDur;
        this.tvGapEndDur = tvGapEndDur;
        this.tvGapStartDur = tvGapStartDur;
        this.tvStartDur = tvStartDur;
    }

    /**
     * Requires the root of dialog_edit_sound to be a LinearLayout. The cast happens only once
     * every lookup has succeeded, so a missing child is reported before a wrong root type would
     * raise ClassCastException.
     */
    public static EditSongDialogBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the layout's own root, detached, so the
        // caller decides where it is shown.
        View view = inflater.inflate(R.layout.dialog_edit_sound, null, false);

        // id always holds the id of the lookup being attempted, so after any failed check it names
        // the view that was missing.
        int id;
        id = R.id.audio_seeb_bar;
        CrystalRangeSeekbar audioSeebBar = view.findViewById(R.id.audio_seeb_bar);
        if (audioSeebBar != null) {
            id = R.id.btn_cancel;
            LinearLayout btnCancel = view.findViewById(R.id.btn_cancel);
            if (btnCancel != null) {
                id = R.id.btn_ok;
                LinearLayout btnOk = view.findViewById(R.id.btn_ok);
                if (btnOk != null) {
                    id = R.id.dialog_close;
                    View dialogClose = view.findViewById(R.id.dialog_close);
                    if (dialogClose != null) {
                        id = R.id.iv_music_wave;
                        ImageView ivMusicWave = view.findViewById(R.id.iv_music_wave);
                        if (ivMusicWave != null) {
                            id = R.id.tv_end_dur;
                            TextView tvEndDur = view.findViewById(R.id.tv_end_dur);
                            if (tvEndDur != null) {
                                id = R.id.tv_gap_end_dur;
                                TextView tvGapEndDur = view.findViewById(R.id.tv_gap_end_dur);
                                if (tvGapEndDur != null) {
                                    id = R.id.tv_gap_start_dur;
                                    TextView tvGapStartDur = view.findViewById(R.id.tv_gap_start_dur);
                                    if (tvGapStartDur != null) {
                                        id = R.id.tv_start_dur;
                                        TextView tvStartDur = view.findViewById(R.id.tv_start_dur);
                                        if (tvStartDur != null) {
                                            return new EditSongDialogBinding((LinearLayout) view, audioSeebBar, btnCancel,
                                                    btnOk, dialogClose, ivMusicWave, tvEndDur, tvGapEndDur, tvGapStartDur,
                                                    tvStartDur);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if iv_music_wave is absent, id is
        // still R.id.iv_music_wave, and the message ends with its full resource name, which
        // getResourceName gives in the form package:id/iv_music_wave.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
