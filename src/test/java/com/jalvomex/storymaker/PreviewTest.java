/*
 * Drives the MV and 4K preview screens under Robolectric against the template server that the
 * LocalServer rule starts for each test. Templates are read from the server's own list endpoints
 * and handed to a screen as JSON under "video_object", the extra the list screens send. MV tests
 * check that the create button downloads the zip into filesDir/zip, unzips it, deletes the zip and
 * opens FeedBackActivity, or skips the download when the output already exists, or stops on cancel
 * or after the premium dialog. 4K tests check saving into Movies/StoryMaker with the server's like
 * count, sharing through the FileProvider, and a failed download.
 */
package com.jalvomex.storymaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.core.content.FileProvider;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.jalvomex.storymaker.activity.FeedBackActivity;
import com.jalvomex.storymaker.activity.PlayFourKVideoActivity;
import com.jalvomex.storymaker.activity.PlayMvVideoActivity;
import com.jalvomex.storymaker.model.Response4KTemplates;
import com.jalvomex.storymaker.model.ResponseMVTemplates;
import com.jalvomex.storymaker.model.ResponseTemplatesCat;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import app.util.AppUtils;

/** The template preview screens: MV download, unzip and hand-off to the editor; 4K save, like and share. */
@RunWith(RobolectricTestRunner.class)
public class PreviewTest {
    /**
     * A new server for each test; the field must be public for JUnit to use it as a rule.
     */
    @Rule
    public LocalServer local = new LocalServer();

    private final Gson gson = new Gson();

    /**
     * Runs before each test: storage access is granted and external storage set up before any
     * screen opens.
     */
    @Before
    public void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppUtils.storagePermissions);
        // As on a device, the public Movies folder lies inside external storage (the FileProvider's root).
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getParentFile().toPath());
        // The FileProvider's cached roots would still point at the previous test's storage, so
        // they are dropped before files are shared.
        LocalServer.forgetFileProviderRoots();
    }

    /** The server's answer for one kind ("mv" or "4k"), as the app reads it. */
    private ResponseTemplatesCat list(String kind) throws Exception {
        // Fetches api/mv/templates or api/4k/templates and parses it into the response class the
        // app uses for both kinds.
        try (InputStreamReader in = new InputStreamReader(new URL(local.baseUrl + "api/" + kind + "/templates").openStream(), StandardCharsets.UTF_8)) {
            return gson.fromJson(in, ResponseTemplatesCat.class);
        }
    }

    private ResponseMVTemplates.Templates mv(int id) throws Exception {
        // get() throws NoSuchElementException if the server has no template with that id.
        return list("mv").getmvVideos().stream().filter(t -> t.getId() == id).findFirst().get();
    }

    private String fourK(int id) throws Exception {
        // Returned as JSON text so a test can edit a field before passing it on, as the
        // missing-URL test does.
        return gson.toJson(list("4k").get4kVideos().stream().filter(t -> t.getId() == id).findFirst().get());
    }

    /** The like count that the server keeps for a 4K template. */
    private long likes(int id) {
        // Reads the raw JSON each call, so polling sees the server's latest count for that id.
        try (InputStreamReader in = new InputStreamReader(new URL(local.baseUrl + "api/4k/templates").openStream(), StandardCharsets.UTF_8)) {
            for (JsonElement t : JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("4k_videos")) {
                if (t.getAsJsonObject().get("id").getAsInt() == id) return t.getAsJsonObject().get("count").getAsLong();
            }
        } catch (Exception e) {
            // The checked exceptions are wrapped because this method runs inside waitFor's
            // BooleanSupplier, which cannot throw them.
            throw new RuntimeException(e);
        }
        throw new AssertionError("no template " + id);
    }

    private PlayMvVideoActivity openMv(ResponseMVTemplates.Templates template) {
        // The template goes in as Gson JSON under "video_object".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayMvVideoActivity.class).putExtra("video_object", gson.toJson(template));
        PlayMvVideoActivity activity = Robolectric.buildActivity(PlayMvVideoActivity.class, intent).setup().get();
        // Runs the work that setup posted, so the screen is ready before the test touches it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private PlayFourKVideoActivity open4k(String json) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayFourKVideoActivity.class).putExtra("video_object", json);
        PlayFourKVideoActivity activity = Robolectric.buildActivity(PlayFourKVideoActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Where MV templates are downloaded and unzipped, one folder per template name.
     */
    private static File zipDir() {
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), "zip");
    }

    /**
     * Where 4K videos are saved: Movies/StoryMaker in public external storage.
     */
    private static File moviesFile(String name) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "StoryMaker/" + name);
    }

    private void assertOpensEditor(PlayMvVideoActivity activity, int id) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The editor must be started with fromBackground set and the same template id, e.g. 101
        // after downloading template 101.
        assertEquals(FeedBackActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("fromBackground", false));
        assertEquals(id, gson.fromJson(next.getStringExtra("video_object"), ResponseMVTemplates.Templates.class).getId());
    }

    @Test
    public void downloadAndUnzipMvTemplateOpensEditor() throws Exception {
        PlayMvVideoActivity activity = openMv(mv(101));
        activity.binding.llCreate.performClick();
        // The download dialog shows as soon as create is tapped.
        assertTrue(activity.downloadDialog.isShowing());
        // Waits until the editor has been started, which happens only after the unzip.
        LocalServer.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        assertOpensEditor(activity, 101);
        // The unzipped output has the same size as the server's source file, read from a path
        // relative to the working directory.
        assertEquals(new File("stubs/server/data/media/mv/bday_101/output.mp4").length(), new File(zipDir(), "bday_101/output.mp4").length());
        // The downloaded zip is deleted once it is unzipped.
        assertFalse(new File(zipDir(), "bday_101.zip").exists());
        assertFalse(activity.downloadDialog.isShowing());
    }

    @Test
    public void skipDownloadWhenTemplateIsAlreadyThere() throws Exception {
        // Writes a 3-byte output where an unzipped template 103 would be, before the screen opens.
        File output = new File(zipDir(), "bday_103/output.mp4");
        output.getParentFile().mkdirs();
        Files.write(output.toPath(), new byte[]{1, 2, 3});
        PlayMvVideoActivity activity = openMv(mv(103));
        // The preview plays the local output rather than the server's.
        assertEquals(output.getPath(), ((d.k.b.c.e2.k) activity.player.mediaSource).uri.toString());

        // With the output present, create goes straight to the editor without a dialog or a
        // download.
        activity.binding.llCreate.performClick();
        assertOpensEditor(activity, 103);
        assertFalse(activity.downloadDialog.isShowing());
        assertFalse(new File(zipDir(), "bday_103.zip").exists());
        // Still 3 bytes, so the existing output was not replaced.
        assertEquals(3, output.length());
    }

    @Test
    public void save4kVideoRaisesTheServersLikeCount() throws Exception {
        // The count before saving; the wait below needs exactly one more.
        long before = likes(501);
        PlayFourKVideoActivity activity = open4k(fourK(501));
        activity.viewBinding.llSave.performClick();
        assertTrue(activity.downloadDialog.isShowing());
        LocalServer.waitFor(() -> likes(501) == before + 1);

        // The saved file has the size of the server's source video.
        assertEquals(new File("stubs/server/data/media/4k/sunset_501.mp4").length(), moviesFile("sunset_501.mp4").length());
        // The save label turns to "Saved" after the download.
        assertEquals("Saved", activity.viewBinding.tvSave.getText().toString());
        assertFalse(activity.downloadDialog.isShowing());
    }

    @Test
    public void shareSaved4kVideo() throws Exception {
        File saved = moviesFile("mountain_502.mp4");
        saved.getParentFile().mkdirs();
        // Places the video in Movies/StoryMaker first, so the screen opens as already saved.
        Files.copy(new File("stubs/server/data/media/4k/mountain_502.mp4").toPath(), saved.toPath());
        PlayFourKVideoActivity activity = open4k(fourK(502));
        assertEquals("Saved", activity.viewBinding.tvSave.getText().toString());

        activity.viewBinding.llShare.performClick();
        // Sharing starts a chooser for a result, with the send intent inside it.
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The video is shared as a content URI from the app's FileProvider, not as a file path.
        assertEquals("com.jalvomex.storymaker.provider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith("/Movies/StoryMaker/mountain_502.mp4"));
        assertFalse(activity.downloadDialog.isShowing());
    }

    @Test
    public void downloadFromMissingUrlFailsCleanly() throws Exception {
        long before = likes(503);
        // Replaces the video URL in the JSON text with a path the server has no media for,
        // matching through the next key's name so that only that field changes.
        String json = fourK(503).replace("media/4k/rose_503.mp4\",\"video\"", "media/4k/missing.mp4\",\"video\"");
        PlayFourKVideoActivity activity = open4k(json);
        activity.viewBinding.llSave.performClick();
        // Waits for the download to end rather than for a file, since none should appear.
        LocalServer.waitFor(() -> !activity.isDownloading);

        assertEquals("Failed to download!", ShadowToast.getTextOfLatestToast());
        assertFalse(moviesFile("rose_503.mp4").exists());
        assertFalse(activity.downloadDialog.isShowing());
        assertEquals("Save", activity.viewBinding.tvSave.getText().toString());
        // The like count is unchanged: only a finished save raised it in the test above.
        assertEquals(before, likes(503));
    }

    @Test
    public void cancelStopsTheMvDownload() throws Exception {
        // The zip comes through a socket that answers only after the cancel.
        ResponseMVTemplates.Templates template = mv(104);
        byte[] zip;
        // Reads the real zip first, so the stalled socket can later answer with genuine bytes.
        try (InputStream in = new URL(template.getZipUrl()).openStream()) {
            zip = in.readAllBytes();
        }
        try (ServerSocket stall = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // Points every server URL in the template at the stalled socket, so the zip request
            // lands there.
            String json = gson.toJson(template).replace(local.baseUrl, "http://127.0.0.1:" + stall.getLocalPort() + "/");
            PlayMvVideoActivity activity = openMv(gson.fromJson(json, ResponseMVTemplates.Templates.class));
            activity.binding.llCreate.performClick();
            // accept() returns only once the app has connected, so the cancel is sure to come
            // mid-download.
            try (Socket download = stall.accept()) {
                activity.downloadDialogBinding.cancelButton.performClick();
                // A full response is then written; if the cancel already closed the connection
                // these writes throw, and the empty catch lets the test go on to its checks.
                download.getOutputStream().write(("HTTP/1.1 200 OK\r\nContent-Length: " + zip.length + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                download.getOutputStream().write(zip);
            } catch (IOException closedByTheCancel) {
            }
            // Gives the download thread time to stop, then runs the UI work it posted.
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idle();
            assertCancelled(activity);
        }
    }

    private void assertCancelled(PlayMvVideoActivity activity) {

        // A cancel shows a toast, closes the dialog, opens no editor and leaves neither the folder
        // nor the zip of template 104.
        assertEquals("Download cancelled", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isDownloading || activity.downloadDialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(new File(zipDir(), "bday_104").exists() || new File(zipDir(), "bday_104.zip").exists());
    }

    @Test
    public void tapPausesAndResumesTheMvPreview() throws Exception {
        PlayMvVideoActivity activity = openMv(mv(106));
        assertTrue(activity.player.n0());
        // Each tap on viewAll flips the player's n0() result and the play icon's visibility
        // together.
        activity.binding.viewAll.performClick();
        assertFalse(activity.player.n0());
        assertEquals(View.VISIBLE, activity.binding.imgPlayVideo.getVisibility());
        activity.binding.viewAll.performClick();
        assertTrue(activity.player.n0());
        assertEquals(View.GONE, activity.binding.imgPlayVideo.getVisibility());
    }

    @Test
    public void premiumTemplateUnlocksThroughTheAdFallbackThenDownloads() throws Exception {
        PlayMvVideoActivity activity = openMv(mv(105));
        // Template 105 is premium: create opens the premium dialog instead of downloading.
        activity.binding.llCreate.performClick();
        // Premium asks first: no download has started.
        assertTrue(activity.premiumDialog.isShowing());
        assertFalse(activity.isDownloading);
        shadowOf(Looper.getMainLooper()).idle();

        // No rewarded ad loads, and no interstitial either: the code's fallback grants the reward
        // after the reward animation.
        activity.premiumDialogBinding.cvYes.performClick();
        // Each poll moves the looper clock 100 ms ahead, so delayed animation steps run; idle()
        // alone would never reach tasks scheduled in the future.
        LocalServer.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return activity.rewardEarned;
        });
        assertFalse(activity.premiumDialog.isShowing());
        // After the reward, the download and unzip run and the editor opens as for a free
        // template.
        LocalServer.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertOpensEditor(activity, 105);
        assertTrue(new File(zipDir(), "love_105/output.mp4").exists());
    }
}
