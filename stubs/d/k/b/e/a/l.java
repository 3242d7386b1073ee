// Stand-in for Google Mobile Ads' FullScreenContentCallback (com.google.android.gms.ads.FullScreenContentCallback).
package d.k.b.e.a;

public abstract class l {
    /** onAdDismissedFullScreenContent */
    public void a() {
    }
}
