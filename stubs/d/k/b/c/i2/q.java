// Stand-in for ExoPlayer's DefaultAllocator (obfuscated d.k.b.c.i2.q): allocates nothing.
package d.k.b.c.i2;

public class q {
    public q(boolean trimOnReset, int individualAllocationSize) {
    }
}
