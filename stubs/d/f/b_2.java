// Stand-in for PRDownloader's OnCancelListener (d.f.b_2): a() = onCancel.
package d.f;

public interface b_2 {
    void a();
}
