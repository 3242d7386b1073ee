/*
 * Raw Comparator over File objects that orders by lastModified. Passing anything other than a File
 * throws ClassCastException.
 */
package app.listeners;

import com.jalvomex.storymaker.activity.SettingActivity;

import java.io.File;
import java.util.Comparator;

public final class FileModifiedComparator implements Comparator {
    public static final FileModifiedComparator instance = new FileModifiedComparator();

    // Newest files first.
    @Override
    public final int compare(Object obj, Object obj2) {
        int defaultValue = SettingActivity.LoadLocalVideosTask.initialValue;
        // The arguments are swapped in Long.compare. A file modified at 200 compared with one at
        // 100 returns a negative value, so it sorts first.
        return Long.compare(((File) obj2).lastModified(), ((File) obj).lastModified());
    }
}
