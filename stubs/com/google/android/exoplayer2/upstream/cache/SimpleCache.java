// Stand-in for ExoPlayer's SimpleCache: keeps its folder; nothing is cached.
package com.google.android.exoplayer2.upstream.cache;

import java.io.File;

public final class SimpleCache {
    public final File cacheDir;

    public SimpleCache(File cacheDir) {
        this.cacheDir = cacheDir;
    }
}
