// Stand-in for the merged static holder c.a.h_2 (PRDownloader's statics and the install referrer's log).
package c.a;

import android.util.Log;

public class h_2 {
    /** cancelAll() */
    public static void c() {
        d.f.m.a_2.cancelAll();
    }

    /** cleanUp(days): nothing to clean, a cancelled or failed download leaves no file behind. */
    public static void e(int days) {
    }

    /** shutDown(): nothing to shut, each download runs on its own thread, which ends with it. */
    public static void A() {
    }

    public static void r(String tag, String msg) {
        Log.v(tag, msg);
    }
}
