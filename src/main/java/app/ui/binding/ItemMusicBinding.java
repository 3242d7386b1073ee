/*
 * Binds one music list row that has already been inflated, checking every child as it goes. Each
 * lookup goes through find, which throws with the missing ID's resource name instead of leaving a
 * null field, so a broken row layout fails at bind time. The root is cast to LinearLayout, so a
 * layout whose top view is another type fails with a ClassCastException before any child is
 * checked.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.jalvomex.storymaker.R;

/**
 * Holds the views of one item_music row: the song's texts and art, its preview controls, the trim
 * bar with its four time labels, the "use" button and the ad slot.
 */
public final class ItemMusicBinding {
    public final LinearLayout rootView;
    public final TextView tvNote;
    public final TextView tvDuration;
    public final TextView tvSongTitle;
    public final TextView tvSongArtist;
    public final ImageView ivSongThumb;
    public final ImageView ivMusicWave;
    public final CrystalRangeSeekbar audioSeebBar;
    public final TextView tvStartDur;
    public final TextView tvEndDur;
    public final TextView tvGapStartDur;
    public final TextView tvGapEndDur;
    public final ImageView ivPlayPause;
    public final CardView cvUseMusic;
    public final LinearLayout layoutUse;
    public final LinearLayout layoutParent;
    public final FrameLayout frameAdContainer;
    public final FrameLayout admobNativeContainer;
    public final CardView cvLoadingAd;

    /**
     * Assignments run in field order, so this order decides which missing view is reported when
     * several are absent.
     */
    private ItemMusicBinding(View view) {
        rootView = (LinearLayout) view;
        tvNote = find(view, R.id.tv_note);
        tvDuration = find(view, R.id.tv_duration);
        tvSongTitle = find(view, R.id.tv_song_title);
        tvSongArtist = find(view, R.id.tv_song_artist);
        ivSongThumb = find(view, R.id.iv_song_thumb);
        ivMusicWave = find(view, R.id.iv_music_wave);
        audioSeebBar = find(view, R.id.audio_seeb_bar);
        tvStartDur = find(view, R.id.tv_start_dur);
        tvEndDur = find(view, R.id.tv_end_dur);
        tvGapStartDur = find(view, R.id.tv_gap_start_dur);
        tvGapEndDur = find(view, R.id.tv_gap_end_dur);
        ivPlayPause = find(view, R.id.iv_play_pause);
        cvUseMusic = find(view, R.id.cv_use_music);
        layoutUse = find(view, R.id.layout_use);
        layoutParent = find(view, R.id.layout_parent);
        frameAdContainer = find(view, R.id.frame_ad_container);
        admobNativeContainer = find(view, R.id.admob_native_container);
        cvLoadingAd = find(view, R.id.cvLoadingAd);
    }

    /** Binds an inflated item_music row, or throws naming the first view it lacks. */
    public static ItemMusicBinding bind(View view) {
        return new ItemMusicBinding(view);
    }

    /**
     * T is inferred from the field being assigned. A view of the wrong class under the right ID
     * passes the null check and then fails with a ClassCastException at that assignment.
     */
    private static <T extends View> T find(View view, int id) {
        T found = view.findViewById(id);
        if (found == null) {
            // getResourceName gives the full package:type/entry form, for example
            // com.jalvomex.storymaker:id/tv_note when the tv_note lookup fails.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return found;
    }
}
