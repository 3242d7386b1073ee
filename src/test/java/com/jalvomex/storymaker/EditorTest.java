/*
 * Drives the story editor under Robolectric against the bday_101 template: openEditor copies the
 * template's unpacked files into filesDir and starts the editor with the extras the preview screen
 * sends, then each test clicks buttons, answers dialogs or sends the broadcasts the gallery, text
 * picker and music list would send, and checks fields, started intents and output files. A render
 * runs off the main thread, so render() asserts isExported went true on the click and polls with
 * LocalServer.waitFor until it drops back to false. Real ffmpeg and ffprobe processes both make
 * inputs (ffmpegFile) and measure outputs (frame, run), so those tools must be on the PATH.
 */
package com.jalvomex.storymaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.google.gson.Gson;
import com.jalvomex.storymaker.activity.FeedBackActivity;
import com.jalvomex.storymaker.activity.GalleryActivity;
import com.jalvomex.storymaker.activity.MusicListActivity;
import com.jalvomex.storymaker.activity.RateActivity;
import com.jalvomex.storymaker.activity.TextPickerActivity;
import com.jalvomex.storymaker.model.FeedBackImages;
import com.jalvomex.storymaker.model.ResponseFeedBack;
import com.jalvomex.storymaker.model.ResponseMVTemplates;

import org.junit.Before;
import org.junit.Test;
import java.io.IOException;
import com.google.gson.JsonParser;
import com.google.gson.JsonElement;
import java.nio.charset.StandardCharsets;
import java.net.URL;
import java.io.InputStreamReader;
import org.junit.Rule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import d.k.b.c.e2.k;

/**
 * The editor on the bday_101 template (a background clip, two photo slots, a wish and a name),
 * unzipped into filesDir as the preview screen leaves it; renders run the machine's ffmpeg.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    /**
     * The rule provides the HTTP server at baseUrl whose template list uses() reads, letting the
     * export test see the use count go up.
     */
    @Rule
    public LocalServer local = new LocalServer();
    /**
     * The same video_object string the editor is opened with; the export test checks that its
     * zip_file_name comes back on the share intent. The pixel crops below sit inside 144x256, e.g.
     * the watermark crop 40x12 at (100,242) ends at (140,254).
     */
    private static final String TEMPLATE = "{\"id\":101,\"title\":\"Happy Birthday Balloons\",\"width\":144,\"height\":256,"
            + "\"zip_file_name\":\"bday_101.zip\",\"is_premium\":0}";
    private Application app;
    private ActivityController<FeedBackActivity> controller;
    private FeedBackActivity editor;

    @Before
    public void openEditor() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Granted before setup() so the storage permissions are already held when the activity
        // starts.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The folder is made before copying because Files.copy does not create parent directories.
        File folder = new File(app.getFilesDir(), "zip/bday_101");
        folder.mkdirs();
        // The source folder is resolved from the working directory; if it is missing, listFiles
        // returns null and this loop throws NullPointerException. REPLACE_EXISTING keeps the copy
        // from failing when a file of that name is already there.
        for (File f : new File("stubs/server/data/media/mv/bday_101").listFiles()) {
            Files.copy(f.toPath(), new File(folder, f.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // The intent PlayMvVideoActivity.handleAction builds.
        Intent intent = new Intent(app, FeedBackActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra("fromBackground", true).putExtra("video_object", TEMPLATE);
        // setup() takes the activity through create, start and resume, so the intent extras have
        // been read by the time controller.get() returns.
        controller = Robolectric.buildActivity(FeedBackActivity.class, intent).setup();
        editor = controller.get();
        // Runs the tasks the activity posted to the main looper while starting, so the slot strip
        // and the player are filled before any test looks at them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void openEditorOnDownloadedTemplateShowsItsSlots() {
        RecyclerView strip = editor.binding.recyclerView;
        // Three tiles: the text slot first, then the two photo slots, which is why the second
        // photo is at index 2.
        assertEquals(3, strip.getAdapter().getItemCount());
        assertEquals("text", editor.images.get(0).getImgName());
        assertEquals("photo_2", editor.images.get(2).getImgName());
        // a photo tile keeps its size though the adapter inflates it without a parent
        assertEquals(Math.round(80 * app.getResources().getDisplayMetrics().density), strip.findViewHolderForAdapterPosition(1).itemView.getWidth());
        assertEquals(120, editor.images.get(1).getImgWidth());
        // The slot's image path points at a file copied in openEditor, so it must exist on disk.
        assertTrue(new File(editor.images.get(1).getImgPath()).exists());
        assertEquals("Riya", editor.texts.get(1).getReplaced_value());
        // Before any render the player shows the template's own output.mp4 from the copied folder.
        assertTrue(playing().endsWith("zip/bday_101/output.mp4"));
        // The one-time tooltip shows after a second and closes 5 s later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(editor.tooltip.e.isShowing());
        // Showing the tooltip stores false for is_show_tooltip; the default of true passed here
        // makes the assertion fail if the key was never written.
        assertFalse(app.getSharedPreferences("PREF_STORY", 0).getBoolean("is_show_tooltip", true));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(editor.tooltip.e.isShowing());
    }

    @Test
    public void replacePictureAndTextThenRenderMakesVideoOfTemplateLength() throws Exception {
        // A one-frame 40x40 green PNG made by ffmpeg's lavfi colour source in the external cache
        // dir.
        String picked = ffmpegFile("picked.png", "-f", "lavfi", "-i", "color=c=0x00ff00:s=40x40", "-frames:v", "1");
        // Photo slot 0 is the editor's images index 1, because changeImage drops the leading text
        // slot; hence the check on images.get(1) below.
        changeImage(0, picked);
        ArrayList<ResponseFeedBack.Texts> texts = editor.texts;
        texts.get(1).setReplaced_value("Meera");
        // The text picker answers on the same action as the gallery, marked by IsTextPicker and
        // carrying the whole texts list as JSON.
        app.sendBroadcast(new Intent("com.example.videomaster.BR_NEW_IMAGE_CHANGE").putExtra("IsTextPicker", true)
                .putExtra("TextValues", new Gson().toJson(texts)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(picked, editor.images.get(1).getImgPathExtra());
        assertEquals("Meera", editor.texts.get(1).getReplaced_value());

        render(editor.binding.exportButton);
        String video = editor.exportedFilePath;
        // ffprobe prints only the duration in seconds; the rendered video must match the
        // template's 2 s within 0.1 s.
        assertEquals(2.0, Double.parseDouble(run("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", video).trim()), 0.1);
        // The middle of the first photo slot (12,40 120x90) shows the picked green.
        byte[] pixel = frame(video, "crop=2:2:72:84");
        // Low red and high green in the first pixel mean the picked green image replaced the slot;
        // the byte dump is the failure message.
        assertTrue(Arrays.toString(pixel), (pixel[0] & 0xff) < 60 && (pixel[1] & 0xff) > 200);
        // After a successful render the player switches from the template clip to the rendered
        // file.
        assertEquals(video, playing());
        assertFalse(editor.isExported);
        assertEquals(View.GONE, editor.binding.progressLayout.container.getVisibility());
    }

    @Test
    public void pickMusicWithStartOffsetThenRenderUsesItFromThere() throws Exception {
        // One second of tone, then silence: from 1 s on the music is silent.
        String music = ffmpegFile("song.m4a", "-f", "lavfi", "-i", "sine=f=1000:d=1,apad=pad_dur=3", "-c:a", "aac");
        // The cut time and the seek position both point to 1 s, so the music should start in its
        // silent part.
        chooseMusic(music, "00:00:01.000", 1000L);
        assertEquals("Quiet song", editor.binding.musicNameText.getText().toString());
        // flagChanges records that the music change has not been rendered yet.
        assertTrue(editor.flagChanges);

        render(editor.binding.exportButton);
        // volumedetect reports on stderr; run() merges stderr into the output it returns, so the
        // summary is in this string.
        String volume = run("ffmpeg", "-i", editor.exportedFilePath, "-af", "volumedetect", "-f", "null", "-");
        // The regex keeps only the number after max_volume; a fully silent track reports -inf,
        // which becomes -Infinity so parseDouble accepts it.
        double max = Double.parseDouble(volume.replaceAll("(?s).*max_volume: (-?[0-9.inf]+) dB.*", "$1").replace("inf", "Infinity"));
        // Below -50 dB means none of the first second's tone got into the render, so the music was
        // read from its 1 s offset.
        assertTrue(volume, max < -50);
    }

    @Test
    public void cancelRenderStopsItAndOpensTheMusicList() {
        // The background clip is read at its own speed, so the render lasts its 2 s.
        editor.staticInputs.get(0).getPrefix().add(0, "-re");
        // saveButton starts a render and sets isExported at once, before any ffmpeg work finishes.
        editor.binding.saveButton.performClick();
        assertTrue(editor.isExported);
        // Pressing music while a render runs asks for confirmation; tvYes cancels the render.
        editor.binding.musicButton.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tvYes).performClick();
        // The cancel completes off the main thread, so the test polls until the render flag
        // clears.
        LocalServer.waitFor(() -> !editor.isExported);

        assertEquals(View.GONE, editor.binding.progressLayout.container.getVisibility());
        // Cancelling resets the progress bar as well as hiding it, and clears exportedFilePath to
        // the empty string.
        assertEquals(0, editor.binding.progressLayout.progressBar.getProgress());
        assertEquals("", editor.exportedFilePath);
        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(MusicListActivity.class.getName(), next.getComponent().getClassName());
        // The music list is opened with an audio_gap of 2, the same figure as the template's 2 s
        // length.
        assertEquals(2L, next.getLongExtra("audio_gap", 0));
        // Only the music list was started; the cancelled render opened no share screen.
        assertNull(shadowOf(editor).getNextStartedActivity());
    }

    @Test
    public void exportCopiesVideoToMoviesAndOpensShareScreen() throws Exception {
        // Read first so the later check compares against whatever count the server already holds.
        long before = uses(101);
        editor.binding.saveButton.performClick();
        // peekNextStartedActivity does not consume the intent, so getNextStartedActivity below
        // still returns it.
        LocalServer.waitFor(() -> shadowOf(editor).peekNextStartedActivity() != null);

        Intent share = shadowOf(editor).getNextStartedActivity();
        assertEquals(RateActivity.class.getName(), share.getComponent().getClassName());
        File saved = new File(share.getStringExtra("FilePath"));
        File movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        // The export is copied into a StoryMaker folder under the public Movies directory.
        assertEquals(new File(movies, "StoryMaker"), saved.getParentFile());
        // Equal lengths show the saved file is a copy of the rendered one, not a re-encode.
        assertEquals(new File(editor.exportedFilePath).length(), saved.length());
        // The share screen gets the saved file's name with an Insta_ prefix.
        assertEquals("Insta_" + saved.getName(), share.getStringExtra("FileName"));
        ResponseMVTemplates.Templates template = new Gson().fromJson(share.getStringExtra("video_object"), ResponseMVTemplates.Templates.class);
        assertEquals("bday_101.zip", template.getZipFileName());
        // The server counts the template as used.
        LocalServer.waitFor(() -> uses(101) == before + 1);
    }

    /** The count that the server keeps for an MV template. */
    private long uses(int id) {
        // Fetches the whole template list and scans its mv_videos array for the matching id,
        // returning its count, or -1 when the id is absent.
        try (InputStreamReader in = new InputStreamReader(new URL(local.baseUrl + "api/mv/templates").openStream(), StandardCharsets.UTF_8)) {
            for (JsonElement t : JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("mv_videos")) {
                if (t.getAsJsonObject().get("id").getAsInt() == id) return t.getAsJsonObject().get("count").getAsLong();
            }
            return -1;
        } catch (IOException e) {
            // Wrapped unchecked so uses() can be called inside the waitFor lambdas without
            // declaring IOException.
            throw new RuntimeException(e);
        }
    }

    @Test
    public void failingRenderShowsFailureAndRestoresTemplatePreview() throws Exception {
        // A first successful render leaves a file whose path is kept to check that the failure
        // removes it.
        render(editor.binding.saveButton);
        String earlier = editor.exportedFilePath;
        // The picked photo is gone by the time the render runs.
        changeImage(1, new File(app.getExternalCacheDir(), "gone.png").getPath());

        render(editor.binding.exportButton);
        assertEquals("Something went wrong!", ShadowToast.getTextOfLatestToast());
        // On failure the player goes back to the template's own clip.
        assertTrue(playing().endsWith("zip/bday_101/output.mp4"));
        assertEquals("", editor.exportedFilePath);
        // The failed render also deletes the earlier export's file.
        assertFalse(new File(earlier).exists());
        assertEquals(View.GONE, editor.binding.progressLayout.container.getVisibility());
    }

    @Test
    public void tappingSlotsOpensGalleryForPhotosAndTextPickerForText() {
        RecyclerView strip = editor.binding.recyclerView;
        // Child 2 is the second photo slot; the gallery gets its position in the full list, text
        // slot included.
        tap(strip, strip.getChildAt(2));
        Intent gallery = shadowOf(editor).getNextStartedActivity();
        assertEquals(GalleryActivity.class.getName(), gallery.getComponent().getClassName());
        assertEquals(2, gallery.getIntExtra("ImagePos", -1));
        // ImageList carries all three slots, including the text slot.
        assertEquals(3, ((List<?>) new Gson().fromJson(gallery.getStringExtra("ImageList"), List.class)).size());

        // Tapping the text slot opens the text picker instead of the gallery, with the template's
        // texts as JSON.
        tap(strip, strip.getChildAt(0));
        Intent picker = shadowOf(editor).getNextStartedActivity();
        assertEquals(TextPickerActivity.class.getName(), picker.getComponent().getClassName());
        assertTrue(picker.getStringExtra("TextJSON").contains("\"key\":\"{name}\""));
    }

    @Test
    public void renderWhilePausedNotifiesAndOpensShareScreenOnReturn() {
        editor.binding.saveButton.performClick();
        // Pausing while the render runs makes the editor notify when done instead of opening the
        // share screen.
        controller.pause();
        LocalServer.waitFor(() -> !editor.isExported);
        // Lets the main-looper callbacks posted at the end of the render run before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification ready = shadowOf(manager).getNotification(FeedBackActivity.videomakingnotificationid);
        assertEquals("Yeah, your video is Ready!", ready.extras.getString(Notification.EXTRA_TITLE));
        // Nothing is started while the activity is paused.
        assertNull(shadowOf(editor).getNextStartedActivity());
        controller.resume();
        // Resuming opens the share screen the paused render held back.
        assertEquals(RateActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void removingWatermarkWithoutAdRendersAgainWithoutIt() throws Exception {
        render(editor.binding.saveButton);
        String marked = editor.exportedFilePath;
        // The 40x12 crop at (100,242) is the bottom-right corner of the 144x256 frame; white
        // pixels there show the watermark.
        assertTrue(hasWhite(frame(marked, "crop=40:12:100:242")));
        assertEquals(View.VISIBLE, editor.binding.removeWatermarkButton.getVisibility());
        editor.binding.removeWatermarkButton.performClick();
        // The click opens the watermark dialog; idling lets the ad loading it starts report its
        // failure.
        shadowOf(Looper.getMainLooper()).idle();
        // The rewarded ad failed to load; the remove button then falls back to an interstitial,
        // which fails too, and the watermark goes.
        editor.watermarkDialogBinding.cvYes.performClick();
        // Waits for a new export path and for that render to finish, since both change off the
        // main thread.
        LocalServer.waitFor(() -> !editor.exportedFilePath.equals(marked) && !editor.isExported);

        assertTrue(editor.isWatermarkRemoved);
        assertFalse(editor.watermarkDialog.isShowing());
        // The re-render has no white pixels in the corner where the watermark was.
        assertFalse(hasWhite(frame(editor.exportedFilePath, "crop=40:12:100:242")));
    }

    @Test
    public void changeSoundDialogTrimsTheMusicAndResetsToTemplateSound() throws Exception {
        // A 4 s tone, so the trim window has room to move.
        String music = ffmpegFile("song.m4a", "-f", "lavfi", "-i", "sine=f=1000:d=4", "-c:a", "aac");
        // Robolectric's media shadows cannot read the file, so the 4000 ms duration is registered
        // by hand both for the file Uri and for the path.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, Uri.fromFile(new File(music))), 9, "4000");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(music), new ShadowMediaPlayer.MediaInfo(4000, 0));
        chooseMusic(music, "00:00:00.000", 0L);
        // previousPosition holds the song's full 4000 ms length.
        assertEquals(4000L, editor.previousPosition);

        editor.binding.musicButton.performClick();
        // tvOk in the change-sound dialog opens the trim dialog with its range seek bar.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvOk).performClick();
        Dialog trim = ShadowDialog.getLatestDialog();
        CrystalRangeSeekbar bar = trim.findViewById(R.id.audio_seeb_bar);
        // Drags the window to the end of the 4 s song: the 2 s gap then starts at 2 s.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10000, 0, 0));
        // An x of 10000 is far past the bar's right end, which pushes the window to its maximum.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10000, 0, 0));
        trim.findViewById(R.id.btn_ok).performClick();
        // With the window at the end: 4000 ms song minus the 2000 ms gap gives a start of 2000 ms,
        // shown as 00:00:02.000.
        assertEquals("00:00:02.000", editor.startTime);
        assertEquals(2000L, editor.elapsedTime);

        editor.binding.musicButton.performClick();
        // tvClear drops the chosen music and restores the label to Change Music.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvClear).performClick();
        assertEquals("", editor.extraAudioPath);
        assertEquals("Change Music", editor.binding.musicNameText.getText().toString());
    }

    private String playing() {
        // Reads the path of the uri held by the player's mediaSource; a source of any other class
        // would throw ClassCastException here.
        return ((k) editor.player.mediaSource).uri.getPath();
    }

    /** Sends the gallery's answer: the photo slots (without the text slot) with one replaced. */
    private void changeImage(int slot, String path) {
        // The sublist from index 1 drops the text slot, matching what the gallery sends, so slot
        // is a 0-based photo index.
        ArrayList<FeedBackImages> photos = new ArrayList<>(editor.images.subList(1, editor.images.size()));
        photos.get(slot).setImgPathExtra(path);
        photos.get(slot).setChangesOccurs(true);
        app.sendBroadcast(new Intent("com.example.videomaster.BR_NEW_IMAGE_CHANGE").putExtra("ImageList", new Gson().toJson(photos)));
        // Idling delivers the broadcast to the editor's receiver before the caller checks the
        // result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sends the music list's answer. */
    private void chooseMusic(String path, String cut, long seek) {
        // The same offset goes into both seek_pos and gap_end_value.
        app.sendBroadcast(new Intent("com.emergingcoders.videomaster.activity.BROADCAST_AUDIO_FILE").putExtra("audio_path", path)
                .putExtra("audio_title", "Quiet song").putExtra("audio_cut_value", cut).putExtra("seek_pos", seek).putExtra("gap_end_value", seek));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void render(View button) {
        // The click must start the render synchronously, as the assertion on isExported right
        // after it requires.
        button.performClick();
        assertTrue(editor.isExported);
        LocalServer.waitFor(() -> !editor.isExported);
    }

    private static void tap(RecyclerView view, View child) {
        // The child's centre in the RecyclerView's own coordinates, e.g. a child at left 80 and 80
        // wide gives x = 120.
        float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Down and up 50 ms apart at the same point read as a tap, and the idle runs the click
        // handling it posts.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean hasWhite(byte[] rgb) {
        // rgb24 packs 3 bytes per pixel; i + 2 < length skips a trailing partial pixel.
        for (int i = 0; i + 2 < rgb.length; i += 3) {
            // A pixel counts as white when all three channels exceed 200.
            if ((rgb[i] & 0xff) > 200 && (rgb[i + 1] & 0xff) > 200 && (rgb[i + 2] & 0xff) > 200) return true;
        }
        return false;
    }

    /** The RGB bytes of the given crop of the video's frame at 1 s. */
    private static byte[] frame(String video, String crop) throws Exception {
        // -ss before -i seeks the input to 1 s; one cropped frame is written as raw rgb24 to
        // stdout, e.g. a 2:2 crop gives 12 bytes.
        Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-ss", "1", "-i", video, "-frames:v", "1", "-vf", crop,
                "-f", "rawvideo", "-pix_fmt", "rgb24", "-").start();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = p.getInputStream()) {
            // stdout is read to the end before waitFor, so a full pipe cannot block ffmpeg.
            in.transferTo(out);
        }
        p.waitFor();
        return out.toByteArray();
    }

    private String ffmpegFile(String name, String... args) throws Exception {
        File file = new File(app.getExternalCacheDir(), name);
        // -y overwrites, because names such as song.m4a are reused across tests in the same cache
        // dir.
        List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-v", "error", "-y"));
        command.addAll(Arrays.asList(args));
        // ffmpeg takes the output file as its last argument.
        command.add(file.getPath());
        run(command.toArray(new String[0]));
        return file.getPath();
    }

    private static String run(String... command) throws Exception {
        // stderr is merged into stdout so one read collects everything, including ffmpeg's
        // reports.
        Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = p.getInputStream()) {
            in.transferTo(out);
        }
        // A non-zero exit fails the test with the command's output as the message.
        assertEquals(out.toString(), 0, p.waitFor());
        return out.toString();
    }
}
