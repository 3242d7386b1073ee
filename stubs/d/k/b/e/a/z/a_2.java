// Stand-in for the ads SDK statics that R8 merged into one class (Preconditions.checkNotNull, the ads client log, Tasks.whenAllComplete).
package d.k.b.e.a.z;

import android.util.Log;

import java.util.Arrays;
import java.util.List;

import d.k.b.e.i.i_2;

public class a_2 {
    /** checkNotNull */
    public static <T> T o(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    /** warning log */
    public static void Y2(String message, Throwable t) {
        Log.w("Ads", message, t);
    }

    /** error log */
    public static void R2(String message, Throwable t) {
        Log.e("Ads", message, t);
    }

    /** error log of a failed remote call */
    public static void h3(String message, Throwable t) {
        Log.e("Ads", message, t);
    }

    /** Tasks.whenAllComplete: the tasks here are complete already */
    public static i_2<List<i_2<?>>> Y(i_2<?>... tasks) {
        return new i_2<List<i_2<?>>>(Arrays.asList(tasks));
    }
}
