/*
 * Raw Comparator that orders File objects by lastModified, newest first, by comparing o2 before
 * o1; a non-File argument throws ClassCastException.
 */
package app.util;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Comparator;

/**
 * Orders files by last-modified time, newest first.
 */
public final class SongFileComparator implements Comparator {
  public static final SongFileComparator INSTANCE = new SongFileComparator();

  @Override
  public final int compare(Object o1, Object o2) {
    SimpleDateFormat ignored = TimeFormats.timeFormat;
    // Long.compare avoids the overflow that subtracting two timestamps and casting to int could
    // cause.
    return Long.compare(((File) o2).lastModified(), ((File) o1).lastModified());
  }
}
