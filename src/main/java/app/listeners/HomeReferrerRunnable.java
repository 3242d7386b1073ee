/*
 * Starts the install referrer client's connection and hands it an InstallReferrerListener that
 * holds the same activity and client, so that listener deals with the connection result.
 */
package app.listeners;

import com.android.installreferrer.api.InstallReferrerClient;
import com.jalvomex.storymaker.activity.HomeActivity;

import java.util.Objects;

public final class HomeReferrerRunnable implements Runnable {

    public final HomeActivity activity;
    public final InstallReferrerClient referrerClient;

    public HomeReferrerRunnable(HomeActivity activity, InstallReferrerClient referrerClient) {
        this.activity = activity;
        this.referrerClient = referrerClient;
    }

    @Override
    public final void run() {
        // A null activity throws before any connection attempt.
        Objects.requireNonNull(activity);

        referrerClient.startConnection(new InstallReferrerListener(activity, referrerClient));
    }
}
