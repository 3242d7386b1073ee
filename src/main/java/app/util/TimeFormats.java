/*
 * One shared "HH:mm:ss" formatter fixed to UTC.
 */
package app.util;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public class TimeFormats {

    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);

    static {
        // With UTC, a millisecond count formats as elapsed time, e.g. 3725000 gives "01:02:05".
        timeFormat.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
    }

}
