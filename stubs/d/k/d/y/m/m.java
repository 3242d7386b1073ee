// Stand-in for Firebase Remote Config's ConfigGetParameterHandler (com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler): reads a value from the activated values, else the defaults.
package d.k.d.y.m;

import android.util.Log;

public class m {
    /** activated configs */
    public final j c;
    /** default configs */
    public final j d_5;

    public m(j activated, j defaults) {
        this.c = activated;
        this.d_5 = defaults;
    }

    public String getString(String key) {
        String value = getStringFromCache(c, key);
        if (value != null) {
            return value;
        }
        value = getStringFromCache(d_5, key);
        if (value != null) {
            return value;
        }
        d(key, "String");
        return "";
    }

    /** callListeners: no listeners are registered */
    public void a(String key, k container) {
    }

    /** getConfigsFromCache */
    public static k b(j cache) {
        return cache.b().getResult();
    }

    /** getLongFromCache: null when the key is absent or not a number */
    public static Long c(j cache, String key) {
        String value = getStringFromCache(cache, key);
        if (value == null) {
            return null;
        }
        try {
            return Long.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** logParameterValueDoesNotExist */
    public static void d(String key, String type) {
        Log.w("FirebaseRemoteConfig", "No value of type '" + type + "' exists for parameter key '" + key + "'.");
    }

    private static String getStringFromCache(j cache, String key) {
        k container = b(cache);
        return container == null ? null : container.configs.get(key);
    }
}
