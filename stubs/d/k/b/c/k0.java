// Stand-in for ExoPlayer's ExoPlaybackException (obfuscated d.k.b.c.k0): only a parameter type of onPlayerError.
package d.k.b.c;

public class k0 extends Exception {
}
