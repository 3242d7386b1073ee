// Stand-in for Google Mobile Ads' formats.NativeAd (com.google.android.gms.ads.formats.NativeAd); nested b_2 is its Image.
package d.k.b.e.a.x;

import android.graphics.drawable.Drawable;

public abstract class c_2 {
    public abstract static class b_2 {
        /** getDrawable */
        public abstract Drawable a();
    }
}
