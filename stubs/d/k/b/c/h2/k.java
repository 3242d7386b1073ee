// Stand-in for ExoPlayer's Assertions (obfuscated d.k.b.c.h2.k).
package d.k.b.c.h2;

public final class k {
    private k() {
    }

    /** checkState(expression). */
    public static void g(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
