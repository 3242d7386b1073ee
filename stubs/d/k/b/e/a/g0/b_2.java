// Stand-in for Google Mobile Ads' old rewarded.RewardedAd (com.google.android.gms.ads.rewarded.RewardedAd): it never has an ad.
package d.k.b.e.a.g0;

import android.app.Activity;
import android.content.Context;

import d.k.b.e.f.a.wi;

public class b_2 {
    /** the internal implementation; its loadAd is inlined at the caller */
    public final wi a;

    public b_2(Context context, String adUnitId) {
        this.a = new wi(context, adUnitId);
    }

    /** isLoaded */
    public boolean a() {
        return false;
    }

    /** show: nothing to show */
    public void b(Activity activity, c_2 callback) {
    }
}
