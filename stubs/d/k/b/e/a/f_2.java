// Stand-in for Google Mobile Ads' AdRequest (com.google.android.gms.ads.AdRequest); nested a_2 is its Builder.
package d.k.b.e.a;

public class f_2 {
    /** new AdRequest(builder), what Builder.build() does */
    public f_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
