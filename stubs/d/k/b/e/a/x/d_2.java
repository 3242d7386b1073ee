// Stand-in for Google Mobile Ads' formats.NativeAdOptions (com.google.android.gms.ads.formats.NativeAdOptions); nested a_2 is its Builder.
package d.k.b.e.a.x;

import d.k.b.e.a.u;

public class d_2 {
    public final u videoOptions;
    public final boolean requestCustomMuteThisAd;

    public d_2(a_2 builder) {
        this.videoOptions = builder.e;
        this.requestCustomMuteThisAd = builder.g;
    }

    public static class a_2 {
        /** videoOptions */
        public u e;
        /** requestCustomMuteThisAd */
        public boolean g;

        /** build */
        public d_2 a() {
            return new d_2(this);
        }
    }
}
