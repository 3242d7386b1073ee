/*
 * Robolectric tests for the music list and the text picker, which the editor opens. AudioStore
 * stands in for the MediaStore provider with an in-memory SQLite table, so the rows addSong
 * inserts are what the screen's queries return. addSong writes a real short mp3 with ffmpeg, which
 * must be on the PATH. It also registers the file's duration and title with the metadata shadow,
 * while the media player shadow reports 20 s for any source. Both screens report their result as
 * broadcasts, read with lastBroadcast. Time-based work is stepped with the main looper, 20 ms at a
 * time in idle() and longer where a test needs playback to run.
 */
package com.jalvomex.storymaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvomex.storymaker.activity.MusicListActivity;
import com.jalvomex.storymaker.activity.TextPickerActivity;
import com.jalvomex.storymaker.model.ResponseFeedBack;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.adapter.MusicAdapter;
import app.ui.binding.ItemMusicBinding;
import app.util.AppUtils;

/** The music list (MusicListActivity) and the text fields (TextPickerActivity) that the editor opens. */
@RunWith(RobolectricTestRunner.class)
public class MusicTest {

    /** The device's MediaStore audio table: rows put in and read back through the ContentResolver. */
    public static class AudioStore extends ContentProvider {
        /**
         * Created in memory in onCreate and lost with the provider, so each test starts with an
         * empty table once setUp registers a new instance.
         */
        SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            // The columns carry the MediaStore names the helper fills. A query whose projection or
            // selection names any other column fails in SQLite.
            db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY, _data TEXT, title TEXT, album TEXT, duration INTEGER, is_music INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The uri is ignored, so every audio uri reads this one table. Grouping and having are
            // not supported.
            return db.query("audio", projection, selection, args, null, null, sortOrder);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The new row id is appended to the given uri. SQLiteDatabase.insert returns -1 on
            // failure, which would then appear as the id.
            return ContentUris.withAppendedId(uri, db.insert("audio", null, values));
        }

        @Override
        public String getType(Uri uri) {
            // getType, delete and update are stubs: no type is known, and no row is ever removed
            // or changed.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() {
        // Registered under MediaStore.AUTHORITY, so resolver calls on media URIs, including
        // EXTERNAL_CONTENT_URI, reach AudioStore.
        Robolectric.setupContentProvider(AudioStore.class, MediaStore.AUTHORITY);
        // The player "plays" any file as 20 s of audio.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(20000, 0));
    }

    /** Makes a real mp3 with ffmpeg in Music/<folder>, puts its row into MediaStore and its tags where the device reads them. */
    private String addSong(String folder, String title, int seconds, String extension) throws Exception {
        // Files go under Music/<folder> in external storage. The same folder name is stored as the
        // row's album.
        File dir = new File(Environment.getExternalStorageDirectory(), "Music/" + folder);
        dir.mkdirs();
        File file = new File(dir, title + extension);
        // The lavfi sine source lasts the given seconds, and -y overwrites an old file. Because -f
        // mp3 forces the format, a name ending in .m4a still holds mp3 data, so only the extension
        // tells it apart.
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "sine=d=" + seconds,
                "-b:a", "32k", "-f", "mp3", file.getPath()).redirectErrorStream(true).start();
        assertEquals(0, ffmpeg.waitFor());
        ContentValues row = new ContentValues();
        row.put("_data", file.getPath());
        row.put("title", title);
        row.put("album", folder);
        // Stored in milliseconds, as MediaStore does. 20 seconds becomes 20000.
        row.put("duration", seconds * 1000);
        row.put("is_music", 1);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, row);
        String ms = String.valueOf(seconds * 1000);
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, ms);
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_TITLE, title);
        // The duration is also registered for the file's Uri data source, so a lookup by path or
        // by Uri finds the same value.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.fromFile(file)),
                MediaMetadataRetriever.METADATA_KEY_DURATION, ms);
        return file.getPath();
    }

    private static void idle() {
        // Moves the main looper's clock 20 ms ahead and runs whatever falls due. It is kept short
        // so playback timers do not get far.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Opens the list as the editor does (audio_gap in seconds) and waits for the scan. */
    private MusicListActivity openMusicList(long audioGap) {
        // audio_gap is in seconds. With 10, the album test expects songs of 12, 15 and 20 s to be
        // listed and the 8 s song to be left out.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MusicListActivity.class).putExtra("audio_gap", audioGap);
        MusicListActivity activity = Robolectric.buildActivity(MusicListActivity.class, intent).setup().get();
        // The loading bar hides only when the scan is done. The extra idle lets the list bind its
        // rows before a test looks at them.
        LocalServer.waitFor(() -> activity.activityBinding.pbLoading.getVisibility() == View.GONE);
        idle();
        return activity;
    }

    private static ItemMusicBinding row(MusicListActivity activity, int position) {
        // The cast assumes the list holds MusicAdapter holders. An unbound position gives null and
        // fails here.
        return ((MusicAdapter.MusicViewHolder) activity.activityBinding.rvSongList.findViewHolderForAdapterPosition(position)).binding;
    }

    /** Drags the left thumb of the bar from its start to the given fraction of its width. */
    private static void dragStart(View bar, float fraction) {
        long t = SystemClock.uptimeMillis();
        // The drag starts 12 dp from the bar's left edge, where the start thumb is expected to
        // sit, and runs along the bar's vertical middle.
        float y = bar.getHeight() / 2f, from = 12 * bar.getResources().getDisplayMetrics().density;
        // Down, move and up share one timestamp. Only the positions matter for the drag.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, bar.getWidth() * fraction, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, bar.getWidth() * fraction, y, 0));
    }

    private static Intent lastBroadcast(String action) {
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Searched from the newest broadcast back, so the last one with the action wins. Returns
        // null when none was sent.
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (action.equals(sent.get(i).getAction())) {
                return sent.get(i);
            }
        }
        return null;
    }

    @Test
    public void chooseASongMoveItsStartAndUseIt() throws Exception {
        String path = addSong("Walks", "Morning", 20, ".mp3");
        MusicListActivity activity = openMusicList(10);

        row(activity, 0).layoutParent.performClick();
        idle();
        assertTrue(activity.mediaPlayer.isPlaying());
        ItemMusicBinding row = row(activity, 0);
        assertEquals(View.VISIBLE, row.cvUseMusic.getVisibility());
        // the play icon stands at the end of the row, which fills the list's width
        assertEquals(activity.activityBinding.rvSongList.getWidth() - row.layoutParent.getPaddingEnd(), row.ivPlayPause.getRight());
        // 0.3 of the bar's width on a 20 s song points at about 6000 ms. The check below allows
        // 4000 to 8000 ms, because the thumb's offset and padding shift the exact value.
        dragStart(row.audioSeebBar, 0.3f);
        row.cvUseMusic.performClick();

        // The action string must match what the list sends character for character.
        Intent sent = lastBroadcast("com.emergingcoders.videomaster.activity.BROADCAST_AUDIO_FILE");
        assertEquals(path, sent.getStringExtra("audio_path"));
        assertEquals("Morning", sent.getStringExtra("audio_title"));
        long start = sent.getLongExtra("seek_pos", -1);
        assertTrue(start > 4000 && start < 8000);
        // The text shown for the cut must be the start formatted by AppUtils.formatDurationMillis.
        assertEquals(AppUtils.formatDurationMillis(start), sent.getStringExtra("audio_cut_value"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tappingThePlayingSongAgainStopsIt() throws Exception {
        addSong("Walks", "Morning", 20, ".mp3");
        MusicListActivity activity = openMusicList(10);

        row(activity, 0).layoutParent.performClick();
        idle();
        // A second tap on the row that is already playing is expected to stop playback and hide
        // the use button.
        row(activity, 0).layoutParent.performClick();
        idle();

        assertFalse(activity.mediaPlayer.isPlaying());
        assertEquals(View.GONE, row(activity, 0).cvUseMusic.getVisibility());
    }

    @Test
    public void searchWithNoMatchShowsTheNoResultView() throws Exception {
        addSong("Walks", "Morning", 20, ".mp3");
        MusicListActivity activity = openMusicList(10);

        // search_button is the widget's collapsed icon. Clicking it expands the search before
        // setQuery is called. Passing false to setQuery types without submitting.
        activity.activityBinding.svSongList.findViewById(R.id.search_button).performClick();
        activity.activityBinding.svSongList.setQuery("zzz", false);
        idle();
        assertEquals(View.VISIBLE, activity.activityBinding.llNoSearch.getVisibility());
        assertEquals(0, activity.songAdapter.getItemCount());

        // "MORN" finding Morning shows the filter ignores case.
        activity.activityBinding.svSongList.setQuery("MORN", false);
        idle();
        assertEquals(View.GONE, activity.activityBinding.llNoSearch.getVisibility());
        assertEquals(1, activity.songAdapter.getItemCount());
    }

    @Test
    public void onlyMp3SongsLongerThanTheGapAreListedByFolder() throws Exception {
        addSong("Walks", "Morning", 20, ".mp3");
        addSong("Walks", "Evening", 15, ".mp3");
        addSong("Party", "Dance", 12, ".mp3");
        addSong("Party", "Jingle", 8, ".mp3");
        // Voice lasts 20 s but ends in .m4a, so the three listed songs are Morning, Evening and
        // Dance. Jingle is under the 10 s gap.
        addSong("Party", "Voice", 20, ".m4a");
        MusicListActivity activity = openMusicList(10);

        assertEquals(3, activity.songAdapter.getItemCount());
        activity.activityBinding.btnAlbum.performClick();
        idle();
        assertEquals(View.VISIBLE, activity.activityBinding.layoutAlbums.getVisibility());
        RecyclerView albums = activity.activityBinding.rvAlbums;
        assertEquals(3, albums.getAdapter().getItemCount());
        View party = null;
        for (int i = 0; i < 3; i++) {
            View item = albums.findViewHolderForAdapterPosition(i).itemView;
            if ("Party".contentEquals(((TextView) item.findViewById(R.id.tv_title)).getText())) {
                party = item;
            }
        }
        // Party shows a count of "1": Dance passes, Jingle is too short and Voice is not .mp3.
        assertEquals("1", ((TextView) party.findViewById(R.id.tv_count)).getText().toString());
        // Each album row must fill the list's width.
        assertEquals(albums.getWidth(), party.getWidth());
        party.performClick();
        idle();
        assertEquals("Party", activity.activityBinding.tvTitle.getText().toString());
        assertEquals(1, activity.songAdapter.getItemCount());
        assertEquals("Dance", row(activity, 0).tvSongTitle.getText().toString());
    }

    @Test
    public void thePreviewLoopsBackToTheChosenStart() throws Exception {
        addSong("Walks", "Morning", 20, ".mp3");
        MusicListActivity activity = openMusicList(10);

        row(activity, 0).layoutParent.performClick();
        idle();
        dragStart(row(activity, 0).audioSeebBar, 0.3f);
        idle();
        // Read after the drag and an idle, so it already holds the chosen start, around 6000 ms.
        int start = activity.mediaPlayer.getCurrentPosition();
        assertTrue(start > 4000);
        // The window (10 s) plays, then after one more second the preview seeks back to its start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(11000));
        // The delta of 50 ms allows for the 20 ms steps the looper moves in.
        assertEquals(start, activity.mediaPlayer.getCurrentPosition(), 50);
    }

    private static String texts(String... fields) {
        // Builds a JSON array from the given fields. They are written with bare keys and single
        // quotes.
        return "[" + String.join(",", fields) + "]";
    }

    private TextPickerActivity openTextPicker(String textJson) {
        // The array reaches the screen as the TextJSON extra, the way the editor passes it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TextPickerActivity.class).putExtra("TextJSON", textJson);
        TextPickerActivity activity = Robolectric.buildActivity(TextPickerActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static View field(TextPickerActivity activity, int position) {
        return activity.binding.itemList.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<ResponseFeedBack.Texts> doneAndGetValues(TextPickerActivity activity) {
        // iconView is the done control. The screen must finish whether or not anything is sent.
        activity.binding.iconView.performClick();
        assertTrue(activity.isFinishing());
        Intent sent = lastBroadcast("com.example.videomaster.BR_NEW_IMAGE_CHANGE");
        assertTrue(sent.getBooleanExtra("IsTextPicker", false));
        // TextValues holds the full field list as JSON. The TypeToken gives Gson the list's
        // element type.
        return new Gson().fromJson(sent.getStringExtra("TextValues"), new TypeToken<ArrayList<ResponseFeedBack.Texts>>() {}.getType());
    }

    @Test
    public void editATextADateAndADropdownFieldAndGetTheNewValuesBack() {
        TextPickerActivity activity = openTextPicker(texts(
                "{type:'text',label:'Name',replaced_value:'',text_transform:'capitalize'}",
                "{type:'date',label:'Day',replaced_value:'',text_transform:'capitalize',format:'dd MMM yyyy',is_time:false}",
                "{type:'dropdown',label:'Size',replaced_value:'',text_transform:'capitalize',dropdown:['small','large']}"));

        ((EditText) field(activity, 0).findViewById(R.id.et_name)).setText("jane doe");
        // the text field fills most of its row, which fills the list's width
        assertTrue(field(activity, 0).findViewById(R.id.et_name).getWidth() > activity.binding.itemList.getWidth() * 9 / 10);
        field(activity, 1).findViewById(R.id.et_name).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((DatePicker) dialog.findViewById(R.id.datePicker)).updateDate(2024, 4, 17);
        dialog.findViewById(R.id.tvOk).performClick();
        assertFalse(dialog.isShowing());
        ((Spinner) field(activity, 2).findViewById(R.id.spDwopDown)).setSelection(2, false);
        idle();

        List<ResponseFeedBack.Texts> values = doneAndGetValues(activity);
        assertEquals("Jane Doe", values.get(0).getReplaced_value());
        assertEquals("17 May 2024", values.get(1).getReplaced_value());
        // DatePicker months count from zero, so month 4 prints as May through the format, while
        // getMonth keeps 4.
        assertEquals(17, values.get(1).getDate());
        assertEquals(4, values.get(1).getMonth());
        assertEquals("Large", values.get(2).getReplaced_value());
    }

    @Test
    public void anUpperCaseTransformFieldComesBackUpperCased() {
        TextPickerActivity activity = openTextPicker(texts("{type:'text',label:'Title',replaced_value:'Old',text_transform:'uppercase'}"));

        ((EditText) field(activity, 0).findViewById(R.id.et_name)).setText("happy birthday");

        // uppercase is applied to the whole text, not just the first letters.
        assertEquals("HAPPY BIRTHDAY", doneAndGetValues(activity).get(0).getReplaced_value());
    }

    @Test
    public void doneWithoutAChangeSendsNothing() {
        TextPickerActivity activity = openTextPicker(texts("{type:'text',label:'Title',replaced_value:'Old',text_transform:'uppercase'}"));

        activity.binding.iconView.performClick();

        assertTrue(activity.isFinishing());
        // With no edit made, no broadcast goes out, yet the screen still finishes.
        assertEquals(null, lastBroadcast("com.example.videomaster.BR_NEW_IMAGE_CHANGE"));
    }

    @Test
    public void aDateWithTimeAsksTheTimeOnTheFirstOkAndWritesBothOnTheSecond() {
        TextPickerActivity activity = openTextPicker(texts(
                "{type:'date',label:'When',replaced_value:'',text_transform:'uppercase',format:'dd/MM/yyyy hh:mm a',is_time:true}"));

        field(activity, 0).findViewById(R.id.et_name).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((DatePicker) dialog.findViewById(R.id.datePicker)).updateDate(2025, 0, 2);
        dialog.findViewById(R.id.tvOk).performClick();
        // With is_time true, the first OK keeps the dialog open and shows the time picker. The
        // text is only written on the second OK.
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.timePicker).getVisibility());
        ((android.widget.TimePicker) dialog.findViewById(R.id.timePicker)).setHour(18);
        ((android.widget.TimePicker) dialog.findViewById(R.id.timePicker)).setMinute(5);
        dialog.findViewById(R.id.tvOk).performClick();

        List<ResponseFeedBack.Texts> values = doneAndGetValues(activity);
        // dd/MM/yyyy puts the day before the month. Hour 18 prints as 06 with the PM marker under
        // hh and a, while getHour keeps 18.
        assertEquals("02/01/2025 06:05 PM", values.get(0).getReplaced_value());
        assertEquals(18, values.get(0).getHour());
    }

    @Test
    public void aStoredTimeOnTheFullHourComesBackWhenThePickerReopens() {
        TextPickerActivity activity = openTextPicker(texts(
                "{type:'date',label:'When',replaced_value:'02/01/2025 06:00 PM',text_transform:'uppercase',format:'dd/MM/yyyy hh:mm a',"
                        + "is_time:true,date:2,month:0,year:2025,hour:18,minutes:0}"));
        field(activity, 0).findViewById(R.id.et_name).performClick();
        // Clicking the field opens the dialog at once. Its time picker must already show the
        // stored values without any user input.
        TimePicker time = ShadowDialog.getLatestDialog().findViewById(R.id.timePicker);
        assertEquals(18, time.getHour());
        assertEquals(0, time.getMinute());
    }
}
