// Stand-in for ExoPlayer's TransferListener: nothing is transferred, so it has no callbacks.
package com.google.android.exoplayer2.upstream;

public interface TransferListener {
}
