// Stand-in for ExoPlayer's BaseMediaSource (obfuscated d.k.b.c.e2.k): a media source keeps its Uri and data source factory.
package d.k.b.c.e2;

import android.net.Uri;

import d.k.b.c.i2.m;

public abstract class k implements b0 {
    public final Uri uri;
    public final m.a_2 dataSourceFactory;

    protected k(Uri uri, m.a_2 dataSourceFactory) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
    }
}
