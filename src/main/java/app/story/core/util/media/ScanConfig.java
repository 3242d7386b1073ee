/*
 * Gathers the device's images into albums for MediaLoader, which calls getAllImage on a background
 * thread. The size and mime filters decide, image by image, whether an image is rejected.
 * filterVisibility then decides whether rejected images are dropped or kept.
 */
package app.story.core.util.media;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.jalvomex.storymaker.model.AlbumFile;
import com.jalvomex.storymaker.model.AlbumFolder;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Reads the device's images from the media store and groups them into albums by their bucket,
 * newest first. A null filter lets everything through.
 */
public class ScanConfig {
    public Context context;
    public MediaFilter<Long> sizeFilter;
    public MediaFilter<String> mimeFilter;
    public MediaFilter<Long> durationFilter;
    /**
     * When true, files that a filter rejects are still listed; when false they are left out.
     */
    public boolean filterVisibility;

    public ScanConfig(Context context, MediaFilter<Long> sizeFilter, MediaFilter<String> mimeFilter, MediaFilter<Long> durationFilter, boolean filterVisibility) {
        this.context = context;
        this.sizeFilter = sizeFilter;
        this.mimeFilter = mimeFilter;
        this.durationFilter = durationFilter;
        this.filterVisibility = filterVisibility;
    }

    public ArrayList<AlbumFolder> getAllImage() {
        LinkedHashMap<String, AlbumFolder> folders = new LinkedHashMap<>();
        // The column order here fixes the indices read below: 0 is the path, 1 the bucket, 2 the
        // mime type and 3 the size. Reordering one side without the other reads the wrong column.
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.SIZE};
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // The content resolver can return a null cursor; the scan then ends with an empty list.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                String bucketName = cursor.getString(1);
                // The size filter runs first. Because of the short-circuit ||, the mime filter is
                // asked only about images the size filter accepted.
                boolean rejected = (sizeFilter != null && sizeFilter.filter(cursor.getLong(3)))
                        || (mimeFilter != null && mimeFilter.filter(cursor.getString(2)));
                if (rejected && !filterVisibility) {
                    continue;
                }
                AlbumFile file = new AlbumFile();
                file.setPath(path);
                file.setBucketName(bucketName);
                // The map keeps insertion order and rows arrive newest first, so albums come out
                // ordered by their newest image. For example, Camera A, Screenshots B, Camera C
                // gives [Camera(A, C), Screenshots(B)].
                AlbumFolder folder = folders.get(bucketName);
                if (folder == null) {
                    folder = new AlbumFolder(bucketName);
                    folders.put(bucketName, folder);
                }
                folder.addAlbumFile(file);
            }
            cursor.close();
        }
        return new ArrayList<>(folders.values());
    }
}
