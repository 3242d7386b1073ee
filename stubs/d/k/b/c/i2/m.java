// Stand-in for ExoPlayer's DataSource (obfuscated d.k.b.c.i2.m) and its Factory (m.a_2): nothing is read.
package d.k.b.c.i2;

public interface m {
    /** DataSource.Factory. */
    interface a_2 {
    }
}
