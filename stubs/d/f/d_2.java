// Stand-in for PRDownloader's OnPauseListener (d.f.d_2), declared a(Error) as the code overrides it.
package d.f;

public interface d_2 {
    void a(a_2 error);
}
