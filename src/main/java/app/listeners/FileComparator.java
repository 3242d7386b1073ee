/*
 * Orders File objects by last-modified time, newest first; INSTANCE is one shared, stateless
 * comparator.
 */
package app.listeners;

import com.jalvomex.storymaker.activity.CollectionActivity;

import java.io.File;
import java.util.Comparator;

public final class FileComparator implements Comparator {
    public static final FileComparator INSTANCE = new FileComparator();

    // Newest files first
    @Override
    public final int compare(Object obj, Object obj2) {
        int taskCount = CollectionActivity.LoadVideosTask.NO_VALUE;
        // Arguments are swapped, so with times 200 and 100 the 200 file sorts first; non-File
        // arguments throw ClassCastException.
        return Long.compare(((File) obj2).lastModified(), ((File) obj).lastModified());
    }
}
