// Stand-in for the ads SDK statics that R8 merged into one class (Preconditions.checkNotNull, the ads client log, Tasks.whenAllComplete).
package d.k.b.e.a.z;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;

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

    /** Tasks.whenAllComplete */
    public static Task<List<Task<?>>> Y(Task<?>... tasks) {
        return Tasks.whenAllComplete(tasks);
    }
}
