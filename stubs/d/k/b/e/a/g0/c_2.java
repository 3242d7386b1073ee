// Stand-in for Google Mobile Ads' rewarded.RewardedAdCallback (com.google.android.gms.ads.rewarded.RewardedAdCallback).
package d.k.b.e.a.g0;

public abstract class c_2 {
    /** onRewardedAdClosed */
    public void a() {
    }

    /** onRewardedAdFailedToShow */
    public void b(d.k.b.e.a.a_2 error) {
    }

    /** onRewardedAdOpened */
    public void c() {
    }

    /** onUserEarnedReward */
    public abstract void d(a_2 reward);
}
