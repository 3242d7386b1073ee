// Stand-in for ExoPlayer's PlaybackParameters (obfuscated d.k.b.c.c1): only a parameter type of the listener callbacks.
package d.k.b.c;

public class c1 {
}
