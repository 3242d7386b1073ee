// Stand-in for the Google Mobile Ads native ad options parcel (an internal ads SDK class).
package d.k.b.e.f.a;

import d.k.b.e.a.x.d_2;

public class a3 {
    public final d_2 a;

    public a3(d_2 options) {
        this.a = options;
    }
}
