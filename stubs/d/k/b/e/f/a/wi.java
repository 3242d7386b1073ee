// Stand-in for the Google Mobile Ads rewarded ad implementation (an internal ads SDK class): it never has an ad.
package d.k.b.e.f.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import d.k.b.e.a.n;

public class wi {
    public final String adUnitId;
    /** the remote rewarded ad */
    public final Remote b = new Remote();
    public final Context c;

    public wi(Context context, String adUnitId) {
        this.c = context;
        this.adUnitId = adUnitId;
    }

    public static class Remote {
        /** loadAd: fails on the main looper */
        public void X2(pp2 request, final dj callback) throws RemoteException {
            new Handler(Looper.getMainLooper()).post(() -> callback.a.a(new n()));
        }
    }
}
