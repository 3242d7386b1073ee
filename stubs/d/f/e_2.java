// Stand-in for PRDownloader's OnProgressListener (d.f.e_2): a(Progress) = onProgress.
package d.f;

public interface e_2 {
    void a(g_2 progress);
}
