// Stand-in for the Google Mobile Ads wrapper of an OnUnifiedNativeAdLoadedListener (an internal ads SDK class).
package d.k.b.e.f.a;

import d.k.b.e.a.x.k;

public class u5 {
    public final k.a_2 a;

    public u5(k.a_2 listener) {
        this.a = listener;
    }
}
