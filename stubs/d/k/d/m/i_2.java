// Stand-in for Firebase Crashlytics' FirebaseCrashlytics: recorded exceptions go to Logcat.
package d.k.d.m;

import android.util.Log;

public class i_2 {
    private static final i_2 INSTANCE = new i_2();

    /** getInstance */
    public static i_2 a() {
        return INSTANCE;
    }

    /** recordException */
    public void b(Throwable throwable) {
        Log.e("FirebaseCrashlytics", "recorded exception", throwable);
    }
}
