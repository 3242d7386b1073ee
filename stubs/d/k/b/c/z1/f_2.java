// Stand-in for ExoPlayer's DefaultExtractorsFactory (obfuscated d.k.b.c.z1.f_2): nothing is extracted.
package d.k.b.c.z1;

public class f_2 {
}
