/*
 * Checks the gallery and crop screens with Robolectric's native graphics, so bitmaps are really
 * encoded, decoded and read pixel by pixel. addImage seeds the fake media store, openGallery
 * starts the gallery with an editor-style slot list, pickFromAlbum taps an album and its first
 * image and returns the crop request, crop runs PhotoCropActivity on it, and receiveResult hands
 * its answer back so that done broadcasts the changed list, read with sentImages. The back-button
 * tests cover the confirm dialog, and a last test drives StickerView's drag, zoom and delete icons
 * with synthetic touches.
 */
package com.jalvomex.storymaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvomex.storymaker.activity.GalleryActivity;
import com.jalvomex.storymaker.activity.PhotoCropActivity;
import com.jalvomex.storymaker.model.FeedBackImages;
import com.jalvomex.storymaker.stickerView.StickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

import app.sticker.DrawableSticker;
import app.sticker.Sticker;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The gallery and the crop screen: images put into the media store (Robolectric's fake provider
 * names each image's bucket after its top folder, DCIM or Pictures) are shown by album, a picked
 * image is cropped or fitted to its template slot and the changed list goes back to the editor.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryTest {
    /**
     * The action the gallery broadcasts on done; the editor tests send it too.
     */
    private static final String BR_NEW_IMAGE_CHANGE = "com.example.videomaster.BR_NEW_IMAGE_CHANGE";

    /** Puts a one-colour PNG into the media store under relativePath and returns its file path. */
    private static String addImage(String relativePath, String name, int width, int height, int color) throws Exception {
        // Inserting the row only makes the media store entry; the file is written afterwards at
        // the path the provider assigns.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.RELATIVE_PATH, relativePath);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        Uri uri = RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        String path;
        // The DATA column gives the file path the provider chose for the new row; moveToFirst is
        // not checked, so a failed insert would throw here.
        try (android.database.Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver()
                .query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            cursor.moveToFirst();
            path = cursor.getString(0);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        // The provider does not create the folder, so it is made before writing.
        new java.io.File(path).getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return path;
    }

    /** The editor's intent: a text slot first, then two image slots; position 2 is the second image. */
    private static Intent editorIntent() {
        // The text slot uses the constructor without a size or path, unlike the image slots.
        ArrayList<FeedBackImages> images = new ArrayList<>();
        images.add(new FeedBackImages("text", new ArrayList<>(), new ArrayList<>()));
        images.add(new FeedBackImages("img1", 400, 200, "/template/img1.png", new ArrayList<>(), new ArrayList<>()));
        images.add(new FeedBackImages("img2", 300, 600, "/template/img2.png", new ArrayList<>(), new ArrayList<>()));
        return new Intent(RuntimeEnvironment.getApplication(), GalleryActivity.class)
                .putExtra("ImageList", new Gson().toJson(images)).putExtra("ImagePos", 2);
    }

    private static GalleryActivity openGallery() {
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, editorIntent()).setup().get();
        // Albums load off the main thread; the hidden spinner marks that loading has finished.
        LocalServer.waitFor(() -> gallery.binding.pbLoading.getVisibility() == View.GONE);
        return gallery;
    }

    private static View row(RecyclerView list, int position) {
        // Idling lets the RecyclerView bind its rows; findViewHolderForAdapterPosition returns
        // null for an unbound position, which would throw here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the album called name and then its first image; returns the crop request. */
    private static ShadowActivity.IntentForResult pickFromAlbum(GalleryActivity gallery, String name) {
        for (int i = 0; i < gallery.albumAdapter.getItemCount(); i++) {
            View album = row(gallery.binding.rvAlbums, i);
            // Matches on tvTitle, which the first two fixed rows leave to tvTitle2, so those rows
            // are never picked by name; if no row matches, the first image of whatever is shown is
            // still tapped.
            if (name.equals(((TextView) album.findViewById(R.id.tvTitle)).getText().toString())) {
                album.findViewById(R.id.itemLayout).performClick();
                break;
            }
        }
        row(gallery.binding.rvPhotos, 0).findViewById(R.id.ivImage).performClick();
        // Takes, and removes, the crop request the image tap started for a result.
        return shadowOf(gallery).getNextStartedActivityForResult();
    }

    /** Runs the crop screen for the request, optionally on the fit tab, and returns its result. */
    private static Intent crop(Intent request, boolean fit) {
        PhotoCropActivity crop = Robolectric.buildActivity(PhotoCropActivity.class, request).setup().get();
        // The crop screen loads the image off the main thread; the hidden progress view marks it
        // ready.
        LocalServer.waitFor(() -> crop.binding.loadingProgress.getVisibility() == View.GONE);
        if (fit) {
            // subtitleView switches to the fit tab; the short idle lets the switch finish before
            // done.
            crop.binding.subtitleView.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        crop.binding.doneButton.performClick();
        // Saving also runs off the main thread, so the test waits until the activity is finishing.
        LocalServer.waitFor(crop::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        return shadowOf(crop).getResultIntent();
    }

    private static List<Intent> imageBroadcasts() {
        List<Intent> sent = new ArrayList<>();
        // Holds every broadcast the application sent, so only those with the image-change action
        // are kept.
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (BR_NEW_IMAGE_CHANGE.equals(intent.getAction())) {
                sent.add(intent);
            }
        }
        return sent;
    }

    private static ArrayList<FeedBackImages> sentImages() {
        List<Intent> sent = imageBroadcasts();
        // Exactly one image-change broadcast is expected; none or several fail here.
        assertEquals(1, sent.size());
        // The TypeToken keeps the element type so Gson builds FeedBackImages objects.
        return new Gson().fromJson(sent.get(0).getStringExtra("ImageList"), new TypeToken<ArrayList<FeedBackImages>>() {
        }.getType());
    }

    @Test
    public void galleryShowsAlbumsAndPickedCroppedImageGoesBackToTheEditor() throws Exception {
        // Two images under Pictures and one under DCIM, so the fake provider's buckets give counts
        // of 2 and 1.
        String sea = addImage("Pictures/Holidays", "sea.png", 300, 300, Color.BLUE);
        String sand = addImage("Pictures/Holidays", "sand.png", 300, 300, Color.YELLOW);
        addImage("DCIM/Camera", "me.png", 300, 300, Color.GREEN);
        GalleryActivity gallery = openGallery();

        List<String> albums = new ArrayList<>();
        for (int i = 0; i < gallery.albumAdapter.getItemCount(); i++) {
            View album = row(gallery.binding.rvAlbums, i);
            // The first two rows are fixed entries labelled in tvTitle2 without a count; later
            // rows use tvTitle and tvCount.
            albums.add(((TextView) album.findViewById(i < 2 ? R.id.tvTitle2 : R.id.tvTitle)).getText() + ":"
                    + (i < 2 ? "" : ((TextView) album.findViewById(R.id.tvCount)).getText().toString().trim()));
        }
        assertEquals("Camera:", albums.get(0));
        assertEquals("Gallery:", albums.get(1));
        // Album order after the two fixed rows is not checked, only that both buckets appear.
        assertTrue(albums.toString(), albums.containsAll(java.util.Arrays.asList("Pictures:2", "DCIM:1")));

        ShadowActivity.IntentForResult request = pickFromAlbum(gallery, "Pictures");
        assertEquals("Pictures", gallery.binding.tvTitle.getText().toString());
        assertEquals(2, gallery.binding.rvPhotos.getAdapter().getItemCount());
        // The crop screen is started with request code 101.
        assertEquals(101, request.requestCode);
        // Either Pictures image may be first, since their order is not fixed.
        assertTrue(request.intent.getStringExtra("ImagePath").equals(sea) || request.intent.getStringExtra("ImagePath").equals(sand));
        // The leading text slot is not a gallery slot: position 2 is the second image, 300x600.
        assertEquals(300, request.intent.getIntExtra("ImageWidth", 0));
        assertEquals(600, request.intent.getIntExtra("ImageHeight", 0));

        Intent result = crop(request.intent, false);
        // Feeds the crop result back as if the crop screen had returned to the gallery.
        shadowOf(gallery).receiveResult(request.intent, Activity.RESULT_OK, result);
        gallery.binding.cvDone.performClick();

        ArrayList<FeedBackImages> sent = sentImages();
        // The sent list holds only the two image slots; the text slot is dropped.
        assertEquals(2, sent.size());
        // The untouched first image keeps no extra path.
        assertNull(sent.get(0).getImgPathExtra());
        assertEquals(result.getStringExtra("FilePath"), sent.get(1).getImgPathExtra());
        assertTrue(sent.get(1).isChangesOccurs());
        assertTrue(gallery.isFinishing());
    }

    @Test
    public void cropReturnsAnImageOfTheSlotsRatio() throws Exception {
        // A 400x300 image for a 300x600 slot: the widest 1:2 box that fits is 150x300, so the crop
        // keeps the full height of 300.
        String photo = addImage("Pictures/Holidays", "wide.png", 400, 300, Color.BLUE);
        Intent request = new Intent(RuntimeEnvironment.getApplication(), PhotoCropActivity.class)
                .putExtra("ImagePath", photo).putExtra("ImageWidth", 300).putExtra("ImageHeight", 600);
        Bitmap cropped = BitmapFactory.decodeFile(crop(request, false).getStringExtra("FilePath"));
        assertEquals(0.5, (double) cropped.getWidth() / cropped.getHeight(), 0.01);
        assertEquals(300, cropped.getHeight());
    }

    @Test
    public void fitModeReturnsAnImageOfTheSlotsSize() throws Exception {
        // A 200x100 image for a 240x320 slot: fitting to the width scales it by 1.2 to 240x120,
        // centred from y = 100 to 220.
        String photo = addImage("Pictures/Holidays", "flat.png", 200, 100, Color.RED);
        Intent request = new Intent(RuntimeEnvironment.getApplication(), PhotoCropActivity.class)
                .putExtra("ImagePath", photo).putExtra("ImageWidth", 240).putExtra("ImageHeight", 320);
        Bitmap fitted = BitmapFactory.decodeFile(crop(request, true).getStringExtra("FilePath"));
        assertEquals(240, fitted.getWidth());
        assertEquals(320, fitted.getHeight());
        // The photo spans the width in the middle; the blurred copy of it fills above and below.
        int centre = fitted.getPixel(120, 160);
        // (120,160) lies inside the scaled photo, so it is strong red with little green.
        assertTrue(Integer.toHexString(centre), Color.red(centre) > 200 && Color.green(centre) < 60);
        int top = fitted.getPixel(120, 5);
        // y = 5 lies above the photo, in the blurred fill, which keeps a red tint.
        assertTrue(Integer.toHexString(top), Color.red(top) > 150);
    }

    @Test
    public void backWithUnsavedPicksAsksFirst() throws Exception {
        addImage("Pictures/Holidays", "sea.png", 300, 300, Color.BLUE);
        GalleryActivity gallery = openGallery();
        ShadowActivity.IntentForResult request = pickFromAlbum(gallery, "Pictures");
        // A made-up result path is enough, since the gallery only records it and does not read the
        // file.
        shadowOf(gallery).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("FilePath", "/crop/a.jpg"));
        // Lets the gallery's handling of the result finish before back is pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));

        // The first back only returns from the album's images to the albums.
        gallery.binding.ivBack.performClick();
        assertEquals(View.VISIBLE, gallery.binding.layoutAlbums.getVisibility());
        // No dialog yet, because that back press only left the album's images.
        assertNull(ShadowDialog.getLatestDialog());
        gallery.binding.ivBack.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertFalse(gallery.isFinishing());

        // Yes sends the picks, with img2 at index 1 holding the result path, and closes the
        // screen.
        dialog.findViewById(R.id.btnYes).performClick();
        assertEquals("/crop/a.jpg", sentImages().get(1).getImgPathExtra());
        assertTrue(gallery.isFinishing());
    }

    @Test
    public void leavingWithoutSavingSendsNothing() throws Exception {
        addImage("Pictures/Holidays", "sea.png", 300, 300, Color.BLUE);
        // No picks: back leaves at once.
        GalleryActivity untouched = openGallery();
        untouched.binding.ivBack.performClick();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(untouched.isFinishing());

        // A pick, then NO in the dialog: the screen closes and the editor hears nothing.
        GalleryActivity gallery = openGallery();
        ShadowActivity.IntentForResult request = pickFromAlbum(gallery, "Pictures");
        shadowOf(gallery).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("FilePath", "/crop/a.jpg"));
        // The first back leaves the album's images, the second asks about the unsaved pick.
        gallery.binding.ivBack.performClick();
        gallery.binding.ivBack.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnNo).performClick();
        assertTrue(gallery.isFinishing());
        // Leaving through No sends no image-change broadcast.
        assertTrue(imageBroadcasts().isEmpty());
    }

    private static void touch(View view, float x, float y, float toX, float toY) {
        // Down, move and up 10 ms apart make one drag from (x,y) to (toX,toY).
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    private static float[] values(Sticker sticker) {
        float[] values = new float[9];
        // Reads the sticker's matrix into its nine values so tests can check scale and translation
        // by index.
        sticker.matrix.getValues(values);
        return values;
    }

    @Test
    public void stickerDragsZoomsWithItsIconAndDeletesWithItsIcon() {
        StickerView view = new StickerView(RuntimeEnvironment.getApplication());
        // The view is never laid out, so its size is set directly for the fit and centring maths.
        view.viewWidth = 240;
        view.viewHeight = 320;
        Bitmap photo = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        Sticker sticker = new DrawableSticker(new BitmapDrawable(view.getResources(), photo));
        view.addSticker(sticker, 1);
        // Fitted and centred: 240x120 from y=100.
        assertEquals(1.2f, values(sticker)[Matrix.MSCALE_X], 0.001f);
        assertEquals(100f, values(sticker)[Matrix.MTRANS_Y], 0.001f);

        // Dragging the centre by (20,10) moves the sticker from (0,100) to (20,110).
        touch(view, 120, 160, 140, 170);
        assertEquals(20f, values(sticker)[Matrix.MTRANS_X], 0.001f);
        assertEquals(110f, values(sticker)[Matrix.MTRANS_Y], 0.001f);

        // The zoom icon sits on the bottom-right corner (260,230); the centre is (140,170).
        touch(view, 260, 230, 320, 260);
        // The corner is sqrt(120² + 60²) ≈ 134.2 from the centre, and the drag end sqrt(180² +
        // 90²) ≈ 201.2, a ratio of 1.5, so the scale becomes 1.2 × 1.5 = 1.8.
        assertEquals(1.8f, values(sticker)[Matrix.MSCALE_X], 0.01f);

        // The delete icon sits on the top-left corner.
        float[] corner = {0, 0};
        // Mapping the local (0,0) through the matrix gives the top-left corner's screen position
        // after the drag and zoom.
        sticker.matrix.mapPoints(corner);
        // A touch that ends where it began is a tap on the delete icon.
        touch(view, corner[0], corner[1], corner[0], corner[1]);
        assertTrue(view.stickers.isEmpty());
        // Deleting the only sticker also clears the current selection.
        assertNull(view.currentSticker);
    }
}
