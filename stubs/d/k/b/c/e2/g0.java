// Stand-in for ExoPlayer's ProgressiveMediaSource (obfuscated d.k.b.c.e2.g0) and its Factory (g0.b_2).
package d.k.b.c.e2;

import android.net.Uri;

import d.k.b.c.i2.m;

public class g0 extends k {
    g0(Uri uri, m.a_2 dataSourceFactory) {
        super(uri, dataSourceFactory);
    }

    /** ProgressiveMediaSource.Factory. */
    public static class b_2 {
        private final m.a_2 dataSourceFactory;

        public b_2(m.a_2 dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        /** createMediaSource(uri). */
        public g0 a(Uri uri) {
            return new g0(uri, dataSourceFactory);
        }
    }
}
