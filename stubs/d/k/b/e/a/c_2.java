// Stand-in for Google Mobile Ads' AdListener (com.google.android.gms.ads.AdListener).
package d.k.b.e.a;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

public abstract class c_2 {
    /** onAdLoaded */
    public void z() {
    }

    /** onAdFailedToLoad(LoadAdError) */
    public void u(n error) {
    }

    /** onAdFailedToLoad(int), the deprecated form */
    public void t(int errorCode) {
    }

    /** onAdClosed */
    public void k() {
    }

    /** onAdOpened */
    public void C() {
    }

    /**
     * The stand-in has no ad to show: a load ends here. On the main looper, the listener that is set
     * by then hears both failure forms, as the SDK calls them.
     */
    public static void postFailure(final Supplier<c_2> listenerSource) {
        new Handler(Looper.getMainLooper()).post(() -> {
            c_2 listener = listenerSource.get();
            if (listener != null) {
                n error = new n();
                listener.t(error.code);
                listener.u(error);
            }
        });
    }
}
