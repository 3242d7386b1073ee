// Stand-in for Google Mobile Ads' rewarded.RewardItem (com.google.android.gms.ads.rewarded.RewardItem).
package d.k.b.e.a.g0;

public interface a_2 {
}
