// Stand-in for the Google Mobile Ads ad loader (an internal ads SDK class, IAdLoader): it never has an ad.
package d.k.b.e.f.a;

import android.os.RemoteException;

import d.k.b.e.a.c_2;

public class rn2 {
    public final zl2 adListener;

    public rn2(zl2 adListener) {
        this.adListener = adListener;
    }

    /** loadAd: fails on the main looper */
    public void z1(pp2 request) throws RemoteException {
        c_2.postFailure(() -> adListener == null ? null : adListener.a);
    }
}
