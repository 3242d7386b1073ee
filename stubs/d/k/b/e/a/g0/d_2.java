// Stand-in for Google Mobile Ads' rewarded.RewardedAdLoadCallback (com.google.android.gms.ads.rewarded.RewardedAdLoadCallback).
package d.k.b.e.a.g0;

import d.k.b.e.a.n;

public abstract class d_2 {
    /** onRewardedAdFailedToLoad */
    public void a(n error) {
    }

    /** onRewardedAdLoaded */
    public void b() {
    }
}
