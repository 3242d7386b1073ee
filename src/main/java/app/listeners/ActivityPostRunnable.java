/*
 * Switches to the holder's activity UI thread and runs there a DelayedVisibilityRunnable built
 * from the same HomeInterstitialListener.
 */
package app.listeners;

public final class ActivityPostRunnable implements Runnable {
    public final HomeInterstitialListener holder;

    @Override // java.lang.Runnable
    public final void run() {
        holder.activity.runOnUiThread(new DelayedVisibilityRunnable(holder));
    }

    public ActivityPostRunnable(HomeInterstitialListener homeInterstitialListener) {
        this.holder = homeInterstitialListener;
    }
}
