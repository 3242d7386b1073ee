// Stand-in for Google Mobile Ads' LoadAdError (com.google.android.gms.ads.LoadAdError).
package d.k.b.e.a;

public class n extends a_2 {
    /** ERROR_CODE_NO_FILL: the stand-in ad service never has an ad to show. */
    public static final int NO_FILL = 3;

    public n() {
        super(NO_FILL, "No ad to show.");
    }
}
