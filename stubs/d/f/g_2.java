// Stand-in for PRDownloader's Progress (d.f.g_2): k = bytes done, l = total bytes (-1 when unknown).
package d.f;

public class g_2 {
    public final long k;
    public final long l;

    public g_2(long k, long l) {
        this.k = k;
        this.l = l;
    }
}
