// Stand-in for PRDownloader's OnDownloadListener (d.f.c_2): a() = onDownloadComplete, b(Error) = onError.
package d.f;

public interface c_2 {
    void a();

    void b(a_2 error);
}
