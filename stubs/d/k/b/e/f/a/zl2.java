// Stand-in for the Google Mobile Ads wrapper of an AdListener (an internal ads SDK class).
package d.k.b.e.f.a;

import d.k.b.e.a.c_2;

public class zl2 {
    public final c_2 a;

    public zl2(c_2 listener) {
        this.a = listener;
    }
}
