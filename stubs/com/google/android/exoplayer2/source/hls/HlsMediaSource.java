// Stand-in for ExoPlayer's HlsMediaSource and its Factory: keeps its Uri; nothing is fetched.
package com.google.android.exoplayer2.source.hls;

import android.net.Uri;

import d.k.b.c.e2.k;
import d.k.b.c.i2.m;

public final class HlsMediaSource extends k {
    HlsMediaSource(Uri uri, m.a_2 dataSourceFactory) {
        super(uri, dataSourceFactory);
    }

    public static final class Factory {
        private final m.a_2 dataSourceFactory;
        /** allowChunklessPreparation. */
        public boolean h;

        public Factory(m.a_2 dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        /** createMediaSource(uri), under its shortened name. */
        public HlsMediaSource a(Uri uri) {
            return createMediaSource(uri);
        }

        public HlsMediaSource createMediaSource(Uri uri) {
            return new HlsMediaSource(uri, dataSourceFactory);
        }
    }
}
