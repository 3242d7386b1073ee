// Stand-in for the Google Mobile Ads ad loader builder (an internal ads SDK class, IAdLoaderBuilder).
package d.k.b.e.f.a;

import android.os.RemoteException;

public class sn2 {
    public final String adUnitId;
    public u5 nativeListener;
    public zl2 adListener;
    public a3 nativeAdOptions;

    public sn2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** forUnifiedNativeAd */
    public void O6(u5 listener) throws RemoteException {
        this.nativeListener = listener;
    }

    /** withAdListener */
    public void u6(zl2 listener) throws RemoteException {
        this.adListener = listener;
    }

    /** withNativeAdOptions */
    public void X1(a3 options) throws RemoteException {
        this.nativeAdOptions = options;
    }

    /** build */
    public rn2 K1() throws RemoteException {
        // The loader gets only the ad listener; the SDK's loader also uses the native listener and
        // options.
        return new rn2(adListener);
    }
}
