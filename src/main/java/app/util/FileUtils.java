/*
 * Static helpers shared across screens: a process-wide SimpleCache created lazily under the app's
 * cache folder, a file copy into a directory, and a zip extractor that refuses entries resolving
 * outside its target. Both the copy and the extractor stream through the private copy loop.
 */
package app.util;

import android.content.Context;

import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * File helpers: copying saved videos, unzipping downloaded templates and the players' video
 * cache.
 */
public class FileUtils {

    // One cache for the whole process; the cache folder may only be opened once.
    private static SimpleCache videoCache;

    /**
     * synchronized, so two threads calling together cannot both see null and open the same cache
     * folder twice.
     */
    public static synchronized SimpleCache getVideoCache(Context context) {
        if (videoCache == null) {
            videoCache = new SimpleCache(new File(context.getCacheDir(), "video_cache"));
        }
        return videoCache;
    }

    /**
     * Copies src into dir under its own name, creating dir when missing.
     */
    public static void copyFileToDirectory(File src, File dir) throws IOException {
        // mkdirs' result is ignored: it is also false when dir already exists, and a real failure
        // shows up as the FileOutputStream's exception.
        dir.mkdirs();
        try (InputStream in = new FileInputStream(src);
             OutputStream out = new FileOutputStream(new File(dir, src.getName()))) {
            copy(in, out);
        }
    }

    /**
     * Extracts every entry of the zip at zipPath under destDir, keeping the entries' folders.
     */
    public static void unzip(String zipPath, String destDir) throws Exception {
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(zipPath))) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File file = new File(destDir, entry.getName());
                // Canonical paths resolve ".." and links, so an entry named "../x" resolves
                // outside destPath and is refused before anything is written.
                String destPath = new File(destDir).getCanonicalPath();
                String filePath = file.getCanonicalPath();
                // The separator suffix stops a sibling folder such as "/data/dest2" passing a
                // plain prefix test against "/data/dest"; the equals case admits an entry naming
                // the folder itself.
                if (!filePath.equals(destPath) && !filePath.startsWith(destPath + File.separator)) {
                    throw new IOException("Zip entry is outside the destination folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                } else {
                    // Entries may arrive before their folder's own entry, or with none at all, so
                    // the parent is made here.
                    file.getParentFile().mkdirs();
                    try (OutputStream out = new FileOutputStream(file)) {
                        // Reading the zip stream stops at the end of the current entry, so only
                        // this entry's bytes reach the file.
                        copy(zip, out);
                    }
                }
                zip.closeEntry();
            }
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        // Copies in 8 KB chunks; read may return fewer bytes than the buffer holds, so only count
        // bytes are written, and -1 marks the end.
        byte[] buffer = new byte[8192];
        int count;
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
    }
}
