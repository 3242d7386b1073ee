/*
 * Tests the status saver and viewer under Robolectric with real image and video files written into
 * WhatsApp status folders on the emulated external storage. The tests check listed names, files on
 * disk, toasts, broadcasts and started intents. The helpers give each file a chosen modification
 * time so the newest-first order is fixed. They wait through LocalServer.waitFor until each tab's
 * background scan settles at an expected count, and they lay out a RecyclerView so its tiles exist
 * to tap. Selection state lives in static fields of StatusActivity and the adapters, so
 * resetSelection must run after every test or the next test starts in select mode.
 */
package com.jalvomex.storymaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvomex.storymaker.activity.SlideShowActivity;
import com.jalvomex.storymaker.activity.StatusActivity;
import com.jalvomex.storymaker.model.LocalVideo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.adapter.LocalVideoAdapter;
import app.adapter.OfflineMediaAdapter;
import app.mvlist.SlideShowFragment;
import app.mvlist.StatusAllFragment;
import app.mvlist.StatusSavedFragment;

/**
 * The status saver (StatusActivity: Recent and Downloaded tabs) and the viewer (SlideShowActivity), with status files put
 * into the WhatsApp folder under Robolectric's external storage.
 */
@RunWith(RobolectricTestRunner.class)
public class StatusTest {
    /**
     * The first status folder the Recent tab scans;
     * emptyFirstFolderFallsBackToTheSecondWhatsAppFolder covers the folder under Android/media.
     */
    final File whatsApp = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
    /**
     * Saving copies files here, and the Downloaded tab lists this folder.
     */
    final File saved = new File(Environment.getExternalStorageDirectory(), "StoryMaker/Status Downloader - StoryMaker");

    @Before
    public void forgetOldStorage() throws Exception {
        // Resets LocalServer's FileProvider roots in the same way RateTest does.
        LocalServer.forgetFileProviderRoots();
    }

    @After
    public void resetSelection() {
        // The adapters keep their selection mode in static fields.
        StatusActivity.selectedCount = 0;
        // Chained assignment clears both flags at once.
        OfflineMediaAdapter.multiSelectMode = OfflineMediaAdapter.selectionVisible = false;
        OfflineMediaAdapter.visibilityMode = 0;
        LocalVideoAdapter.multiSelectMode = LocalVideoAdapter.selectionVisible = false;
        LocalVideoAdapter.visibilityMode = 0;
    }

    /** A real image (PNG bytes, named .jpg or .png) modified at the given minute. */
    static File image(File dir, String name, int minute) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The bytes are always PNG whatever the extension, a 30x40 bitmap, so a .jpg name
            // still decodes.
            Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Minutes become milliseconds since the epoch, e.g. minute 3 = 180000, and the long
        // literal makes the multiply use long arithmetic.
        file.setLastModified(minute * 60000L);
        return file;
    }

    /** A real 16x24 video made by ffmpeg; its size is given to Robolectric's metadata retriever, which decodes nothing. */
    static File video(File dir, String name, int minute) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        // A blue 16x24 clip of 0.2 s with no sound. inheritIO shows ffmpeg's errors in the test
        // output.
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "color=c=blue:s=16x24:d=0.2",
                "-pix_fmt", "yuv420p", file.getAbsolutePath()).inheritIO().start();
        assertEquals(0, ffmpeg.waitFor());
        // Height, width and rotation are registered by path. A video with no such entries, like
        // broken.mp4 below, is the unreadable case.
        ShadowMediaMetadataRetriever.addMetadata(file.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "24");
        ShadowMediaMetadataRetriever.addMetadata(file.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "16");
        ShadowMediaMetadataRetriever.addMetadata(file.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "0");
        // Set last, because writing the file would move its modification time.
        file.setLastModified(minute * 60000L);
        return file;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * setup() runs create through resume, which starts the Recent tab's scan.
     */
    static StatusActivity startStatus() {
        return Robolectric.buildActivity(StatusActivity.class).setup().get();
    }

    static StatusAllFragment recent(StatusActivity activity, int count) {
        StatusAllFragment fragment = (StatusAllFragment) activity.adapterDashFragments.getFragment(0);
        // Ready means the progress bar is gone and the list holds the expected count.
        LocalServer.waitFor(() -> fragment.binding.progressBar.getVisibility() == View.GONE && fragment.items.size() == count);
        return fragment;
    }

    static StatusSavedFragment downloaded(StatusActivity activity, int count) {
        // The Downloaded fragment exists only once its tab is shown, so the test waits for it
        // before casting.
        LocalServer.waitFor(() -> activity.adapterDashFragments.getFragment(1) != null);
        StatusSavedFragment fragment = (StatusSavedFragment) activity.adapterDashFragments.getFragment(1);
        LocalServer.waitFor(() -> fragment.binding.progressBar.getVisibility() == View.GONE && fragment.videos.size() == count);
        return fragment;
    }

    /** The tile at a position of a status grid, laid out. */
    static View tile(RecyclerView list, int position) {
        // Idling applies adapter updates posted to the main looper. An exact 1080x1920 measure and
        // layout then make the RecyclerView bind holders, without which
        // findViewHolderForAdapterPosition returns null.
        idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.cv_downloaded_images);
    }

    static List<String> names(List<?> items) {
        List<String> names = new ArrayList<>();
        for (Object item : items) {
            // Every item must be a LocalVideo, or the cast throws.
            names.add(((LocalVideo) item).getName());
        }
        return names;
    }

    @Test
    public void recentTabListsStatusesNewestFirst() throws Exception {
        image(whatsApp, "old.jpg", 1);
        video(whatsApp, "middle.mp4", 2);
        image(whatsApp, "new.png", 3);
        // notes.txt is the newest file, yet only the three media files are listed, ordered by
        // modification time, newest first.
        image(whatsApp, "notes.txt", 4);
        StatusAllFragment fragment = recent(startStatus(), 3);
        assertEquals(List.of("new.png", "middle.mp4", "old.jpg"), names(fragment.items));
        assertEquals(View.VISIBLE, fragment.binding.listView.getVisibility());
    }

    @Test
    public void anUnreadableStatusIsLeftOutAndTheScanGoesOn() throws Exception {
        for (File dir : new File[]{whatsApp, saved}) {
            image(dir, "old.jpg", 1);
            // the newest file: a video that the metadata retriever knows nothing of
            File broken = new File(dir, "broken.mp4");
            assertTrue(broken.createNewFile() && broken.setLastModified(2 * 60000L));
        }
        StatusActivity activity = startStatus();
        assertEquals(List.of("old.jpg"), names(recent(activity, 1).items));
        // Tapping llSaved shows the Downloaded tab.
        activity.binding.llSaved.performClick();
        assertEquals(List.of("old.jpg"), names(downloaded(activity, 1).videos));
    }

    @Test
    public void savingTwoCopiesThemIntoTheSavedTab() throws Exception {
        image(whatsApp, "a.jpg", 1);
        image(whatsApp, "b.jpg", 2);
        image(whatsApp, "c.jpg", 3);
        StatusActivity activity = startStatus();
        StatusAllFragment fragment = recent(activity, 3);
        // Positions run newest first: 0 is c.jpg, 1 is b.jpg and 2 is a.jpg. The long press enters
        // selection with c.jpg, and the plain click adds a.jpg.
        assertTrue(tile(fragment.binding.listView, 0).performLongClick());
        tile(fragment.binding.listView, 2).performClick();
        assertEquals(View.VISIBLE, activity.binding.menuLayoutSelect.getVisibility());
        assertEquals("2", activity.binding.tvSelectedCount.getText().toString());

        // Save copies only the selected files and leaves selection mode.
        activity.binding.ibSave.performClick();
        assertEquals("Downloaded successfully!", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(saved, "c.jpg").exists() && new File(saved, "a.jpg").exists());
        assertFalse(new File(saved, "b.jpg").exists());
        assertEquals(View.GONE, activity.binding.menuLayoutSelect.getVisibility());
        // Only membership is checked, not the order of the saved copies.
        List<String> savedNames = names(downloaded(activity, 2).videos);
        assertTrue(savedNames.contains("a.jpg") && savedNames.contains("c.jpg"));
    }

    @Test
    public void deletingOneFromTheSavedTabRemovesTheFile() throws Exception {
        // gone.png is newer, so it sits at position 0 and is the file the long press selects.
        File kept = image(saved, "kept.jpg", 1);
        File gone = image(saved, "gone.png", 2);
        StatusActivity activity = startStatus();
        activity.binding.llSaved.performClick();
        StatusSavedFragment fragment = downloaded(activity, 2);
        assertTrue(tile(fragment.binding.listView, 0).performLongClick());
        assertEquals(View.VISIBLE, activity.binding.ibDelete.getVisibility());

        activity.binding.ibDelete.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Nothing is deleted until tvYes in the confirmation dialog is tapped.
        dialog.findViewById(R.id.tvYes).performClick();
        assertFalse(gone.exists());
        assertTrue(kept.exists());
        assertEquals("Deleted successfully!", ShadowToast.getTextOfLatestToast());
        // The fragment's list drops the item in place without a rescan.
        assertEquals(List.of("kept.jpg"), names(fragment.videos));
        assertEquals(View.GONE, activity.binding.menuLayoutSelect.getVisibility());
    }

    @Test
    public void slideshowOpensAtTheTappedItemAndSharesIt() throws Exception {
        image(whatsApp, "first.jpg", 1);
        image(whatsApp, "second.jpg", 2);
        image(whatsApp, "third.jpg", 3);
        StatusActivity activity = startStatus();
        // Tile 1 is second.jpg, the middle file by time, and the started intent carries that
        // position.
        tile(recent(activity, 3).binding.listView, 1).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(SlideShowActivity.class.getName(), opened.getComponent().getClassName());

        SlideShowActivity slides = Robolectric.buildActivity(SlideShowActivity.class, opened).setup().get();
        idle();
        assertEquals(1, slides.binding.vpVideoSlider.getCurrentItem());
        // The page at the opened position shows the tapped file through currentIndex.
        SlideShowFragment page = (SlideShowFragment) slides.adapterVideoSlider.getRegisteredFragment(1);
        assertEquals("second.jpg", page.videos.get(page.currentIndex).getName());
        assertEquals(View.VISIBLE, page.binding.fullscreenIcon.getVisibility());

        page.binding.bottomBar.performClick();
        // bottomBar shares through a chooser started for result, wrapping a single image send.
        Intent chooser = shadowOf(slides).getNextStartedActivityForResult().intent;
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", send.getType());
        assertEquals("second.jpg", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getLastPathSegment());
    }

    @Test
    public void emptyFolderShowsTheEmptyViewThatOpensWhatsApp() {
        // A launcher entry for com.whatsapp is registered so the empty view's card has an activity
        // to open; no status folder is made, so the scan finds 0 files.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.whatsapp");
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.whatsapp";
        info.activityInfo.name = "com.whatsapp.Main";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(launcher, info);
        StatusActivity activity = startStatus();
        StatusAllFragment fragment = recent(activity, 0);
        assertEquals(View.VISIBLE, fragment.binding.contentLayout.getVisibility());
        assertEquals(View.GONE, fragment.binding.listView.getVisibility());

        // Tapping the card starts WhatsApp's launcher activity.
        fragment.binding.cardView.performClick();
        assertEquals("com.whatsapp", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void emptyFirstFolderFallsBackToTheSecondWhatsAppFolder() throws Exception {
        // The first folder exists but is empty, which is enough for the scan to try the second
        // folder.
        whatsApp.mkdirs();
        image(new File(Environment.getExternalStorageDirectory(), "Android/media/com.whatsapp/WhatsApp/Media/.Statuses"), "moved.jpg", 1);
        assertEquals(List.of("moved.jpg"), names(recent(startStatus(), 1).items));
    }

    @Test
    public void selectAllSharesEveryStatusAtOnce() throws Exception {
        image(whatsApp, "one.jpg", 1);
        image(whatsApp, "two.jpg", 2);
        StatusActivity activity = startStatus();
        tile(recent(activity, 2).binding.listView, 0).performLongClick();
        // Select all after a long press raises the count from 1 to both files.
        activity.binding.ibSelectAll.performClick();
        assertEquals("2", activity.binding.tvSelectedCount.getText().toString());

        activity.binding.ibShare.performClick();
        ShadowActivity.IntentForResult share = shadowOf(activity).getNextStartedActivityForResult();
        // The multi-share uses request code 100 and sends both streams in one
        // ACTION_SEND_MULTIPLE.
        assertEquals(100, share.requestCode);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.intent.getAction());
        assertEquals(2, share.intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
    }

    @Test
    public void backLeavesTheSelectionBeforeTheScreen() throws Exception {
        image(whatsApp, "one.jpg", 1);
        StatusActivity activity = startStatus();
        tile(recent(activity, 1).binding.listView, 0).performLongClick();
        // The first back only leaves selection mode, and the second back finishes the screen.
        activity.onBackPressed();
        assertEquals(View.GONE, activity.binding.menuLayoutSelect.getVisibility());
        assertFalse(OfflineMediaAdapter.multiSelectMode);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    static String lastBroadcast() {
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Returns the action of the most recent broadcast; the list must not be empty.
        return sent.get(sent.size() - 1).getAction();
    }

    /** The viewer opened at one file, with the extras StatusActivity (Recent) or CollectionActivity sends. */
    static SlideShowActivity slideshow(File file, boolean downloadScreen) {
        ArrayList<LocalVideo> list = new ArrayList<>();
        list.add(new LocalVideo(file.getName(), file.getAbsolutePath(), 40, 30));
        // downloadScreen sets both flags together: false opens Recent's view and true opens the
        // saved-videos view.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SlideShowActivity.class).putExtra("VideoObject", list)
                .putExtra("Position", 0).putExtra("isDownloadScreen", downloadScreen).putExtra("isVideoDownloadedScreen", downloadScreen);
        SlideShowActivity slides = Robolectric.buildActivity(SlideShowActivity.class, intent).setup().get();
        idle();
        return slides;
    }

    @Test
    public void slideshowSavesARecentStatusOnce() throws Exception {
        SlideShowActivity slides = slideshow(image(whatsApp, "keep.jpg", 1), false);
        SlideShowFragment page = (SlideShowFragment) slides.adapterVideoSlider.getRegisteredFragment(0);
        // In the Recent view the left delete panel is hidden, and rightPanel saves.
        assertEquals(View.GONE, page.binding.leftPanel.getVisibility());
        page.binding.rightPanel.performClick();
        assertTrue(new File(saved, "keep.jpg").exists());
        assertEquals("Downloaded successfully!", ShadowToast.getTextOfLatestToast());
        // The button icon switches to ic_ok once the file is saved.
        assertEquals(R.drawable.ic_ok, shadowOf(page.binding.playIcon.getDrawable()).getCreatedFromResId());
        assertEquals("BR_SAVE_STATUS", lastBroadcast());

        // A second save finds the copy already in the folder and only shows a toast.
        page.binding.rightPanel.performClick();
        assertEquals("File already downloaded!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void slideshowFromMyVideosPlaysAndDeletesTheVideo() throws Exception {
        // The video sits in Movies/StoryMaker, and the page plays it through player.url.
        File file = video(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "StoryMaker"), "mine.mp4", 1);
        SlideShowActivity slides = slideshow(file, true);
        SlideShowFragment page = (SlideShowFragment) slides.adapterVideoSlider.getRegisteredFragment(0);
        assertEquals(View.VISIBLE, page.binding.videoPlayer.getVisibility());
        assertEquals(file.getAbsolutePath(), page.player.url);
        // In this view the save panel is hidden, and leftPanel deletes.
        assertEquals(View.GONE, page.binding.rightPanel.getVisibility());

        page.binding.leftPanel.performClick();
        // The file is removed only after tvYes in the dialog is tapped.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvYes).performClick();
        assertFalse(file.exists());
        assertEquals("Successfully deleted!", ShadowToast.getTextOfLatestToast());
        assertEquals("BR_DELETE_STATUS", lastBroadcast());
        // The viewer finishes after the delete, and BR_DELETE_STATUS has been broadcast.
        assertTrue(slides.isFinishing());
    }
}
