// Stand-in for ExoPlayer's MediaItem (obfuscated d.k.b.c.t0): only a parameter type of the listener callbacks.
package d.k.b.c;

public class t0 {
}
