// Stand-in for Google Mobile Ads' formats.UnifiedNativeAd (com.google.android.gms.ads.formats.UnifiedNativeAd); the stand-in never loads one.
package d.k.b.e.a.x;

public abstract class k {
    /** destroy */
    public abstract void a();

    /** getAdvertiser */
    public abstract String b();

    /** getBody */
    public abstract String c();

    /** getCallToAction */
    public abstract String d();

    /** getHeadline */
    public abstract String e();

    /** getIcon */
    public abstract c_2.b_2 f();

    /** getMediaContent (MediaContent; the code never names its type) */
    public abstract Object h();

    /** getPrice */
    public abstract String i();

    /** getStarRating */
    public abstract Double j();

    /** getStore */
    public abstract String k();

    /** OnUnifiedNativeAdLoadedListener */
    public interface a_2 {
        /** onUnifiedNativeAdLoaded */
        void h(k ad);
    }
}
