// Stand-in for Google Mobile Ads' VideoOptions (com.google.android.gms.ads.VideoOptions); nested a_2 is its Builder.
package d.k.b.e.a;

public class u {
    public final boolean startMuted;

    public u(a_2 builder) {
        this.startMuted = builder.a;
    }

    public static class a_2 {
        /** startMuted */
        public boolean a = true;

        /** build */
        public u a() {
            return new u(this);
        }
    }
}
