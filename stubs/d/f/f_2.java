// Stand-in for PRDownloader's OnStartOrResumeListener (d.f.f_2): a() = onStartOrResume.
package d.f;

public interface f_2 {
    void a();
}
