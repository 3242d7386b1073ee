// Stand-in for Google Mobile Ads' BaseAdView (com.google.android.gms.ads.BaseAdView): a plain empty view that never gets an ad.
package d.k.b.e.a;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class j_2 extends FrameLayout {
    public String adUnitId;
    public g_2 adSize;
    public c_2 adListener;

    public j_2(Context context) {
        super(context);
    }

    public j_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(g_2 adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(c_2 adListener) {
        this.adListener = adListener;
    }

    /** loadAd: fails on the main looper */
    public void b(f_2 request) {
        c_2.postFailure(() -> adListener);
    }

    /** destroy */
    public void a() {
    }

    /** pause */
    public void c() {
    }

    /** resume */
    public void d() {
    }
}
