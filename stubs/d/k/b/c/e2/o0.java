// Stand-in for ExoPlayer's TrackGroupArray (obfuscated d.k.b.c.e2.o0): only a parameter type of onTracksChanged.
package d.k.b.c.e2;

public class o0 {
}
