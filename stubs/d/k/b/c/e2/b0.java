// Stand-in for ExoPlayer's MediaSource (obfuscated d.k.b.c.e2.b0).
package d.k.b.c.e2;

public interface b0 {
}
