// Stand-in for the Google Mobile Ads task that creates an ad loader builder (an internal ads SDK class, used by the inlined AdLoader.Builder).
package d.k.b.e.f.a;

import android.content.Context;

public class dn2 {
    public final String adUnitId;

    public dn2(sm2 clientApi, Context context, String adUnitId, eb adapterCreator) {
        this.adUnitId = adUnitId;
    }

    /** creates the loader builder (the caller casts it to sn2) */
    public Object b(Context context, boolean remote) {
        return new sn2(adUnitId);
    }
}
