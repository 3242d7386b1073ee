// Stand-in for ExoPlayer's DefaultLoadControl (obfuscated d.k.b.c.h0): keeps nothing, nothing is buffered.
package d.k.b.c;

import d.k.b.c.i2.q;

public class h0 {
    /**
     * Every argument is ignored and unchecked, while the library throws on invalid buffer values.
     */
    public h0(q allocator, int minBufferMs, int maxBufferMs, int bufferForPlaybackMs,
            int bufferForPlaybackAfterRebufferMs, int targetBufferBytes, boolean prioritizeTimeOverSizeThresholds,
            int backBufferDurationMs, boolean retainBackBufferFromKeyframe) {
    }

    /** assertGreaterOrEqual(value1, value2, name1, name2). */
    public static void a(int value1, int value2, String name1, String name2) {
        if (value1 < value2) {
            throw new IllegalArgumentException(name1 + " cannot be less than " + name2);
        }
    }
}
