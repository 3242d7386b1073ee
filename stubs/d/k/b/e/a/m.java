// Stand-in for Google Mobile Ads' old InterstitialAd (com.google.android.gms.ads.InterstitialAd): it never has an ad.
package d.k.b.e.a;

import android.content.Context;

public class m {
    public final Context context;
    public String adUnitId;
    public c_2 adListener;

    public m(Context context) {
        this.context = context;
    }

    /** setAdUnitId */
    public void d(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** setAdListener */
    public void c(c_2 adListener) {
        this.adListener = adListener;
    }

    /** loadAd: fails on the main looper */
    public void b(f_2 request) {
        c_2.postFailure(() -> adListener);
    }

    /** isLoaded */
    public boolean a() {
        return false;
    }

    /** show: nothing to show */
    public void f() {
    }
}
