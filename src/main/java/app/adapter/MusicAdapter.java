/*
 * Binds a Vector of Music items into RecyclerView rows that show title, artist, duration, album
 * art, a wave image, a trim range seek bar and, for ad items, an ad placeholder. onBindViewHolder
 * reads two shared adapter fields: selectedPosition picks the row that shows the pause icon and
 * use controls, and searchQuery picks which parts of each title are coloured. reset clears both
 * fields and rebinds every row. Row taps and the use button go to PlayClickListener and
 * UseClickListener, which receive this adapter, and the seek bar's final value goes to
 * FinalValueListener together with the row's Music item.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.MusicListActivity;
import com.jalvomex.storymaker.model.Music;

import app.ui.binding.ItemMusicBinding;
import app.util.AdUtils;

import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static app.util.AppUtils.formatDuration;
import static app.util.AppUtils.getAudioDuration;

public class MusicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    /**
     * -1 means no row is selected. A row whose position equals this value shows the pause icon,
     * cvUseMusic and layoutUse.
     */
    public int selectedPosition = -1;
    /**
     * When empty, titles are set as plain text. When non-empty, each bind rebuilds the title as a
     * Spannable with every match coloured.
     */
    public String searchQuery = "";
    /**
     * The constructor stores the caller's Vector without copying it, and getItemCount reads its
     * size directly.
     */
    public Vector<Music> musicList;
    /**
     * This is a count of seconds. It appears as-is in the first row's note and is multiplied by
     * 1000 for the seek bar and the gap end label.
     */
    public long minDuration;

    public MusicAdapter(Vector<Music> musicList, Activity activity, long minDuration) {
        this.musicList = musicList;
        this.activity = activity;
        this.minDuration = minDuration;
    }

    public static class MusicViewHolder extends RecyclerView.ViewHolder {
        public ItemMusicBinding binding;

        public MusicViewHolder(ItemMusicBinding itemMusicBinding) {
            super(itemMusicBinding.rootView);
            this.binding = itemMusicBinding;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with a null parent, so the root's layout params from the XML are not
        // applied. Every view type gets the same row layout.
        return new MusicViewHolder(ItemMusicBinding.bind(LayoutInflater.from(this.activity).inflate(R.layout.item_music, null, false)));
    }


    @Override
    @SuppressLint({"SetTextI18n", "DefaultLocale", "InflateParams"})
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Rows with position -1 are left untouched.
        if (position != -1) {
            MusicViewHolder musicHolder = (MusicViewHolder) holder;
            ItemMusicBinding dialogCropAudioBinding = musicHolder.binding;
            Music music = this.musicList.get(position);
            // The holder's adapter position is checked, not the position argument, so only the row
            // currently at index 0 shows the note. For example, with minDuration 30 the note reads
            // "...minimum 30 seconds are listed!".
            if (musicHolder.getAdapterPosition() == 0) {
                dialogCropAudioBinding.tvNote.setVisibility(View.VISIBLE);
                dialogCropAudioBinding.tvNote.setText("Audio files with duration of minimum " + this.minDuration + " seconds are listed!");
            } else {
                dialogCropAudioBinding.tvNote.setVisibility(View.GONE);
            }
            dialogCropAudioBinding.tvDuration.setText("Duration: "+formatDuration(music.getDuration()));
            if (!this.searchQuery.isEmpty()) {
                try {
                    Spannable spannable = Spannable.Factory.getInstance().newSpannable(this.musicList.get(position).getSong_title());
                    // Highlight every occurrence of the search text in the title
                    Matcher matcher = Pattern.compile(Pattern.quote(this.searchQuery.toLowerCase())).matcher(this.musicList.get(position).getSong_title().toLowerCase());
                    while (true) {
                        if (!matcher.find()) {
                            break;
                        }
                        // Matching lowercases both the title and the query, and Pattern.quote
                        // makes regex characters literal. Each span runs for the query's length,
                        // so "love" in "Lovely" colours characters 0 to 4.
                        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#13B3E2")), matcher.start(), matcher.start() + this.searchQuery.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                    // The title is set after the loop, so a query with no match in this title
                    // still replaces whatever text the recycled view last showed.
                    dialogCropAudioBinding.tvSongTitle.setText(spannable);
                } catch (Exception e2) {
                }
            } else {
                dialogCropAudioBinding.tvSongTitle.setText(music.getSong_title());
            }
            // The bold font is applied on every bind, whichever branch set the title.
            dialogCropAudioBinding.tvSongTitle.setTypeface(ResourcesCompat.getFont(activity, R.font.font_bold));
            dialogCropAudioBinding.tvSongArtist.setText(music.getSong_artist());
            try {
                // Both the memory and disk caches are skipped, so the album art loads again on
                // each bind. GIF animation is off and corners are rounded by 10.
                Glide.with(activity).load(music.getAlbumArt())
                        .set(GifOptions.DISABLE_ANIMATION, Boolean.TRUE)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .transform(new RoundedCorners(10))
                        .into(dialogCropAudioBinding.ivSongThumb);
            } catch (Exception e3) {
            }
            // The artist view is hidden when the artist is null and shown otherwise,
            // so a recycled row does not keep it hidden.
            if (this.musicList.get(position).getSong_artist() == null) {
                dialogCropAudioBinding.tvSongArtist.setVisibility(View.GONE);
            } else {
                dialogCropAudioBinding.tvSongArtist.setVisibility(View.VISIBLE);
            }
            try {
                // The wave drawable is also loaded with no caching.
                Glide.with(this.activity)
                        .load(R.drawable.wave)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(dialogCropAudioBinding.ivMusicWave);
            } catch (Exception e4) {
            }

            // The tint is set on every bind. The cast on the next line needs the host activity to
            // be a MusicListActivity, and it sits outside any try block.
            dialogCropAudioBinding.ivMusicWave.setColorFilter(ContextCompat.getColor(this.activity,R.color.red2));
            ((MusicListActivity) activity).isMusicEdit=true;

            try {
                // Trim range covers the whole track
                CrystalRangeSeekbar seekBar = dialogCropAudioBinding.audioSeebBar;
                double MaxLimit = (double) 0;
                seekBar.p = (float) MaxLimit;
                seekBar.m = (float) (double) 0;
                // The track length is read here from the song path and again for the end label
                // below.
                double dur = getAudioDuration(activity,music.getSong_path());
                seekBar.n = (float) dur;
                seekBar.q = (float) dur;
                // minDuration is multiplied by 1000 here, so 15 becomes 15000, the same value
                // tvGapEndDur formats.
                seekBar.v = minDuration * 1000;

                seekBar.h(R.drawable.ic_sound_left_thumb);
                seekBar.i(R.drawable.ic_sound_left_thumb);
                seekBar.l(R.drawable.ic_right_thumb_music);
                seekBar.m(R.drawable.ic_right_thumb_music);
                seekBar.x = 2;
                seekBar.b();

                // The start labels show zero and the end label shows the whole track, matching the
                // range set above.
                dialogCropAudioBinding.tvStartDur.setText(formatDuration(0L));
                dialogCropAudioBinding.tvEndDur.setText(formatDuration(getAudioDuration(activity,music.getSong_path())));
                dialogCropAudioBinding.tvGapStartDur.setText(formatDuration(0L));
                dialogCropAudioBinding.tvGapEndDur.setText(formatDuration(minDuration * 1000));
                // Each bind attaches a new listener built with this row's binding, replacing the
                // one left by the previous item in a recycled view.
                dialogCropAudioBinding.audioSeebBar.setOnRangeSeekbarChangeListener(new SeekBarChangeListener(dialogCropAudioBinding));
                // The chosen start is kept on the Music item, which UseClickListener hands on.
                dialogCropAudioBinding.audioSeebBar.setOnRangeSeekbarFinalValueListener(new FinalValueListener(this, music));

            } catch (Exception e) {
            }

            ImageView imageView = dialogCropAudioBinding.ivPlayPause;
            // Only the selected row shows the use controls and the pause icon. Every other row
            // hides them and shows the play icon, which resets recycled views.
            if (this.selectedPosition == position) {
                dialogCropAudioBinding.cvUseMusic.setVisibility(View.VISIBLE);
                dialogCropAudioBinding.layoutUse.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.drawable.ic_pause);
            } else {
                dialogCropAudioBinding.cvUseMusic.setVisibility(View.GONE);
                dialogCropAudioBinding.layoutUse.setVisibility(View.GONE);
                imageView.setImageResource(R.drawable.ic_play_new_2);
            }
            // A tap on the row plays or stops its preview; "use" sends the song to the editor.
            dialogCropAudioBinding.layoutParent.setOnClickListener(new PlayClickListener(this, musicHolder, music));
            // The listener keeps the position as it was at bind time, not the holder's live
            // position.
            dialogCropAudioBinding.cvUseMusic.setOnClickListener(new UseClickListener(this, position, music));

            // The ad frame shows only when the item is an ad and AdUtils.isAdShow allows it. In
            // that case the loading card shows and the native container stays hidden.
            if (!music.isAd() || !AdUtils.isAdShow(this.activity)) {
                dialogCropAudioBinding.frameAdContainer.setVisibility(View.GONE);
            } else {
                dialogCropAudioBinding.frameAdContainer.setVisibility(View.VISIBLE);
                dialogCropAudioBinding.admobNativeContainer.setVisibility(View.GONE);
                dialogCropAudioBinding.cvLoadingAd.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.musicList.size();
    }

    /**
     * Clears the selection and the search, then rebinds every row, so no row keeps its use
     * controls or highlighting.
     */
    public void reset() {
        this.selectedPosition = -1;
        this.searchQuery = "";
        notifyDataSetChanged();
    }
}
