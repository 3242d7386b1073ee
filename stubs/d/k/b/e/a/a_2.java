// Stand-in for Google Mobile Ads' AdError (com.google.android.gms.ads.AdError).
package d.k.b.e.a;

public class a_2 {
    public final int code;
    public final String message;

    public a_2(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
