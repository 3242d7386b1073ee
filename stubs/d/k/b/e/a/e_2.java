// Stand-in for Google Mobile Ads' AdLoader (com.google.android.gms.ads.AdLoader); its loadAd is inlined as b.z1(..).
package d.k.b.e.a;

import android.content.Context;

import d.k.b.e.f.a.rn2;

public class e_2 {
    public final Context a;
    public final rn2 b;

    public e_2(Context context, rn2 loader) {
        this.a = context;
        this.b = loader;
    }
}
