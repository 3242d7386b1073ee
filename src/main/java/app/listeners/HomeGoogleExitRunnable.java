/*
 * Last step of the exit path run through HomeInterstitialListener.ExitAnimationListener; it ends
 * the activity's task and then the process.
 */
package app.listeners;

 public class HomeGoogleExitRunnable implements Runnable {
        public final HomeInterstitialListener.ExitAnimationListener owner;
        public HomeGoogleExitRunnable(HomeInterstitialListener.ExitAnimationListener owner) { this.owner = owner; }

        @Override
        public void run() {
            try {
                // finishAffinity closes this task's activities before the process ends. Errors are
                // swallowed since the app is exiting anyway.
                if (owner.outer.activity.activity != null && !owner.outer.activity.isFinishing()) {
                    owner.outer.activity.finishAffinity();
                    System.exit(0);
                }
            } catch (Exception ignored) {}
        }
    }
