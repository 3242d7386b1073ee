/*
 * Robolectric tests that drive the app's own screens through their view bindings. Each test builds
 * an activity, taps views and checks the intents, files, preferences or notifications that follow.
 * setUp grants the storage permissions, opens the PREF_STORY preferences that the settings tests
 * read, and calls LocalServer.forgetFileProviderRoots before every test. The video helper creates
 * empty files in the public Movies folder and registers the width, height and rotation that the
 * shadow metadata retriever reports for each path. Work that finishes later is waited out with
 * LocalServer.waitFor, which checks a condition until it holds. Push tests point their thumbnails
 * at the LocalServer rule's baseUrl.
 */
package com.jalvomex.storymaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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
import android.content.SharedPreferences;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.jalvomex.storymaker.activity.CollectionActivity;
import com.jalvomex.storymaker.activity.PlayFourKVideoActivity;
import com.jalvomex.storymaker.activity.PlayMvVideoActivity;
import com.jalvomex.storymaker.activity.PlayMyVideoActivity;
import com.jalvomex.storymaker.activity.SettingActivity;
import com.jalvomex.storymaker.activity.SlideShowActivity;
import com.jalvomex.storymaker.fcm.MyFirebaseMessagingService;
import com.jalvomex.storymaker.model.LocalVideo;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;


/** My videos (CollectionActivity), the single-video player (PlayMyVideoActivity), Settings and push messages. */
@RunWith(RobolectricTestRunner.class)
public class FilesTest {
    /**
     * JUnit starts this rule around every test. Its baseUrl is what push() puts into the thumbnail
     * field.
     */
    @Rule
    public LocalServer local = new LocalServer();

    Application app;
    SharedPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Granted on the shadow application before any screen is built, so every activity created
        // later in a test already has both permissions.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The keys the settings tests check are is_sound_on and is_notification_on. Their
        // getBoolean defaults are chosen opposite to the expected value, so a passing check proves
        // something was written.
        prefs = app.getSharedPreferences("PREF_STORY", Context.MODE_PRIVATE);
        LocalServer.forgetFileProviderRoots();
    }

    /** A video in Movies/<app_name_main>/, with the size the device reads from it, modified at the given time. */
    private File video(String name, long modified) throws Exception {
        // The folder is named by the app_name_main string under the public Movies directory.
        // mkdirs does nothing when it already exists.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), app.getString(R.string.app_name_main));
        dir.mkdirs();
        File file = new File(dir, name);
        // createNewFile returns false for a file that already exists, so each name can be used
        // only once per test.
        assertTrue(file.createNewFile());
        // The modification time sets the list order, newest first. The times passed in are
        // milliseconds.
        file.setLastModified(modified);
        // The metadata is keyed by path. The file itself is empty, so these entries are all the
        // size information a reader can find.
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "720");
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1280");
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "0");
        return file;
    }

    private SettingActivity settings() {
        // setup() takes the activity through create, start, resume and becoming visible, so its
        // binding is ready to click.
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void myVideosListsTwoMp4sNewestFirstAndOpensTheViewer() throws Exception {
        video("older.mp4", 1_000_000_000L);
        video("newer.mp4", 2_000_000_000L);
        // notes.txt is the newest file but not an mp4. Both the count of 2 and the two-item list
        // show it is left out.
        video("notes.txt", 3_000_000_000L);

        SettingActivity settings = settings();
        // The count text reaches "2" only after loading. Clicking earlier would race with it.
        LocalServer.waitFor(() -> "2".contentEquals(settings.binding.videoCountText.getText()));
        settings.binding.llMyVideo.performClick();
        Intent open = shadowOf(settings).getNextStartedActivity();
        assertEquals(CollectionActivity.class.getName(), open.getComponent().getClassName());

        // Built from the very intent Settings started, so whatever extras Settings added are
        // passed along.
        CollectionActivity collection = Robolectric.buildActivity(CollectionActivity.class, open).setup().get();
        LocalServer.waitFor(() -> collection.arrayList.size() == 2);
        assertEquals("newer.mp4", ((LocalVideo) collection.arrayList.get(0)).getName());
        assertEquals("older.mp4", ((LocalVideo) collection.arrayList.get(1)).getName());
        assertEquals(View.VISIBLE, collection.binding.rvDownloadedVideos.getVisibility());
        assertEquals(View.GONE, collection.binding.progressVideoList.getVisibility());

        RecyclerView grid = collection.binding.rvDownloadedVideos;
        // Measured and laid out at exactly 1080 by 1920, so the RecyclerView binds its rows.
        // Without a layout, findViewHolderForAdapterPosition finds no holder.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        // Position 1 holds older.mp4 after the newest-first sort. Position and name are both
        // checked on the started intent.
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cv_downloaded_images).performClick();

        Intent viewer = shadowOf(collection).getNextStartedActivity();
        assertEquals(SlideShowActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(1, viewer.getIntExtra("Position", -1));
        assertTrue(viewer.getBooleanExtra("isVideoDownloadedScreen", false));
        // The whole list is passed in the intent, not just the tapped item, so index 1 is again
        // older.mp4.
        ArrayList<LocalVideo> videos = (ArrayList<LocalVideo>) viewer.getSerializableExtra("VideoObject");
        assertEquals("older.mp4", videos.get(1).getName());
    }

    @Test
    public void myVideosReloadsWhenTheViewerDeletesAVideo() throws Exception {
        File gone = video("gone.mp4", 1_000_000_000L);
        video("kept.mp4", 2_000_000_000L);
        CollectionActivity collection = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        LocalServer.waitFor(() -> collection.arrayList.size() == 2);

        // Deleting the file alone is not expected to change the list. The broadcast below is what
        // the test relies on to start a reload, leaving only kept.mp4.
        assertTrue(gone.delete());
        app.sendBroadcast(new Intent("BR_DELETE_STATUS"));
        LocalServer.waitFor(() -> collection.arrayList.size() == 1);
        assertEquals("kept.mp4", ((LocalVideo) collection.arrayList.get(0)).getName());
    }

    @Test
    public void myVideosShowsTheEmptyViewWithoutVideos() {
        CollectionActivity collection = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        // With no video created, the list stays empty, so the wait is for the progress bar to hide
        // rather than for a list size.
        LocalServer.waitFor(() -> collection.binding.progressVideoList.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, collection.binding.llNoDownloadedItem.getVisibility());
        assertEquals(View.GONE, collection.binding.rvDownloadedVideos.getVisibility());
    }

    @Test
    public void singlePlayerDeletesItsFileAfterConfirming() throws Exception {
        File file = video("mine.mp4", 1_000_000_000L);
        Intent intent = new Intent(app, PlayMyVideoActivity.class).putExtra("filepath", file.getPath());
        PlayMyVideoActivity player = Robolectric.buildActivity(PlayMyVideoActivity.class, intent).setup().get();
        // The value of player.n0() is checked before the dialog, after the delete tap, and after
        // No, to show the player state going back to where it was.
        assertTrue(player.player.n0());

        // "No" closes the dialog, keeps the file and plays on.
        player.binding.ibDeleteItem.performClick();
        assertFalse(player.player.n0());
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tvNo).performClick();
        // Runs the tasks posted to the main looper, so the dialog dismissal and the player's
        // resumed state are settled before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(file.exists());
        assertTrue(player.player.n0());

        player.binding.ibDeleteItem.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvYes).performClick();
        // After Yes, the file is gone and the screen is finishing without idling the looper, so
        // both happen inside the click itself.
        assertFalse(file.exists());
        assertTrue(player.isFinishing());
    }

    @Test
    public void singlePlayerGoesOnFromWhereItWasLeft() throws Exception {
        File file = video("mine.mp4", 1_000_000_000L);
        Intent intent = new Intent(app, PlayMyVideoActivity.class).putExtra("filepath", file.getPath());
        ActivityController<PlayMyVideoActivity> screen = Robolectric.buildActivity(PlayMyVideoActivity.class, intent).setup();
        // The value set with a(1500) must be read back through I0() after a pause and resume.
        // idle() lets the work posted by onResume run first.
        screen.get().player.a(1500);
        screen.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1500, screen.get().player.I0());
    }

    @Test
    public void singlePlayerSharesItsVideoThroughTheFileProvider() throws Exception {
        // Under Robolectric the public Movies folder lies outside external storage (on a device it is inside), and the
        // provider shares external storage: the player takes any path, so the video is put there.
        File file = new File(Environment.getExternalStorageDirectory(), "shared.mp4");
        assertTrue(file.createNewFile());
        Intent intent = new Intent(app, PlayMyVideoActivity.class).putExtra("filepath", file.getPath());
        PlayMyVideoActivity player = Robolectric.buildActivity(PlayMyVideoActivity.class, intent).setup().get();
        player.binding.ibShareItem.performClick();

        // Sharing starts a chooser for a result with request code 100. The real send intent is the
        // chooser's EXTRA_INTENT.
        ShadowActivity.IntentForResult chooser = shadowOf(player).getNextStartedActivityForResult();
        assertEquals(100, chooser.requestCode);
        Intent send = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The authority must match the app's FileProvider declaration. The path is only checked at
        // its end, because the provider's root mapping sets the prefix.
        assertEquals("com.jalvomex.storymaker.provider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith("/shared.mp4"));
    }

    @Test
    public void settingsSwitchesChangeThePreferencesTheAppReads() {
        SettingActivity settings = settings();
        // Both switches start on while nothing has been stored yet.
        assertTrue(settings.binding.switchSounds.isChecked());
        assertTrue(settings.binding.switchNotification.isChecked());

        settings.binding.switchSounds.performClick();
        settings.binding.switchNotification.performClick();
        assertFalse(prefs.getBoolean("is_sound_on", true));
        assertFalse(prefs.getBoolean("is_notification_on", true));

        settings.binding.switchNotification.performClick();
        // Tapping the notification switch a second time writes true again. The false default in
        // getBoolean shows the value was really stored.
        assertTrue(prefs.getBoolean("is_notification_on", false));
        // A new screen shows what was stored.
        assertFalse(settings().binding.switchSounds.isChecked());
    }

    @Test
    public void settingsRowsOpenTheirTargetsAndBackLeaves() {
        SettingActivity settings = settings();
        settings.binding.llPrivacyPolicy.performClick();
        // Compared with the string resource, so the test follows any change to the privacy link.
        assertEquals(app.getString(R.string.privacy_policy_url), shadowOf(settings).getNextStartedActivity().getDataString());
        settings.binding.llRateApp.performClick();
        assertEquals("market://details?id=com.jalvomex.storymaker", shadowOf(settings).getNextStartedActivity().getDataString());
        settings.binding.llLikeOnFb.performClick();
        assertEquals("fb://page/100000000000000", shadowOf(settings).getNextStartedActivity().getDataString());
        settings.binding.llShareApp.performClick();
        // Sharing the app also goes through a chooser started for a result. Only the end of the
        // text is checked.
        Intent share = shadowOf(settings).getNextStartedActivityForResult().intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.jalvomex.storymaker"));
        settings.binding.llContacctUsNav.performClick();
        // Robolectric has no email app installed, so contacting support ends in this toast rather
        // than a started activity.
        assertEquals("No Email Client installed in your device.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, settings.binding.cvUpdateApp.getVisibility());

        settings.binding.videoToolbar.backButton.performClick();
        assertTrue(settings.isFinishing());
    }

    /** A push message whose "data" entry holds the payload, with the template under the given key. */
    private Notification push(String templateKey, String thumbKey, String thumb) {
        // The outer JSON carries the title, body and the channel id "story", which getNotification
        // looks up below. The template sits under templateKey, and its thumbnail URL under
        // thumbKey.
        String json = "{\"title\":\"New template\",\"body\":\"Try it\",\"android_channel_id\":\"story\",\"" + templateKey
                + "\":{\"id\":501,\"title\":\"Sunset\",\"" + thumbKey + "\":\"" + local.baseUrl + thumb + "\"}}";
        Bundle bundle = new Bundle();
        // The whole payload travels as one string under the "data" entry, with a sender under
        // "from", the way the RemoteMessage is built from the bundle.
        bundle.putString("data", json);
        bundle.putString("from", "sender");
        // setupService creates the service and runs its onCreate. onMessageReceived is then called
        // directly, so no messaging backend is involved.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(bundle));
        // Returns null when nothing was posted under this tag and id. The switched-off test relies
        // on that.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification("story", 123321);
    }

    @Test
    public void pushMessagePostsANotificationThatOpensTheTemplate() {
        Notification notification = push("data", "thumb_url", "media/4k/501.png");
        assertNotNull(notification);
        assertEquals("New template", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // A non-null picture shows the thumbnail was fetched from the local server before the
        // notification was posted.
        assertNotNull(notification.extras.get(Notification.EXTRA_PICTURE));
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(PlayFourKVideoActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getBooleanExtra("isNotification", false));
        // The template is passed on as a JSON string, so only its id is looked for in it.
        assertTrue(open.getStringExtra("video_object").contains("\"id\":501"));
    }

    @Test
    public void pushMessageWithAnMvTemplateOpensTheMvPlayer() {
        // Templates of this kind use the mv_data key and name their thumbnail
        // notification_thumb_url. Both must differ from the other kind's keys for the MV player to
        // be chosen.
        Notification notification = push("mv_data", "notification_thumb_url", "media/mv/101.png");
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(PlayMvVideoActivity.class.getName(), open.getComponent().getClassName());
        assertNotNull(notification.extras.get(Notification.EXTRA_PICTURE));
    }

    @Test
    public void pushMessagePostsNothingWhenNotificationsAreSwitchedOff() {
        // apply() updates the in-memory preferences at once, so the service sees false when the
        // message arrives right after.
        prefs.edit().putBoolean("is_notification_on", false).apply();
        assertNull(push("data", "thumb_url", "media/4k/501.png"));
    }
}
