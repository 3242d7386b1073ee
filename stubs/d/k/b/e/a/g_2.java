// Stand-in for Google Mobile Ads' AdSize (com.google.android.gms.ads.AdSize).
package d.k.b.e.a;

public class g_2 {
    /** BANNER */
    public static final g_2 a = new g_2(320, 50);
    /** SMART_BANNER (full width) */
    public static final g_2 g = new g_2(-1, -2);

    public final int width;
    public final int height;

    public g_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
