// Stand-in for the Google Mobile Ads client registry (an internal ads SDK class): its singleton holds the client API.
package d.k.b.e.f.a;

public class hn2 {
    public static final hn2 a = new hn2();

    public final sm2 c = new sm2();
}
