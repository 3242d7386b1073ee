/*
 * Raw Comparator over File objects, newest first: comparing a file modified at 100 with one at 200
 * returns 1, putting the later one ahead.
 */
package app.mvlist;

import java.io.File;
import java.util.Comparator;

public final class NewestFirstFileComparator implements Comparator {
    public static final NewestFirstFileComparator NEWEST_FIRST = new NewestFirstFileComparator();


    @Override
    public final int compare(Object obj, Object obj2) {
        int i = StatusSavedFragment.LoadSavedTask.INITIAL_STATE;
        return Long.compare(((File) obj2).lastModified(), ((File) obj).lastModified());
    }
}
