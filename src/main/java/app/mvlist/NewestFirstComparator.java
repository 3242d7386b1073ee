/*
 * Orders File objects by lastModified, newest first: with times 200 and 100, compare returns -1,
 * so the newer file sorts ahead.
 */
package app.mvlist;

import java.io.File;
import java.util.Comparator;

public final class NewestFirstComparator implements Comparator {
    public static final NewestFirstComparator NEWEST_FIRST = new NewestFirstComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        int i = StatusAllFragment.LoadWhatsAppTask.INITIAL_STATE;
        return Long.compare(((File) obj2).lastModified(), ((File) obj).lastModified());
    }
}
