// Stand-in for ExoPlayer's Timeline (obfuscated d.k.b.c.q1): only a parameter type of the listener callbacks.
package d.k.b.c;

public class q1 {
}
