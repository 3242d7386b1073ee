/*
 * Drives the screen shown after a story export (RateActivity) under Robolectric, using real mp4
 * files made by the ffmpeg command-line tool in the shared Movies folder and measured by ffprobe.
 * Each test exports a file and opens the screen with the extras the editor passes. It then taps a
 * view and reads the intent the shadow recorded as started, or the toast or dialog shown. setUp
 * runs first: it points the public directories into external storage, resets LocalServer's
 * FileProvider roots and grants the storage permissions that one test later revokes. The
 * square-crop tests go on into InstaSquareVideoActivity and wait for its background render before
 * they check the files on disk.
 */
package com.jalvomex.storymaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.jalvomex.storymaker.activity.HomeActivity;
import com.jalvomex.storymaker.activity.InstaSquareVideoActivity;
import com.jalvomex.storymaker.activity.RateActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import app.util.AdUtils;
import app.util.AppUtils;
import app.util.RateDialog;
import d.k.b.c.e2.k;

@RunWith(RobolectricTestRunner.class)
public class RateTest {
    /**
     * The Robolectric application is the context for building intents and the handle for the
     * shadow permission and package-manager state.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Movies/<app_name_main>: export writes here, and open hands these paths to the screen.
     */
    private File movies;

    @Before
    public void setUp() {
        // As on a device, Movies lies inside external storage, which the FileProvider shares.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        LocalServer.forgetFileProviderRoots();
        // The folder name comes from the app_name_main string, so renaming the app moves the test
        // files with it.
        movies = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), app.getString(R.string.app_name_main));
        movies.mkdirs();
        // Every test starts with storage granted; only withoutPermissionTheShareWaitsForTheGrant
        // denies it.
        shadowOf(app).grantPermissions(AppUtils.storagePermissions);
    }

    /** A real w x h mp4 of one second with a sound track, exported into Movies/<app_name_main>/. */
    private File export(int w, int h) throws Exception {
        // The size is part of the name, e.g. story_180x320.mp4, so files of different shapes never
        // share a path, and -y lets a rerun overwrite.
        File file = new File(movies, "story_" + w + "x" + h + ".mp4");
        // Two lavfi inputs are used: a blue frame of w x h lasting 1 s and a 1 s sine tone.
        // -shortest ends the output with the shorter input, and yuv420p keeps the pixel format
        // widely decodable.
        Process p = new ProcessBuilder("ffmpeg", "-y", "-f", "lavfi", "-i", "color=c=blue:s=" + w + "x" + h + ":d=1", "-f", "lavfi",
                "-i", "sine=d=1", "-shortest", "-pix_fmt", "yuv420p", file.getAbsolutePath()).redirectErrorStream(true).start();
        // stderr is merged into stdout and read to the end before waitFor, so ffmpeg never stalls
        // on a full pipe.
        p.getInputStream().readAllBytes();
        // Exit code 0 is required, so a failed encode stops the test here rather than in the
        // screen.
        assertEquals(0, p.waitFor());
        return file;
    }

    private RateActivity open(File video, int w, int h) {
        Intent intent = new Intent(app, RateActivity.class)
                .putExtra("FilePath", video.getAbsolutePath())
                // the square copy's name, as the editor passes it
                .putExtra("FileName", "Insta_" + video.getName())
                .putExtra("video_object", "{\"id\":7,\"title\":\"Story\",\"width\":" + w + ",\"height\":" + h + "}");
        // setup() runs create, start and resume, so the player already exists when the activity is
        // returned.
        return Robolectric.buildActivity(RateActivity.class, intent).setup().get();
    }

    /**
     * Registers a bare PackageInfo with the shadow package manager, which is all the share buttons
     * need to see the app as installed.
     */
    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /**
     * Idling the main looper runs the work the click posted. The return value is the next started
     * intent, or null if nothing started, and each call consumes one intent.
     */
    private Intent click(RateActivity rate, int id) {
        rate.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(rate).getNextStartedActivity();
    }

    /**
     * Prints the first video stream's size as "WxH", e.g. "320x320"; only the first output line is
     * read.
     */
    private static String ffprobeSize(File file) throws Exception {
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries", "stream=width,height",
                "-of", "csv=p=0:s=x", file.getAbsolutePath()).start();
        String size = new BufferedReader(new InputStreamReader(p.getInputStream())).readLine();
        p.waitFor();
        return size;
    }

    @Test
    public void afterExportTheShareScreenPlaysTheFile() throws Exception {
        File video = export(180, 320);
        RateActivity rate = open(video, 180, 320);

        // The player's media source is cast to k, and its uri path must be the exported file, so
        // the screen plays exactly the file it was given.
        assertEquals(video.getAbsolutePath(), ((k) rate.player.mediaSource).uri.getPath());
        assertTrue(rate.player.n0());
        // Each dividerTop tap flips what n0 reports; after the first tap imageIcon is visible, and
        // the second tap restores the start state.
        rate.binding.dividerTop.performClick();
        assertFalse(rate.player.n0());
        assertEquals(View.VISIBLE, rate.binding.imageIcon.getVisibility());
        rate.binding.dividerTop.performClick();
        assertTrue(rate.player.n0());
    }

    @Test
    public void eachShareButtonSendsTheRightIntent() throws Exception {
        // A landscape 320x180 export, so the Instagram button takes the story path instead of the
        // square editor.
        File video = export(320, 180);
        RateActivity rate = open(video, 320, 180);
        install("com.whatsapp");
        install("com.facebook.katana");
        install("com.instagram.android");

        Intent whatsapp = click(rate, R.id.tv_share_whatsapp);
        assertEquals(Intent.ACTION_SEND, whatsapp.getAction());
        assertEquals("com.whatsapp", whatsapp.getPackage());
        // The stream is a content Uri whose path ends in the file name, so the file goes out
        // through the FileProvider and not as a file path.
        Uri stream = whatsapp.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertTrue(stream.getPath().endsWith(video.getName()));
        // The order of clicks matters, because click consumes the started intents one by one.
        assertEquals("com.facebook.katana", click(rate, R.id.tv_share_facebook).getPackage());
        // Wider than tall: the Instagram story.
        Intent story = click(rate, R.id.tv_share_instagram);
        assertEquals("com.instagram.share.ADD_TO_STORY", story.getAction());
        assertEquals("com.instagram.android", story.getPackage());
        Intent chooser = click(rate, R.id.tv_share_other);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps a send intent carrying the same stream Uri as the WhatsApp share.
        assertEquals(stream, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void aMissingAppGivesTheToastAndNoIntent() throws Exception {
        // Nothing is installed, so the package manager knows none of the three apps.
        RateActivity rate = open(export(320, 180), 320, 180);

        // A null intent means nothing started, and each missing app gets its own toast.
        assertNull(click(rate, R.id.tv_share_whatsapp));
        assertEquals("WhatsApp not installed!", ShadowToast.getTextOfLatestToast());
        assertNull(click(rate, R.id.tv_share_facebook));
        assertEquals("Facebook not installed!", ShadowToast.getTextOfLatestToast());
        assertNull(click(rate, R.id.tv_share_instagram));
        assertEquals("Instagram not installed!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutPermissionTheShareWaitsForTheGrant() throws Exception {
        RateActivity rate = open(export(320, 180), 320, 180);
        // Denied after the screen is open, so only the share itself meets the missing permission.
        shadowOf(app).denyPermissions(AppUtils.storagePermissions);

        click(rate, R.id.tv_share_other);
        // The screen asks for storage with request code 1234.
        assertEquals(1234, shadowOf(rate).getLastRequestedPermission().requestCode);
        shadowOf(app).grantPermissions(AppUtils.storagePermissions);
        // Results of 0 are PERMISSION_GRANTED, and the chooser then starts without a second tap.
        rate.onRequestPermissionsResult(1234, AppUtils.storagePermissions, new int[]{0, 0});
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(rate).getNextStartedActivity().getAction());
    }

    @Test
    public void instaSquareTurnsAPortraitMp4IntoASquareMp4AndTheShareScreenPostsIt() throws Exception {
        // A portrait export with no Insta_ copy in the save directory yet.
        File video = export(180, 320);
        RateActivity rate = open(video, 180, 320);
        install("com.instagram.android");

        // Taller than wide and no square copy yet: the square editor.
        Intent editor = click(rate, R.id.tv_share_instagram);
        assertEquals(InstaSquareVideoActivity.class.getName(), editor.getComponent().getClassName());
        // The shadow media player reports a 1000 ms duration with no preparation delay, so the
        // editor can prepare the clip at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Built from the intent the Rate screen started, so the editor gets exactly the extras
        // that screen passes.
        InstaSquareVideoActivity insta = Robolectric.buildActivity(InstaSquareVideoActivity.class, editor).setup().get();
        insta.binding.textOne.performClick();
        assertEquals("Preparing video...", insta.binding.textThree.getText().toString());
        // Blocks until the editor finishes itself once the render is done.
        LocalServer.waitFor(insta::isFinishing);

        // getSaveDirectory is joined to the name with no separator, so it must return a path
        // ending in one.
        File square = new File(rate.getSaveDirectory(rate) + "Insta_" + video.getName());
        // A 180x320 source becomes 320x320, the longer side, while the exported file keeps its
        // size.
        assertEquals("320x320", ffprobeSize(square));
        assertEquals("180x320", ffprobeSize(video));
        // After the render the Rate screen itself starts the feed share with the square file.
        Intent feed = shadowOf(rate).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, feed.getAction());
        assertEquals("com.instagram.android", feed.getPackage());
        assertTrue(((Uri) feed.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith(square.getName()));
        // The copy exists now: the next tap goes straight to the feed.
        assertEquals(Intent.ACTION_SEND, click(rate, R.id.tv_share_instagram).getAction());
    }

    @Test
    public void instaSquareAlsoCropsAVideoWithoutSound() throws Exception {
        File video = new File(movies, "story_silent.mp4");
        // -an drops the sound track and -c copy remuxes the video without re-encoding, giving the
        // same picture with no audio.
        Process p = new ProcessBuilder("ffmpeg", "-y", "-i", export(180, 320).getAbsolutePath(), "-an", "-c", "copy", video.getAbsolutePath())
                .redirectErrorStream(true).start();
        p.getInputStream().readAllBytes();
        assertEquals(0, p.waitFor());
        RateActivity rate = open(video, 180, 320);
        install("com.instagram.android");
        // The duration is set before the editor is built, because the editor prepares its player
        // during setup.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        InstaSquareVideoActivity insta = Robolectric.buildActivity(InstaSquareVideoActivity.class, click(rate, R.id.tv_share_instagram)).setup().get();
        insta.binding.textOne.performClick();
        LocalServer.waitFor(insta::isFinishing);
        // The square copy is named Insta_story_silent.mp4, after the silent source.
        assertEquals("320x320", ffprobeSize(new File(rate.getSaveDirectory(rate) + "Insta_" + video.getName())));
    }

    @Test
    public void instaSquareBackWhileRenderingStaysAndSkipSharesTheVideoAsItIs() throws Exception {
        File video = export(180, 320);
        RateActivity rate = open(video, 180, 320);
        install("com.instagram.android");
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        InstaSquareVideoActivity insta = Robolectric.buildActivity(InstaSquareVideoActivity.class, click(rate, R.id.tv_share_instagram)).setup().get();

        // With backHandled set, the bookmarkIcon tap leaves the editor open, as it must while a
        // render runs.
        insta.backHandled = true;
        insta.binding.bookmarkIcon.performClick();
        assertFalse(insta.isFinishing());
        // Cleared so that the skip below can finish the editor.
        insta.backHandled = false;
        insta.binding.textTwo.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(insta.isFinishing());
        Intent feed = shadowOf(rate).getNextStartedActivity();
        // The leading "/" makes the match exclude Insta_story_180x320.mp4, so the original file is
        // what gets shared.
        assertTrue(((Uri) feed.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith("/" + video.getName()));
    }

    @Test
    public void homeGoesBackToHomeActivity() throws Exception {
        // No rating preferences are set, so the first Home tap is due to ask.
        RateActivity rate = open(export(180, 320), 180, 320);

        // The first Home tap asks for a rating; "Later" goes on Home.
        assertNull(click(rate, R.id.btn_home));
        // The first tap started nothing and showed a RateDialog instead.
        RateDialog dialog = (RateDialog) ShadowDialog.getLatestDialog();
        assertFalse(rate.player.n0());
        dialog.findViewById(R.id.rate_later).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After "Later", n0 returns to what it reported before the dialog, and Home starts.
        assertTrue(rate.player.n0());
        Intent home = shadowOf(rate).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // CLEAR_TOP makes HomeActivity reuse the existing instance and drop the screens above it.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // Asked once: the next tap goes Home at once.
        assertEquals(HomeActivity.class.getName(), click(rate, R.id.btn_home).getComponent().getClassName());
    }

    @Test
    public void theRateDialogOnlyAfterTheDaysSinceInstall() throws Exception {
        // Mode 0 is MODE_PRIVATE. An interval of 3 days with an install date of today means the
        // interval has not passed, and AdUtils.today() writes the date in the format the app
        // reads.
        app.getSharedPreferences("PREF_STORY", 0).edit().putInt("rate_days_interval", 3).putString("installeddate", AdUtils.today()).apply();
        RateActivity rate = open(export(180, 320), 180, 320);

        assertEquals(HomeActivity.class.getName(), click(rate, R.id.btn_home).getComponent().getClassName());
        // No dialog was ever created in this test.
        assertNull(ShadowDialog.getLatestDialog());
    }

    /**
     * Native graphics give the TextView a real Layout, so character offsets map to pixel
     * positions.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theInstagramHandlesOpenTheProfile() throws Exception {
        // The feature flag shows the Instagram panel, and insta_username is the profile the link
        // opens.
        app.getSharedPreferences("PREF_STORY", 0).edit().putBoolean("is_show_insta_feature", true).putString("insta_username", "storymaker").apply();
        RateActivity rate = open(export(180, 320), 180, 320);
        TextView text = rate.instaBinding.textTwo;
        assertEquals(View.VISIBLE, rate.instaBinding.root.getVisibility());

        // Two characters into "@demo", so the touch lands inside the handle and not on its edge.
        int offset = text.getText().toString().indexOf("@demo") + 2;
        // x comes from the glyph position plus the left padding; y is one pixel below the top of
        // that line.
        float x = text.getLayout().getPrimaryHorizontal(offset) + text.getTotalPaddingLeft();
        float y = text.getLayout().getLineTop(text.getLayout().getLineForOffset(offset)) + text.getTotalPaddingTop() + 1;
        // A single ACTION_UP at the handle is enough to start the profile view built from
        // insta_username.
        text.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        Intent profile = shadowOf(rate).getNextStartedActivity();
        assertEquals(Uri.parse("https://instagram.com/_u/storymaker"), profile.getData());
        // Same line at x = 0, outside the handle, so nothing starts.
        text.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, y, 0));
        assertNull(shadowOf(rate).getNextStartedActivity());
    }
}
