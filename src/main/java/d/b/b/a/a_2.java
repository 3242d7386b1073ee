package d.b.b.a;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.view.Display;

import java.util.Set;

import d.k.b.e.a.f_2;
import d.k.b.e.a.m;
import d.k.b.e.f.a.eb;
import d.k.b.e.f.a.pp2;
import d.k.b.e.f.a.sm2;
import d.k.b.e.f.a.sp2;

/**
 * Small statics that the compiler drew out of the app's code: ad request plumbing, a boolean
 * preference write, display metrics and string building.
 */
public class a_2 {

    /**
     * Same as new StringBuilder(s); a null s appends "null".
     */
    public static StringBuilder D(String s) {
        StringBuilder sb = new StringBuilder();
        sb.append(s);
        return sb;
    }

    public static void K(Context context, String name, int mode, String key, boolean value) {
        // apply() writes in the background; the new value is readable from the preferences at
        // once.
        context.getSharedPreferences(name, mode).edit().putBoolean(key, value).apply();
    }

    /**
     * Loads the interstitial with a request built from the builder.
     */
    public static void L(f_2.a_2 builder, m interstitial) {
        interstitial.b(new f_2(builder));
    }

    public static DisplayMetrics S(Display display) {
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        return metrics;
    }

    /**
     * The ad loader's adapter creator; the client is not needed to make it.
     */
    public static eb V(sm2 client) {
        // The client is never read.
        return new eb();
    }

    /**
     * Adds the test device id to the builder's ids, then builds the request.
     */
    public static pp2 W(Set<String> deviceIds, String deviceId, sp2 builder) {
        // The id joins the set before pp2 is made from the builder. A duplicate id leaves the set
        // as it is.
        deviceIds.add(deviceId);
        return new pp2(builder);
    }

    public static void applyBoolean(boolean value, SharedPreferences.Editor editor, String key) {
        editor.putBoolean(key, value).apply();
    }

    /**
     * This appends to the given builder, which keeps the text: D("a") followed by appendAll(sb,
     * "b", "c") gives "abc".
     */
    public static String appendAll(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }
}
