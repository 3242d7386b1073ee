// Stand-in for ExoPlayer's CacheDataSourceFactory (obfuscated d.k.b.c.i2.h0.f_2): keeps its cache and upstream factory.
package d.k.b.c.i2.h0;

import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import d.k.b.c.i2.m;

public class f_2 implements m.a_2 {
    public final SimpleCache cache;
    public final m.a_2 upstreamFactory;

    public f_2(SimpleCache cache, m.a_2 upstreamFactory) {
        this.cache = cache;
        this.upstreamFactory = upstreamFactory;
    }
}
