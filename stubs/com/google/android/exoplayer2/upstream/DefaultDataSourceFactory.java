// Stand-in for ExoPlayer's DefaultDataSourceFactory: keeps its user agent; nothing is read.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

import d.k.b.c.i2.m;

public final class DefaultDataSourceFactory implements m.a_2 {
    public final String userAgent;

    public DefaultDataSourceFactory(Context context, String userAgent) {
        this.userAgent = userAgent;
    }
}
