// Stand-in for ExoPlayer's TrackSelectionArray (obfuscated d.k.b.c.g2.k): only a parameter type of onTracksChanged.
package d.k.b.c.g2;

public class k {
}
