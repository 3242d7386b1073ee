// Stand-in for the Google Mobile Ads wrapper of a RewardedAdLoadCallback (an internal ads SDK class).
package d.k.b.e.f.a;

import d.k.b.e.a.g0.d_2;

public class dj {
    public final d_2 a;
    public final wi b;

    public dj(d_2 callback, wi rewardedAd) {
        this.a = callback;
        this.b = rewardedAd;
    }
}
